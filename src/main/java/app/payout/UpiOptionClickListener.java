package app.payout;

import android.view.View;

import io.earn.money.online.R;
import io.earn.money.online.WithdrawActivity;

public class UpiOptionClickListener implements  View.OnClickListener {
    public final WithdrawActivity activity;

    public UpiOptionClickListener(WithdrawActivity paramWithdrawActivity) {
        this.activity = paramWithdrawActivity;
    }

    @Override
    public void onClick(View paramView)
    {
        this.activity.title = "UPI";
        this.activity.idField.setHint("Enter UPI Id");
        WithdrawActivity localWithdrawActivity = this.activity;
        BackgroundSetter.setLayoutBackground(localWithdrawActivity, R.drawable.bg_3, localWithdrawActivity.bankButton);
        localWithdrawActivity = this.activity;
        BackgroundSetter.setLayoutBackground(localWithdrawActivity, R.drawable.point_bg, localWithdrawActivity.upiButton);
        localWithdrawActivity = this.activity;
        BackgroundSetter.setLayoutBackground(localWithdrawActivity, R.drawable.bg_3, localWithdrawActivity.paytmButton);
        localWithdrawActivity = this.activity;
        BackgroundSetter.setLayoutBackground(localWithdrawActivity, R.drawable.bg_3, localWithdrawActivity.paypalButton);
    }
}
