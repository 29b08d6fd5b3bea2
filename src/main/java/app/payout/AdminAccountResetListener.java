/*
 * After the task it listens to succeeds, writes a new admin record to the "admin" child of the
 * activity's users reference, then hands on to AdminSetupSuccessListener once that write succeeds.
 * The record holds the typed username, a salted hash of the typed password, 150 points and RATE_US
 * set to true.
 */
package app.payout;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.HashMap;
import java.util.Map;

public class AdminAccountResetListener implements OnSuccessListener<Void> {
    public final AdminPasswordCheckRunnable passwordCheck;

    public AdminAccountResetListener(AdminPasswordCheckRunnable passwordCheck) {
        this.passwordCheck = passwordCheck;
    }

    @Override
    public void onSuccess(Void unused) {
        Map<String, Object> data = new HashMap<>();
        data.put("USERNAME", passwordCheck.activity.username);
        data.put("PASSWORD", PasswordHasher.hash(passwordCheck.activity.password));
        data.put("POINTS", 150);
        data.put("RATE_US", true);
        passwordCheck.activity.usersRef.child("admin").set(data).addOnSuccessListener(new AdminSetupSuccessListener(this));
    }
}
