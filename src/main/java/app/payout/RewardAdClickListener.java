/*
 * Tapping the bound view asks the withdraw screen to load a Facebook rewarded video, using the
 * placement id from the FB_REWARDED_VIDEO_ID string resource.
 */
package app.payout;

import android.view.View;

import io.earn.money.online.R;
import io.earn.money.online.WithdrawActivity;

public class RewardAdClickListener implements View.OnClickListener
{
    public final WithdrawActivity activity;

    public RewardAdClickListener(WithdrawActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.loadRewardedVideo(activity.getString(R.string.FB_REWARDED_VIDEO_ID));
    }
}
