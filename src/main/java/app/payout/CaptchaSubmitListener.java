/*
 * Handles a captcha submission on the main screen. It checks the typed text, credits 0.25 ₹ both
 * on the server and in the local balance, saves the solved count, shows an ad and bumps the
 * analytics counters.
 */
package app.payout;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import io.earn.money.online.MainActivity;
import database.ServerValues;

public class CaptchaSubmitListener implements View.OnClickListener {
    public final MainActivity activity;

    public CaptchaSubmitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This method hides the overlay again only on the two rejection paths below.
        activity.progressLayout.setVisibility(View.VISIBLE);
        activity.captchaAnswer = activity.captchaInput.getText().toString();

        if (activity.captchaAnswer.equals("")) {
            Toast.makeText(activity.getApplicationContext(), "Please enter above captcha", Toast.LENGTH_SHORT).show();
            activity.progressLayout.setVisibility(View.GONE);
            return;
        }

        // String.equals is exact, so the answer must match the captcha's case and spacing.
        if (!activity.captchaAnswer.equals(activity.captcha)) {
            Toast.makeText(activity.getApplicationContext(), "Wrong Captcha", Toast.LENGTH_SHORT).show();
            activity.progressLayout.setVisibility(View.GONE);
            return;
        }

        activity.captchaCount += 1;
        // The running count is saved under CAPTCHA in ONLINE_JOB so it is kept across app
        // restarts.
        activity.getSharedPreferences("ONLINE_JOB", Context.MODE_PRIVATE).edit()
                .putInt("CAPTCHA", activity.captchaCount).apply();
        activity.totalCaptchaText.setText(activity.captchaCount + "");
        activity.userRef.child("POINTS").set(ServerValues.increment(0.25));
        // The local balance moves in step with the server increment instead of being reloaded; for
        // example 10.0 becomes 10.25, shown as "10.25 ₹".
        activity.balance = activity.balance + 0.25f;
        activity.totalPointsText.setText(activity.balance + " ₹");
        activity.pointsText.setText(activity.balance + " ₹");

        // An adStatus of "failed" sends the ad to Unity Ads; any other value shows the rewarded
        // video ad.
        if (activity.adStatus.equals("failed")) {
            UnityAds.show(activity, activity.unityPlacementId, new UnityAdsShowOptions(), activity.unityShowListener);
        } else {
            activity.rewardedVideoAd.show();
        }

        // Each solved captcha adds to two counters: the all-time total and the one under today's
        // date.
        activity.analyticsRef.child("TOTAL_DATA").child("TOTAL_CAPTCHA").set(ServerValues.increment(1L));
        activity.analyticsRef.child("DATE_WISE").child(activity.todayDate).child("TOTAL_CAPTCHA").set(ServerValues.increment(1L));
        Toast.makeText(activity.getApplicationContext(), "Congregation! You earn 0.25₹", Toast.LENGTH_SHORT).show();
    }
}
