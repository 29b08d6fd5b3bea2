/*
 * Runs at launch: goes full screen, starts both ad SDKs, adds one to the total and per-day
 * APP_OPEN counters, then branches on the stored AUTH preference. A signed-in user gets a rewarded
 * interstitial load, and its RewardedAdListener receives this activity. Anyone else is sent to
 * SignupActivity. The Unity listeners in public fields count shows and completions. They open
 * MainActivity when the ad completes, fails to show or fails to load, so every ending of the Unity
 * path leaves the splash screen.
 */
package io.earn.money.online;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.RewardedInterstitialAd;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import app.payout.RewardedAdListener;
import app.payout.StatsPathBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import database.FirebaseDb;
import database.DbReference;
import database.ServerValues;

public class SplashActivity extends Activity implements IUnityAdsInitializationListener {

    public DbReference analyticsRef;

    public RewardedInterstitialAd rewardedInterstitialAd;

    public String currentDate = "", unityGameId = "YOUR_UNITY_GAME_ID", unityPlacementId = "Interstitial_Android", unityInitStatus = "";

    public Boolean unityTestMode = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The flags are combined into one mask because setSystemUiVisibility replaces the whole
        // set. IMMERSIVE together with HIDE_NAVIGATION keeps the navigation bar hidden while the
        // user touches the screen.
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE;

        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        uiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
        uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;

        getWindow().getDecorView().setSystemUiVisibility(uiOptions);

        // The display cutout attribute exists only from Android P, so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode
                    = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

//initialize the ad SDKs
        AudienceNetworkAds.initialize(getApplicationContext());
        // Initialization is asynchronous; its result arrives later through
        // onInitializationComplete or onInitializationFailed on this activity.
        UnityAds.initialize (getApplicationContext (), unityGameId, unityTestMode, this);
        currentDate = new SimpleDateFormat("yyyy/MMM/dd", new Locale("EN")).format(new Date());
        analyticsRef = FirebaseDb.getInstance("https://rtdb.example/").getReference("ANALYTICS");
        // Each launch adds one to the running total and to the counter under the current day's
        // key.
        analyticsRef.child("TOTAL_DATA").child("APP_OPEN").set(ServerValues.increment(1L));
        analyticsRef.child("DATE_WISE").child(currentDate).child("APP_OPEN").set(ServerValues.increment(1L));
        // Only the exact string "true" counts as signed in; a missing key yields the empty default
        // and leads to sign-up.
        if (getSharedPreferences("ONLINE_JOB", MODE_PRIVATE).getString("AUTH", "").equals("true")) {
            rewardedInterstitialAd = new RewardedInterstitialAd(this, "YOUR_FB_PLACEMENT_ID");
            // The request is counted before loadAd is called, so the request counters include
            // loads that later fail.
            StatsPathBuilder.buildStatsPath(
                    analyticsRef.child("DATE_WISE"), currentDate, "FACEBOOK_ADS", "ADS_REQUEST"
            ).set(ServerValues.increment(1L));
            StatsPathBuilder.buildStatsPath(
                    analyticsRef, "TOTAL_DATA", "FACEBOOK_ADS", "TOTAL_ADS_REQUEST"
            ).set(ServerValues.increment(1L));
            RewardedAdListener listener = new RewardedAdListener(SplashActivity.this);
            rewardedInterstitialAd.loadAd(rewardedInterstitialAd.buildLoadAdConfig().withAdListener(listener).build());
        } else {
            startActivity(new Intent(SplashActivity.this, SignupActivity.class));
            // finish removes the splash from the back stack, so Back from sign-up does not return
            // here.
            finish();
        }
    }
    /**
     * Field initializers run before onCreate, so this listener and unityShowListener already exist
     * when any ad callback needs them.
     */
    public IUnityAdsLoadListener unityLoadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String s) {
            UnityAds.show (SplashActivity.this, unityPlacementId, new UnityAdsShowOptions (), unityShowListener);
            StatsPathBuilder.buildStatsPath(
                    analyticsRef.child("DATE_WISE"), currentDate, "UNITY_ADS", "ADS_SHOWED"
            ).set(ServerValues.increment(1L));
            StatsPathBuilder.buildStatsPath(
                    analyticsRef, "TOTAL_DATA", "UNITY_ADS", "TOTAL_ADS_SHOWED"
            ).set(ServerValues.increment(1L));
        }
        @Override
        public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
            // A failed load still moves on to MainActivity, so the user is never left on the
            // splash by this path.
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    };
    public IUnityAdsShowListener unityShowListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowStart(String s) {

        }
        @Override
        public void onUnityAdsShowClick(String s) {

        }
        @Override
        public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
            // Completion is counted for every completion state, including skipped ads, before
            // MainActivity opens.
            StatsPathBuilder.buildStatsPath(
                    analyticsRef.child("DATE_WISE"), currentDate, "UNITY_ADS", "AD_COMPLETED"
            ).set(ServerValues.increment(1L));
            StatsPathBuilder.buildStatsPath(
                    analyticsRef, "TOTAL_DATA", "UNITY_ADS", "TOTAL_AD_COMPLETED"
            ).set(ServerValues.increment(1L));
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
        @Override
        public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    };
    /**
     * Sets unityInitStatus to "TRUE"; until one of the two init callbacks runs, it keeps its
     * initial empty value.
     */
    @Override
    public void onInitializationComplete() {
// called once the Unity Ads SDK is initialized
        unityInitStatus = "TRUE";
    }

    /**
     * Records "FAILED", so an init failure can be told apart from the not-yet-finished state.
     */
    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
// called when the Unity Ads SDK could not be initialized
        unityInitStatus = "FAILED";
    }
}
