/*
 * Handles a tap on the 2500 withdrawal amount. It stores the amount in WithdrawActivity.amount,
 * which WithdrawSubmitListener later compares with the balance, and updates the label and button
 * highlights.
 */
package app.payout;

import android.view.View;

import io.earn.money.online.R;
import io.earn.money.online.WithdrawActivity;

public class Amount2500ClickListener implements View.OnClickListener {
    public final WithdrawActivity activity;

    public Amount2500ClickListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.amount = 2500f;
        // Float concatenation keeps a trailing .0, so the label reads "WITHDRAW 2500.0 ₹".
        activity.withdrawText.setText("WITHDRAW " + activity.amount + " ₹");
        // Exactly one of the four amount buttons gets point_bg and the other three are reset to
        // bg_3.
        BackgroundSetter.setLayoutBackground(activity, R.drawable.bg_3, activity.button1000);
        BackgroundSetter.setLayoutBackground(activity, R.drawable.bg_3, activity.button2500);
        BackgroundSetter.setLayoutBackground(activity, R.drawable.point_bg, activity.button5000);
        BackgroundSetter.setLayoutBackground(activity, R.drawable.bg_3, activity.button10000);
    }
}
