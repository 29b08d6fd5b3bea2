/*
 * Opens the payout policy page on each tap by handing a VIEW intent for its address to whatever
 * app on the device handles it.
 */
package payout;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import io.earn.money.online.WithdrawActivity;

public class PolicyClickListener implements View.OnClickListener {
    public final WithdrawActivity activity;

    public PolicyClickListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/payout-policy")));
    }
}
