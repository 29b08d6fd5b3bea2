/*
 * Checks a withdrawal request on WithdrawActivity in a fixed order: transfer type, amount, account
 * ID, then balance. It stops at the first failure with a toast. A request that passes all four
 * checks shows the progress overlay and posts a PayoutTask after two seconds.
 */
package app.payout;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import io.earn.money.online.WithdrawActivity;

public class WithdrawSubmitListener implements View.OnClickListener {
    public final WithdrawActivity activity;

    public WithdrawSubmitListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.accountId = activity.idField.getText().toString();

        if (activity.transferType.equals("")) {
            Toast.makeText(activity.getApplicationContext(), "Please select transfer type", Toast.LENGTH_SHORT).show();
            return;
        }

        // An amount of 0 means no amount button has been tapped yet.
        if (activity.amount.floatValue() == 0.0F) {
            Toast.makeText(activity.getApplicationContext(), "Please select amount", Toast.LENGTH_SHORT).show();
            return;
        }

        // The empty-ID message depends on transferType, whose four values are set by the
        // transfer-type listeners; for example PaypalOptionClickListener sets "PAYPAL".
        if (activity.accountId.equals("")) {
            if (activity.transferType.equals("BANK")) {
                Toast.makeText(activity.getApplicationContext(), "Please enter Bank Account Number", Toast.LENGTH_SHORT).show();
            }
            if (activity.transferType.equals("PAYTM")) {
                Toast.makeText(activity.getApplicationContext(), "Please enter Paytm Number", Toast.LENGTH_SHORT).show();
            }
            if (activity.transferType.equals("UPI")) {
                Toast.makeText(activity.getApplicationContext(), "Please enter UPI ID", Toast.LENGTH_SHORT).show();
            }
            if (activity.transferType.equals("PAYPAL")) {
                Toast.makeText(activity.getApplicationContext(), "Please enter Paypal Email ID", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // Equal values pass: a balance of 500 may withdraw 500, while 480.5 against 500 is
        // refused.
        if (activity.balance < activity.amount) {
            Toast.makeText(activity.getApplicationContext(), "Insufficient Balance", Toast.LENGTH_SHORT).show();
            return;
        }

        activity.progressLayout.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new PayoutTask(activity), 2000L);
    }
}
