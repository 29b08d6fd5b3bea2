package app.payout;

import android.content.Intent;
import android.widget.Toast;

import io.earn.money.online.MainActivity;
import io.earn.money.online.SignupActivity;

import database.ServerValues;

public class ReferCodeListener implements y3.o_2 {
    public final SignupActivity activity;

    public ReferCodeListener(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(y3.a_2 error) {
        Toast.makeText(activity.getApplicationContext(), "Unknown error occurred", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void b(androidx.appcompat.widget.m_2 snapshot) {
        if (!snapshot.i()) {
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
