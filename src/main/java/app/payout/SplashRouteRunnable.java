/*
 * Decides where the splash screen goes once Unity Ads initialization settles. "FAILED" opens
 * MainActivity, and "TRUE" loads a Unity ad through unityLoadListener and counts the request. Any
 * other value re-posts a new runnable every 1000 ms.
 */
package app.payout;

import android.content.Intent;
import android.os.Handler;

import com.unity3d.ads.UnityAds;

import io.earn.money.online.MainActivity;
import io.earn.money.online.SplashActivity;
import database.ServerValues;

public class SplashRouteRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashRouteRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.unityInitStatus.equals("FAILED")) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        } else if (activity.unityInitStatus.equals("TRUE")) {
            UnityAds.load(activity.unityPlacementId, activity.unityLoadListener);
            // Request counters are written per date and in total, once for each load attempt.
            StatsPathBuilder.buildStatsPath(activity.analyticsRef.child("DATE_WISE"), activity.currentDate, "UNITY_ADS", "ADS_REQUEST")
                    .set(ServerValues.increment(1L));
            StatsPathBuilder.buildStatsPath(activity.analyticsRef, "TOTAL_DATA", "UNITY_ADS", "TOTAL_ADS_REQUEST")
                    .set(ServerValues.increment(1L));
        } else {
            // Unity initialization has not finished yet; check again shortly
            new Handler().postDelayed(new SplashRouteRunnable(activity), 1000L);
        }
    }
}
