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
        activity.message = activity.idField.getText().toString();

        if (activity.title.equals("")) {
            Toast.makeText(activity.getApplicationContext(), "Please select transfer type", Toast.LENGTH_SHORT).show();
            return;
        }

        if (activity.points.floatValue() == 0.0F) {
            Toast.makeText(activity.getApplicationContext(), "Please select amount", Toast.LENGTH_SHORT).show();
            return;
        }

        if (activity.message.equals("")) {
            if (activity.title.equals("BANK")) {
                Toast.makeText(activity.getApplicationContext(), "Please enter Bank Account Number", Toast.LENGTH_SHORT).show();
            }
            if (activity.title.equals("PAYTM")) {
                Toast.makeText(activity.getApplicationContext(), "Please enter Paytm Number", Toast.LENGTH_SHORT).show();
            }
            if (activity.title.equals("UPI")) {
                Toast.makeText(activity.getApplicationContext(), "Please enter UPI ID", Toast.LENGTH_SHORT).show();
            }
            if (activity.title.equals("PAYPAL")) {
                Toast.makeText(activity.getApplicationContext(), "Please enter Paypal Email ID", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        if (activity.pointsValue < activity.points) {
            Toast.makeText(activity.getApplicationContext(), "Insufficient Balance", Toast.LENGTH_SHORT).show();
            return;
        }

        activity.progressLayout.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new PayoutTask(activity), 2000L);
    }
}
