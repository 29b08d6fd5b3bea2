/*
 * Selects UPI transfer on the withdraw screen: sets transferType to UPI, changes the id field
 * hint, and gives only upiButton the point_bg background while bankButton, paytmButton and
 * paypalButton get bg_3, so exactly one option looks selected.
 */
package app.payout;

import android.view.View;

import io.earn.money.online.R;
import io.earn.money.online.WithdrawActivity;

public class UpiOptionClickListener implements View.OnClickListener {
    public final WithdrawActivity activity;

    public UpiOptionClickListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.transferType = "UPI";
        activity.idField.setHint("Enter UPI Id");
        BackgroundSetter.setLayoutBackground(activity, R.drawable.bg_3, activity.bankButton);
        BackgroundSetter.setLayoutBackground(activity, R.drawable.point_bg, activity.upiButton);
        BackgroundSetter.setLayoutBackground(activity, R.drawable.bg_3, activity.paytmButton);
        BackgroundSetter.setLayoutBackground(activity, R.drawable.bg_3, activity.paypalButton);
    }
}
