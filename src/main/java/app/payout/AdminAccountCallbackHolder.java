package app.payout;

import java.util.HashMap;
import java.util.Map;

public class AdminAccountCallbackHolder implements c2.d_2 {
    public final AdminPasswordCheckRunnable outer;

    public AdminAccountCallbackHolder(AdminPasswordCheckRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void b(Object unused) {
        Map<String, Object> data = new HashMap<>();
        data.put("USERNAME", outer.activity.username);
        data.put("PASSWORD", PasswordHasher.hash(outer.activity.password));
        data.put("POINTS", 150);
        data.put("RATE_US", true);
        outer.activity.usersRef.child("admin").set(data).d(new AdminSetupSuccessListener(this));
    }
}
