package app.payout;

import android.view.View;

import io.earn.money.online.R;
import io.earn.money.online.WithdrawActivity;

public class PaytmOptionClickListener implements View.OnClickListener
{
    public final WithdrawActivity activity;

    public PaytmOptionClickListener(WithdrawActivity paramWithdrawActivity)
    {
        this.activity = paramWithdrawActivity;
    }

    @Override
    public void onClick(View paramView)
    {
        this.activity.title = "PAYTM";
        this.activity.idField.setHint("Enter Paytm Number");
        WithdrawActivity localWithdrawActivity = this.activity;
        BackgroundSetter.setLayoutBackground(localWithdrawActivity, R.drawable.bg_3, localWithdrawActivity.bankButton);
        localWithdrawActivity = this.activity;
        BackgroundSetter.setLayoutBackground(localWithdrawActivity, R.drawable.bg_3, localWithdrawActivity.upiButton);
        localWithdrawActivity = this.activity;
        BackgroundSetter.setLayoutBackground(localWithdrawActivity, R.drawable.point_bg, localWithdrawActivity.paytmButton);
        localWithdrawActivity = this.activity;
        BackgroundSetter.setLayoutBackground(localWithdrawActivity, R.drawable.bg_3, localWithdrawActivity.paypalButton);
    }
}
