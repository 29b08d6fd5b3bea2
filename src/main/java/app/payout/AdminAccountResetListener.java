package app.payout;

import java.util.HashMap;
import java.util.Map;

public class AdminAccountResetListener implements c2.d_2 {
    public final AdminPasswordCheckRunnable passwordCheck;

    public AdminAccountResetListener(AdminPasswordCheckRunnable passwordCheck) {
        this.passwordCheck = passwordCheck;
    }

    @Override
    public void b(Object unused) {
        Map<String, Object> data = new HashMap<>();
        data.put("USERNAME", passwordCheck.activity.username);
        data.put("PASSWORD", PasswordHasher.hash(passwordCheck.activity.password));
        data.put("POINTS", 150);
        data.put("RATE_US", true);
        passwordCheck.activity.usersRef.child("admin").set(data).d(new AdminSetupSuccessListener(this));
    }
}
