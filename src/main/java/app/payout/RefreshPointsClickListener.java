package app.payout;

import android.view.View;

import io.earn.money.online.MainActivity;

public class RefreshPointsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RefreshPointsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.refreshCaptcha();
    }
}
