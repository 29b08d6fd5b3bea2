/*
 * Completes signup once it has checked whether the chosen username already exists. A free name
 * gets a user record with a hashed password and 150 starting points, a login in ONLINE_JOB and two
 * TOTAL_USERS increments. The flow then goes to MainActivity or to a referral lookup through
 * ReferCodeListener.
 */
package app.payout;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import io.earn.money.online.MainActivity;
import io.earn.money.online.SignupActivity;

import java.util.HashMap;
import java.util.Map;
import database.ServerValues;
import database.ValueEventListener;
import database.DatabaseError;
import database.DataSnapshot;

public class SignupResultListener implements ValueEventListener {
    public final SignupActivity activity;

    public SignupResultListener(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Toast.makeText(activity.getApplicationContext(), "Unknown error occurred", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // An existing node means the name is taken, so nothing is written and the screen stays
        // open.
        if (snapshot.exists()) {
            Toast.makeText(activity.getApplicationContext(), "Username already taken", Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String, Object> data = new HashMap<>();
        data.put("USERNAME", activity.username);
        // The record holds only the PasswordHasher hash, not the typed password.
        data.put("PASSWORD", PasswordHasher.hash(activity.password));
        data.put("POINTS", 150);
        activity.usersRef.child(activity.username).set(data);

        SharedPreferences prefs = activity.getSharedPreferences("ONLINE_JOB", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("AUTH", "true");
        editor.putString("USERNAME", activity.username);
        editor.apply();

        activity.analyticsRef.child("TOTAL_DATA").child("TOTAL_USERS").set(ServerValues.increment(1L));
        activity.analyticsRef.child("DATE_WISE").child(activity.date).child("TOTAL_USERS").set(ServerValues.increment(1L));

        // With a valid referral from another user, ReferCodeListener adds 250 to the 150 written
        // here, so the new account reaches 400.
        if (activity.referCode.equals("")) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        } else {
            activity.usersRef.child(activity.referCode).addListenerForSingleValueEvent(new ReferCodeListener(activity));
        }
    }
}
