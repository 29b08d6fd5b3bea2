/*
 * Runs after a successful database write and logs the signup activity's user in on the device. It
 * stores AUTH and USERNAME in the ONLINE_JOB preferences, then opens MainActivity and closes the
 * signup screen, reaching the activity through owner.passwordCheck.
 */
package app.payout;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;

import io.earn.money.online.MainActivity;

public class AdminSetupSuccessListener implements OnSuccessListener<Void> {
    public final AdminAccountResetListener owner;

    public AdminSetupSuccessListener(AdminAccountResetListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Void unused) {
        SharedPreferences prefs = owner.passwordCheck.activity.getSharedPreferences("ONLINE_JOB", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("AUTH", "true");
        editor.putString("USERNAME", owner.passwordCheck.activity.username);
        // apply() updates the in-memory preferences at once, so the MainActivity started next
        // already reads AUTH as "true".
        editor.apply();
        owner.passwordCheck.activity.startActivity(new Intent(owner.passwordCheck.activity, MainActivity.class));
        owner.passwordCheck.activity.finish();
    }
}
