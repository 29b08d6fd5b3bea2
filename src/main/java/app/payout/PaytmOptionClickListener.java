/*
 * Selects Paytm transfer on the withdraw screen: sets transferType to PAYTM, changes the id field
 * hint, and gives only paytmButton the point_bg background while bankButton, upiButton and
 * paypalButton get bg_3, so exactly one option looks selected.
 */
package app.payout;

import android.view.View;

import io.earn.money.online.R;
import io.earn.money.online.WithdrawActivity;

public class PaytmOptionClickListener implements View.OnClickListener
{
    public final WithdrawActivity activity;

    public PaytmOptionClickListener(WithdrawActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.transferType = "PAYTM";
        activity.idField.setHint("Enter Paytm Number");
        BackgroundSetter.setLayoutBackground(activity, R.drawable.bg_3, activity.bankButton);
        BackgroundSetter.setLayoutBackground(activity, R.drawable.bg_3, activity.upiButton);
        BackgroundSetter.setLayoutBackground(activity, R.drawable.point_bg, activity.paytmButton);
        BackgroundSetter.setLayoutBackground(activity, R.drawable.bg_3, activity.paypalButton);
    }
}
