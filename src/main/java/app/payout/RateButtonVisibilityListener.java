package app.payout;

import android.view.View;

import io.earn.money.online.MainActivity;

public class RateButtonVisibilityListener implements y3.o_2 {
    public final MainActivity activity;

    public RateButtonVisibilityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(androidx.appcompat.widget.m_2 snapshot) {
        if (!snapshot.i()) {
            activity.rateButton.setVisibility(View.VISIBLE);
        } else {
            activity.rateButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void a(y3.a_2 error) {
    }
}
