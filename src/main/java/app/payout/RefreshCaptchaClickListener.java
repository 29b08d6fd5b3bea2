/*
 * Hands every tap straight to the Main screen's refreshCaptcha and keeps no state of its own.
 */
package app.payout;

import android.view.View;

import io.earn.money.online.MainActivity;

public class RefreshCaptchaClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RefreshCaptchaClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.refreshCaptcha();
    }
}
