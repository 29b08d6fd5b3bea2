package app.payout;

import android.widget.Toast;

import io.earn.money.online.SignupActivity;

public class AdminPasswordCheckRunnable implements Runnable {
    public final SignupActivity activity;

    public AdminPasswordCheckRunnable(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.password.equals("ADMIN_PASSWORD")) {
            activity.usersRef.child("admin").set(null).d(new AdminAccountCallbackHolder(this));
        } else {
            Toast.makeText(activity.getApplicationContext(), "Wrong Password", Toast.LENGTH_SHORT).show();
        }
    }
}
