/*
 * Selects bank transfer on the withdraw screen: sets transferType to BANK, changes the id field
 * hint, and gives only bankButton the point_bg background while upiButton, paytmButton and
 * paypalButton get bg_3, so exactly one option looks selected.
 */
package app.payout;

import android.view.View;

import io.earn.money.online.R;
import io.earn.money.online.WithdrawActivity;

public class BankOptionClickListener implements View.OnClickListener
{
    public final WithdrawActivity activity;

    public BankOptionClickListener(WithdrawActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.transferType = "BANK";
        activity.idField.setHint("Enter Bank Account Number");
        BackgroundSetter.setLayoutBackground(activity, R.drawable.point_bg, activity.bankButton);
        BackgroundSetter.setLayoutBackground(activity, R.drawable.bg_3, activity.upiButton);
        BackgroundSetter.setLayoutBackground(activity, R.drawable.bg_3, activity.paytmButton);
        BackgroundSetter.setLayoutBackground(activity, R.drawable.bg_3, activity.paypalButton);
    }
}
