package app.payout;

import android.content.Intent;
import android.content.SharedPreferences;

import io.earn.money.online.MainActivity;

public class AdminSetupSuccessListener implements c2.d_2 {
    public final AdminAccountCallbackHolder owner;

    public AdminSetupSuccessListener(AdminAccountCallbackHolder owner) {
        this.owner = owner;
    }

    @Override
    public void b(Object unused) {
        SharedPreferences prefs = owner.outer.activity.getSharedPreferences("ONLINE_JOB", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("AUTH", "true");
        editor.putString("USERNAME", owner.outer.activity.username);
        editor.apply();
        owner.outer.activity.startActivity(new Intent(owner.outer.activity, MainActivity.class));
        owner.outer.activity.finish();
    }
}
