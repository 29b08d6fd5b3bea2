/*
 * Selects Paypal as the withdrawal transfer type. It sets transferType, which
 * WithdrawSubmitListener checks, changes the ID field hint and highlights only the Paypal button.
 */
package app.payout;

import android.view.View;

import io.earn.money.online.R;
import io.earn.money.online.WithdrawActivity;

public class PaypalOptionClickListener implements View.OnClickListener {
    public final WithdrawActivity activity;

    public PaypalOptionClickListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.transferType = "PAYPAL";
        // The hint matches the toast WithdrawSubmitListener shows when the ID is left empty for
        // "PAYPAL".
        activity.idField.setHint("Enter Paypal Email ID");
        // The bank, UPI and Paytm buttons are reset to bg_3 so that only one transfer option looks
        // selected.
        BackgroundSetter.setLayoutBackground(activity, R.drawable.bg_3, activity.bankButton);
        BackgroundSetter.setLayoutBackground(activity, R.drawable.bg_3, activity.upiButton);
        BackgroundSetter.setLayoutBackground(activity, R.drawable.bg_3, activity.paytmButton);
        BackgroundSetter.setLayoutBackground(activity, R.drawable.point_bg, activity.paypalButton);
    }
}
