/*
 * Opens WithdrawActivity and passes the current balance as the float extra POINTS. The value is
 * copied at click time, so later balance changes on the main screen do not reach a withdraw screen
 * that is already open.
 */
package app.payout;

import android.content.Intent;
import android.view.View;

import io.earn.money.online.MainActivity;
import io.earn.money.online.WithdrawActivity;

public class WithdrawNavClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public WithdrawNavClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, WithdrawActivity.class);
        intent.putExtra("POINTS", activity.balance);
        activity.startActivity(intent);
    }
}
