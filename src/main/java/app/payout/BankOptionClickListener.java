package app.payout;

import android.view.View;

import io.earn.money.online.R;
import io.earn.money.online.WithdrawActivity;

public class BankOptionClickListener implements View.OnClickListener
{
    public final WithdrawActivity activity;

    public BankOptionClickListener(WithdrawActivity paramWithdrawActivity)
    {
        this.activity = paramWithdrawActivity;
    }

    @Override
    public void onClick(View paramView)
    {
        this.activity.title = "BANK";
        this.activity.idField.setHint("Enter Bank Account Number");
        WithdrawActivity localWithdrawActivity = this.activity;
        BackgroundSetter.setLayoutBackground(localWithdrawActivity, R.drawable.point_bg, localWithdrawActivity.bankButton);
        localWithdrawActivity = this.activity;
        BackgroundSetter.setLayoutBackground(localWithdrawActivity, R.drawable.bg_3, localWithdrawActivity.upiButton);
        localWithdrawActivity = this.activity;
        BackgroundSetter.setLayoutBackground(localWithdrawActivity, R.drawable.bg_3, localWithdrawActivity.paytmButton);
        localWithdrawActivity = this.activity;
        BackgroundSetter.setLayoutBackground(localWithdrawActivity, R.drawable.bg_3, localWithdrawActivity.paypalButton);
    }
}
