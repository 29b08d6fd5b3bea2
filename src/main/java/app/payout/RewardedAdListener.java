/*
 * Runs the Facebook rewarded interstitial on the splash screen. The ad is shown as soon as it
 * loads, and each show and completion is counted under today's date and in the all-time totals.
 * Closing the ad opens MainActivity, and a load error hands off to SplashRouteRunnable after one
 * second.
 */
package app.payout;

import android.content.Intent;
import android.os.Handler;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedInterstitialAdListener;

import io.earn.money.online.MainActivity;
import io.earn.money.online.SplashActivity;
import database.ServerValues;

public class RewardedAdListener implements RewardedInterstitialAdListener {
    public final SplashActivity activity;

    public RewardedAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.rewardedInterstitialAd.show(activity.rewardedInterstitialAd.buildShowAdConfig().withAppOrientation(-1).build());
        // Counters go to analyticsRef/DATE_WISE/currentDate/FACEBOOK_ADS/ADS_SHOWED and
        // analyticsRef/TOTAL_DATA/FACEBOOK_ADS/TOTAL_ADS_SHOWED.
        StatsPathBuilder.buildStatsPath(activity.analyticsRef.child("DATE_WISE"), activity.currentDate, "FACEBOOK_ADS", "ADS_SHOWED")
                .set(ServerValues.increment(1L));
        StatsPathBuilder.buildStatsPath(activity.analyticsRef, "TOTAL_DATA", "FACEBOOK_ADS", "TOTAL_ADS_SHOWED")
                .set(ServerValues.increment(1L));
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // SplashRouteRunnable then opens MainActivity or tries a Unity ad, depending on
        // unityInitStatus.
        new Handler().postDelayed(new SplashRouteRunnable(activity), 1000L);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onRewardedInterstitialCompleted() {
        // One completion increments four counters: AD_COMPLETED and INTERSTITIAL_COMPLETED, each
        // per date and in total.
        StatsPathBuilder.buildStatsPath(activity.analyticsRef.child("DATE_WISE"), activity.currentDate, "FACEBOOK_ADS", "AD_COMPLETED")
                .set(ServerValues.increment(1L));
        StatsPathBuilder.buildStatsPath(activity.analyticsRef, "TOTAL_DATA", "FACEBOOK_ADS", "TOTAL_AD_COMPLETED")
                .set(ServerValues.increment(1L));
        StatsPathBuilder.buildStatsPath(activity.analyticsRef.child("DATE_WISE"), activity.currentDate, "FACEBOOK_ADS", "INTERSTITIAL_COMPLETED")
                .set(ServerValues.increment(1L));
        StatsPathBuilder.buildStatsPath(activity.analyticsRef, "TOTAL_DATA", "FACEBOOK_ADS", "TOTAL_INTERSTITIAL_COMPLETED")
                .set(ServerValues.increment(1L));
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onRewardedInterstitialClosed() {
        // Navigation waits for the close event, so MainActivity opens only after the ad is
        // dismissed.
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
