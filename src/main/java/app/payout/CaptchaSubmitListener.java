package app.payout;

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
        activity.progressLayout.setVisibility(View.VISIBLE);
        activity.withdrawAmount = activity.captchaInput.getText().toString();

        if (activity.withdrawAmount.equals("")) {
            Toast.makeText(activity.getApplicationContext(), "Please enter above captcha", Toast.LENGTH_SHORT).show();
            activity.progressLayout.setVisibility(View.GONE);
            return;
        }

        if (!activity.withdrawAmount.equals(activity.captcha)) {
            Toast.makeText(activity.getApplicationContext(), "Wrong Captcha", Toast.LENGTH_SHORT).show();
            activity.progressLayout.setVisibility(View.GONE);
            return;
        }

        activity.points += 1;
        activity.getSharedPreferences("ONLINE_JOB", 0).edit()
                .putInt("CAPTCHA", activity.points).apply();
        activity.totalCaptchaText.setText(activity.points + "");
        activity.userRef.child("POINTS").set(ServerValues.increment(0.25));
        activity.rewardValue = activity.rewardValue + 0.25f;
        activity.totalPointsText.setText(activity.rewardValue + " ₹");
        activity.pointsText.setText(activity.rewardValue + " ₹");

        if (activity.adStatus.equals("failed")) {
            UnityAds.show(activity, activity.unityPlacementId, new UnityAdsShowOptions(), activity.unityShowListener);
        } else {
            activity.rewardedVideoAd.show();
        }

        activity.analyticsRef.child("TOTAL_DATA").child("TOTAL_CAPTCHA").set(ServerValues.increment(1L));
        activity.analyticsRef.child("DATE_WISE").child(activity.todayDate).child("TOTAL_CAPTCHA").set(ServerValues.increment(1L));
        Toast.makeText(activity.getApplicationContext(), "Congregation! You earn 0.25₹", Toast.LENGTH_SHORT).show();
    }
}
