/*
 * Runs the main captcha screen: it binds the views, reads the saved username, watches that user's
 * POINTS and RATE_US values, wires the buttons to listeners in app.payout, and keeps ads loading.
 * Rewarded video comes from Facebook first. A Facebook load error hands off to Unity Ads once
 * Unity has initialized; otherwise it retries Facebook after ten seconds. Every ad outcome
 * refreshes the captcha and records ADS_COUNT in the ONLINE_JOB preferences: 1 after a finished ad
 * and 2 after a failure. Analytics counters are bumped twice per event, once for today and once in
 * the running totals.
 */
package io.earn.money.online;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.payout.CaptchaSubmitListener;
import app.payout.InAppReviewClickListener;
import app.payout.PointsLoadListener;
import app.payout.RateButtonVisibilityListener;
import app.payout.RefreshCaptchaClickListener;
import app.payout.ShareAppClickListener;
import app.payout.StatsPathBuilder;
import app.payout.TelegramClickListener;
import app.payout.WithdrawNavClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import database.DbReference;
import database.FirebaseDb;
import database.ServerValues;

/**
 * Also acts as the Unity Ads initialization listener, so Unity reports back through
 * onInitializationComplete and onInitializationFailed below.
 */
public class MainActivity extends Activity implements IUnityAdsInitializationListener {
    public CardView withdrawButton;
    public CardView submitButton;
    public CardView refreshButton;

    public ConstraintLayout progressLayout;

    public EditText captchaInput;
    public CardView referButton;
    public CardView rateButton;
    public CardView telegramButton;


    public TextView captchaText;
    public TextView totalCaptchaText;
    public TextView totalPointsText;
    public TextView pointsText;

    /**
     * refreshCaptcha's delayed task writes this and the displayed text together; it is empty until
     * then.
     */
    public String captcha = "";

    public String captchaAnswer = "" ;
    public DbReference userRef;
    public String username = "" ;
    /**
     * Loaded from the CAPTCHA preference in onCreate and shown in totalCaptchaText; stays 0 when
     * the key is absent.
     */
    public int captchaCount = 0;
    public Float balance = 0.0f;

    /**
     * Computed once in onCreate, so analytics written after midnight still count under the day the
     * screen was created.
     */
    public  String todayDate = "";
    public  DbReference analyticsRef;
    /**
     * Facebook rewarded ad state as a string: "false" before any result, "failed" after a load
     * error, "true" once loaded. Each loadRewardedAd call keeps the previous value until its own
     * callback fires.
     */
    public  String adStatus = "false";
    public NativeAd nativeAd;


    public NativeAdLayout nativeAdContainer;
    public LinearLayout nativeAdView;
    public RewardedVideoAd rewardedVideoAd;

    // Unity Ads
    public String unityGameId = "YOUR_UNITY_GAME_ID";
    public String unityPlacementId = "Rewarded_Android";
    public Boolean unityTestMode = false;
    /**
     * Set by onInitializationComplete; while false, Facebook load errors retry Facebook instead of
     * loading from Unity.
     */
    public boolean unityInitialized = false;

    /**
     * Handles Unity load results. Success counts as an ad shown in analytics; failure resets the
     * captcha and schedules another Facebook attempt.
     */
    public IUnityAdsLoadListener unityLoadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            StatsPathBuilder.buildStatsPath(analyticsRef.child("DATE_WISE"), todayDate, "UNITY_ADS", "ADS_SHOWED").set(ServerValues.increment(1L));
            StatsPathBuilder.buildStatsPath(analyticsRef, "TOTAL_DATA", "UNITY_ADS", "TOTAL_ADS_SHOWED").set(ServerValues.increment(1L));
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            refreshCaptcha();
            // Neither network has an ad: ask Facebook again after a while
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadRewardedAd(getString(R.string.FB_REWARDED_VIDEO_ID));
                }
            }, 10000L);
            // 2 marks that the last ad attempt failed, the same value the Facebook error path
            // writes.
            getSharedPreferences("ONLINE_JOB", Context.MODE_PRIVATE).edit().putInt("ADS_COUNT", 2).apply();
        }
    };

    /**
     * Either end of a Unity ad, completed or failed, refreshes the captcha and preloads the next
     * Facebook rewarded ad.
     */
    public IUnityAdsShowListener unityShowListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowStart(String placementId) { }

        @Override
        public void onUnityAdsShowClick(String placementId) { }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            refreshCaptcha();
            loadRewardedAd(getString(R.string.FB_REWARDED_VIDEO_ID));
            StatsPathBuilder.buildStatsPath(analyticsRef.child("DATE_WISE"), todayDate, "UNITY_ADS", "AD_COMPLETED").set(ServerValues.increment(1L));
            StatsPathBuilder.buildStatsPath(analyticsRef, "TOTAL_DATA", "UNITY_ADS", "TOTAL_AD_COMPLETED").set(ServerValues.increment(1L));
            // 1 marks a finished ad, matching the Facebook onRewardedVideoClosed path.
            getSharedPreferences("ONLINE_JOB", Context.MODE_PRIVATE).edit().putInt("ADS_COUNT", 1).apply();
        }

        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            refreshCaptcha();
            loadRewardedAd(getString(R.string.FB_REWARDED_VIDEO_ID));
            getSharedPreferences("ONLINE_JOB", Context.MODE_PRIVATE).edit().putInt("ADS_COUNT", 2).apply();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Window window = getWindow();
        // Clearing translucency and enabling bar backgrounds lets setStatusBarColor take effect;
        // the light status bar flag then draws dark icons on the white bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        this.withdrawButton = findViewById(R.id.BTN_WITHDRAW);
        this.submitButton = findViewById(R.id.BTN_SUBMIT);
        this.refreshButton = findViewById(R.id.BTN_REFRESH);

        this.totalCaptchaText = findViewById(R.id.TXT_TOTAL_CAPTCHA);
        this.totalPointsText = findViewById(R.id.TXT_TOTAL_POINTS);
        this.pointsText = findViewById(R.id.TXT_POINTS);

        this.captchaText = findViewById(R.id.TXT_CAPTCHA);
        this.captchaInput = findViewById(R.id.ET_CAPTCHA);
        this.progressLayout = findViewById(R.id.PROGRESS);
        this.progressLayout.setVisibility(View.GONE);


        this.referButton = findViewById(R.id.BTN_REFER);
        this.rateButton = findViewById(R.id.BTN_RATE);
        // Hidden from the start. For the admin user it stays hidden; for others,
        // RateButtonVisibilityListener is given the chance to change it.
        this.rateButton.setVisibility(View.GONE);
        this.telegramButton = findViewById(R.id.BTN_TELEGRAM);

        // The Audience Network SDK is initialized here, before the native and rewarded loads at
        // the end of onCreate.
        AudienceNetworkAds.initialize(getApplicationContext());

        // Initialize Unity Ads
        UnityAds.initialize(getApplicationContext(), unityGameId, unityTestMode, this);

        SharedPreferences prefs = getSharedPreferences("ONLINE_JOB", MODE_PRIVATE);
        // Gives an empty string when no username was saved, which makes the path USERS/ with no
        // user segment.
        this.username = prefs.getString("USERNAME", "");


        FirebaseDb firebaseDb = FirebaseDb.getInstance("https://rtdb.example/");
        this.userRef = firebaseDb.getReference("USERS/" + this.username);

        // Year, English three-letter month and day, separated by slashes. The fixed English locale
        // keeps month names the same on every device, so date keys match across users.
        this.todayDate = new SimpleDateFormat("yyyy/MMM/dd", new Locale("EN")).format(new Date());

        this.analyticsRef = FirebaseDb.getInstance("https://rtdb.example/").getReference("ANALYTICS");

        // The overlay is shown before the POINTS listener is attached, so the screen is covered
        // from the moment the balance is requested; PointsLoadListener receives this activity.
        this.progressLayout.setVisibility(View.VISIBLE);
        this.userRef.child("POINTS").addValueListener(new PointsLoadListener(this));

        if (prefs.contains("CAPTCHA"))
            captchaCount = prefs.getInt("CAPTCHA", 0);
        this.totalCaptchaText.setText(captchaCount + "");


        // Exact, case-sensitive match: only the username admin skips the RATE_US listener.
        if (!this.username.equals("admin"))
            this.userRef.child("RATE_US").addValueListener(new RateButtonVisibilityListener(this));
        else
            rateButton.setVisibility(View.GONE);

        // Each listener is given this activity, whose public fields are reachable from app.payout.
        this.submitButton.setOnClickListener(new CaptchaSubmitListener(this));
        this.refreshButton.setOnClickListener(new RefreshCaptchaClickListener(this));
        this.withdrawButton.setOnClickListener(new WithdrawNavClickListener(this));
        this.referButton.setOnClickListener(new ShareAppClickListener(this));
        this.rateButton.setOnClickListener(new InAppReviewClickListener(this));
        this.telegramButton.setOnClickListener(new TelegramClickListener(this));

        // Both loads run last, after analyticsRef and todayDate are set, because their request
        // counters write through those fields and would fail with analyticsRef still null.
        loadNativeAd(getString(R.string.FB_NATIVE_ID));
        loadRewardedAd(getString(R.string.FB_REWARDED_VIDEO_ID));
    }


    /**
     * Creates a fresh RewardedVideoAd on each call and replaces the field, counts one Facebook
     * request, and starts loading with a listener that chains the next step. Load errors fall back
     * to Unity or retry, and closing the video refreshes the captcha and loads the next ad.
     */
    public  void loadRewardedAd(String id)
    {
        this.rewardedVideoAd = new RewardedVideoAd(this, id);
        StatsPathBuilder.buildStatsPath(analyticsRef.child("DATE_WISE"), todayDate, "FACEBOOK_ADS", "ADS_REQUEST").set(ServerValues.increment(1L));
        StatsPathBuilder.buildStatsPath(analyticsRef, "TOTAL_DATA", "FACEBOOK_ADS", "TOTAL_ADS_REQUEST").set(ServerValues.increment(1L));
        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                adStatus = "failed";
                // Fall back to Unity Ads when they are ready, otherwise retry Facebook after a while
                if (unityInitialized) {
                    // The Unity load result arrives in unityLoadListener; the request is counted
                    // under UNITY_ADS at the same time.
                    UnityAds.load(unityPlacementId, unityLoadListener);
                    StatsPathBuilder.buildStatsPath(analyticsRef.child("DATE_WISE"), todayDate, "UNITY_ADS", "ADS_REQUEST").set(ServerValues.increment(1L));
                    StatsPathBuilder.buildStatsPath(analyticsRef, "TOTAL_DATA", "UNITY_ADS", "TOTAL_ADS_REQUEST").set(ServerValues.increment(1L));
                } else {
                    refreshCaptcha();
                    // 10000 ms is ten seconds. Each retry builds a new ad, so a persistent error
                    // repeats this cycle for as long as it lasts.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadRewardedAd(getString(R.string.FB_REWARDED_VIDEO_ID));
                        }
                    }, 10000L);
                    getSharedPreferences("ONLINE_JOB", Context.MODE_PRIVATE).edit().putInt("ADS_COUNT", 2).apply();
                }
            }

            public void onAdLoaded(Ad ad) {
                // Marks the ad ready and counts it under ADS_SHOWED.
                adStatus = "true";
                StatsPathBuilder.buildStatsPath(analyticsRef.child("DATE_WISE"), todayDate, "FACEBOOK_ADS", "ADS_SHOWED").set(ServerValues.increment(1L));
                StatsPathBuilder.buildStatsPath(analyticsRef, "TOTAL_DATA", "FACEBOOK_ADS", "TOTAL_ADS_SHOWED").set(ServerValues.increment(1L));
            }

            public void onAdClicked(Ad ad) { }

            // The impression is the event counted as AD_COMPLETED for Facebook rewarded ads.
            public void onLoggingImpression(Ad ad) {
                StatsPathBuilder.buildStatsPath(analyticsRef.child("DATE_WISE"), todayDate, "FACEBOOK_ADS", "AD_COMPLETED").set(ServerValues.increment(1L));
                StatsPathBuilder.buildStatsPath(analyticsRef, "TOTAL_DATA", "FACEBOOK_ADS", "TOTAL_AD_COMPLETED").set(ServerValues.increment(1L));
            }

            public void onRewardedVideoCompleted() { }

            // In this listener, closing the video is where a Facebook rewarded ad is treated as
            // finished: new captcha, next ad preloaded, ADS_COUNT set to 1.
            public void onRewardedVideoClosed() {
                refreshCaptcha();
                loadRewardedAd(getString(R.string.FB_REWARDED_VIDEO_ID));
                getSharedPreferences("ONLINE_JOB", Context.MODE_PRIVATE).edit().putInt("ADS_COUNT", 1).apply();
            }
        };
        rewardedVideoAd.loadAd(this.rewardedVideoAd.buildLoadAdConfig().withAdListener(rewardedVideoAdListener).build());
    }

    /**
     * Follows the same pattern as loadRewardedAd for the native slot. One request is counted per
     * call, errors retry after ten seconds, and each impression schedules a replacement ad three
     * seconds later, so the slot keeps cycling.
     */
    public  void loadNativeAd(String id)
    {
        // Replacing the field before loading is what lets onAdLoaded discard callbacks from
        // earlier NativeAd objects.
        this.nativeAd = new NativeAd(this, id);
        StatsPathBuilder.buildStatsPath(analyticsRef.child("DATE_WISE"), todayDate, "FACEBOOK_ADS", "ADS_REQUEST").set(ServerValues.increment(1L));
        StatsPathBuilder.buildStatsPath(analyticsRef, "TOTAL_DATA", "FACEBOOK_ADS", "TOTAL_ADS_REQUEST").set(ServerValues.increment(1L));
        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load, retry later
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadNativeAd(getString(R.string.FB_NATIVE_ID));
                    }
                }, 10000L);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (nativeAd == null || nativeAd != ad) {
                    // Ignore callbacks for an ad that is not the current one
                    return;
                }
                // Inflate Native Ad into Container
                inflateAd(nativeAd);
                StatsPathBuilder.buildStatsPath(analyticsRef.child("DATE_WISE"), todayDate, "FACEBOOK_ADS", "ADS_SHOWED").set(ServerValues.increment(1L));
                StatsPathBuilder.buildStatsPath(analyticsRef, "TOTAL_DATA", "FACEBOOK_ADS", "TOTAL_ADS_SHOWED").set(ServerValues.increment(1L));
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression, load the next one shortly after
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadNativeAd(getString(R.string.FB_NATIVE_ID));
                    }
                }, 3000L);

                StatsPathBuilder.buildStatsPath(analyticsRef.child("DATE_WISE"), todayDate, "FACEBOOK_ADS", "AD_COMPLETED").set(ServerValues.increment(1L));
                StatsPathBuilder.buildStatsPath(analyticsRef, "TOTAL_DATA", "FACEBOOK_ADS", "TOTAL_AD_COMPLETED").set(ServerValues.increment(1L));
            }
        };
        NativeAdBase.NativeLoadAdConfig loadAdConfig = this.nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build();
        // Load the Native Ad
        this.nativeAd.loadAd(loadAdConfig);
    }

    /**
     * Rebuilds the ad view from fan_native_ad_layout for the given ad and registers the title,
     * call-to-action, media and icon for clicks. It removes earlier children of both containers,
     * so only the latest ad is shown.
     */
    private void inflateAd(NativeAd nativeAd) {
        // Detach the ad from any previously registered view
        nativeAd.unregisterView();
        // Put the Ad view into the ad container, in place of the one an earlier ad left there.
        nativeAdContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.fan_native_ad_layout, nativeAdContainer, false);
        // Passing false to inflate leaves attaching to these two calls, which first clear the
        // container.
        nativeAdContainer.removeAllViews();
        nativeAdContainer.addView(nativeAdView);
        // Add the AdOptions view to the ad choices container.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        // The options view is tied to nativeAdContainer and goes at index 0 of the emptied choices
        // container.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                nativeAdView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    // Shows the progress overlay, then generates a new 8 character captcha after a short delay
    public void refreshCaptcha() {
        // The overlay is shown at once and hidden by the delayed task. Overlapping calls each post
        // their own task, and the last one to run sets the final captcha.
        this.progressLayout.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                StringBuilder builder = new StringBuilder(8);
                String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvxyz0123456789";
                for (int i = 0; i < 8; i++) {
                    // Math.random() * 61 gives indexes 0 to 60, which covers the whole alphabet; a
                    // draw of 0.5 gives 30.5, index 30, which is 'e'.
                    builder.append(alphabet.charAt((int) (Math.random() * 61)));
                }
                captcha = builder.toString();
                captchaText.setText(builder.toString());
                progressLayout.setVisibility(View.GONE);
            }
        }, 1500L);
    }

    /**
     * Runs when Unity finishes initializing; from then on, Facebook load errors fall back to a
     * Unity load.
     */
    @Override
    public void onInitializationComplete() {
        // Unity Ads initialized successfully
        unityInitialized = true;
    }

    /**
     * Left empty, so unityInitialized stays false and every Facebook load error keeps retrying
     * Facebook every ten seconds.
     */
    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
    }
}
