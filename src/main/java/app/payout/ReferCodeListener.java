/*
 * Handles the one-time lookup of the referral code entered at signup. A missing user node shows
 * "Refer Code is Invalid", while a valid code from someone else credits both users. Every data
 * path then opens MainActivity and closes signup.
 */
package app.payout;

import android.content.Intent;
import android.widget.Toast;

import io.earn.money.online.MainActivity;
import io.earn.money.online.SignupActivity;

import database.ServerValues;
import database.ValueEventListener;
import database.DatabaseError;
import database.DataSnapshot;

public class ReferCodeListener implements ValueEventListener {
    public final SignupActivity activity;

    public ReferCodeListener(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Toast.makeText(activity.getApplicationContext(), "Unknown error occurred", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if (!snapshot.exists()) {
            Toast.makeText(activity.getApplicationContext(), "Refer Code is Invalid", Toast.LENGTH_SHORT).show();
        } else if (!activity.referCode.equals(activity.username)) {
            // The bonus that the shared invitation promises: 250 points to each of the two users
            activity.usersRef.child(activity.referCode).child("POINTS").set(ServerValues.increment(250L));
            activity.usersRef.child(activity.username).child("POINTS").set(ServerValues.increment(250L));
        }
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
