/*
 * Checks the password typed in SignupActivity against a stored salted hash. On a match it writes
 * null to the users/admin child and passes the finished write to AdminAccountResetListener;
 * otherwise it shows a toast.
 */
package app.payout;

import android.widget.Toast;

import io.earn.money.online.SignupActivity;

public class AdminPasswordCheckRunnable implements Runnable {
    /** The admin password's salted hash (PasswordHasher); the password itself is not kept in the app. */
    static final String ADMIN_PASSWORD_HASH = "hwW8LHeBFw2cUktIeFg08Q==:yDJGokd6rIMVNgh4A/sCGMYCYZz7mMYu9T+wFlqJiHg=";

    public final SignupActivity activity;

    public AdminPasswordCheckRunnable(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The typed text is only ever compared through PasswordHasher.matches, and a mismatch
        // changes nothing beyond the toast.
        if (PasswordHasher.matches(activity.password, ADMIN_PASSWORD_HASH)) {
            activity.usersRef.child("admin").set(null).addOnSuccessListener(new AdminAccountResetListener(this));
        } else {
            Toast.makeText(activity.getApplicationContext(), "Wrong Password", Toast.LENGTH_SHORT).show();
        }
    }
}
