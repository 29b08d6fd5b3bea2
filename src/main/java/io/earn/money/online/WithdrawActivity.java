/*
 * Shows the balance passed in as the POINTS extra and wires the payment-method, amount, submit,
 * policy and back controls to listeners that receive this activity and share its public fields.
 * Leaving is gated by adPending. While it is true, Back loads a Facebook rewarded video instead of
 * closing. If that load fails and Unity has initialized, a Unity rewarded ad is tried instead.
 * Every terminal ad event clears adPending and calls onBackPressed again, which then really closes
 * the screen. Each ad request, show and completion adds one to a per-day and a total counter under
 * ANALYTICS.
 */
package io.earn.money.online;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;


import database.Path;

import app.payout.RewardAdClickListener;
import app.payout.BankOptionClickListener;
import app.payout.PaytmOptionClickListener;
import app.payout.UpiOptionClickListener;
import app.payout.PaypalOptionClickListener;
import app.payout.Amount500ClickListener;
import app.payout.Amount1000ClickListener;
import app.payout.Amount2500ClickListener;
import app.payout.Amount5000ClickListener;
import app.payout.WithdrawSubmitListener;
import payout.PolicyClickListener;
import app.payout.StatsPathBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import database.FirebaseDb;
import database.DbReference;
import database.ServerValues;

public class WithdrawActivity extends Activity implements IUnityAdsInitializationListener {

    public DbReference analyticsRef;

    public DbReference usersRef;

    public String username = "", currentDate = "";

    public Float amount = 0.0f;

    public RewardedVideoAd rewardedVideoAd;

    /**
     * While adPending is true, each Back press starts a new ad load instead of closing. The ad
     * callbacks set it to false before calling back in, so that second call takes the else branch
     * and exits.
     */
    @Override
    public void onBackPressed() {
        if (adPending) loadRewardedVideo(getString(R.string.FB_REWARDED_VIDEO_ID));
        else {
            // For a plain Activity super.onBackPressed finishes it; the progress overlay is also
            // hidden so it is not left showing during the exit.
            super.onBackPressed();
            progressLayout.setVisibility(View.GONE);
            finish();
        }
    }

    public ImageView backButton;

    public TextView pointsText, withdrawText;

    public Float balance = 0.0f;

    public ConstraintLayout progressLayout;

    public EditText idField;

    public CardView withdrawButton;

    public ConstraintLayout bankButton, upiButton, paypalButton, paytmButton, button1000, button2500, button5000, button10000, policyButton;

    public String transferType = "", accountId = "";

    /**
     * Starts true, so the first Back press on a fresh screen requests an ad; only the ad callbacks
     * below set it to false.
     */
    public boolean adPending = true;

    public String unityGameId = "YOUR_UNITY_GAME_ID", unityPlacementId = "Rewarded_Android";

    public Boolean unityTestMode = false;

    /**
     * Set only by onInitializationComplete; the Facebook error path reads it to decide whether a
     * Unity fallback is possible.
     */
    public boolean unityReady = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Bundle extras = getIntent().getExtras();
        // balance keeps its 0.0 default here. finish only requests closing, so the rest of
        // onCreate still runs.
        if (extras == null) {
            Toast.makeText(getApplicationContext(), "Unknown error occurred", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // Bundle.getFloat returns 0.0 when POINTS is absent from the extras.
            balance = extras.getFloat("POINTS");
        }
        AudienceNetworkAds.initialize(getApplicationContext());
        UnityAds.initialize (getApplicationContext (), unityGameId, unityTestMode, this);
        // Returns the empty string when no USERNAME has been stored.
        username = getSharedPreferences("ONLINE_JOB", MODE_PRIVATE).getString("USERNAME", "");
        currentDate = new SimpleDateFormat("yyyy/MMM/dd", new Locale("EN")).format(new Date());
        pointsText = findViewById(R.id.TXT_POINTS);
        bankButton = findViewById(R.id.BTN_BANK);
        upiButton = findViewById(R.id.BTN_UPI);
        paypalButton = findViewById(R.id.BTN_PAYPAL);
        paytmButton = findViewById(R.id.BTN_PAYTM);
        backButton = findViewById(R.id.BTN_BACK);
        button1000 = findViewById(R.id.BTN_1000);
        button2500 = findViewById(R.id.BTN_2500);
        button5000 = findViewById(R.id.BTN_5000);
        button10000 = findViewById(R.id.BTN_10000);
        withdrawButton = findViewById(R.id.BTN_WITHDRAW);
        withdrawText = findViewById(R.id.TXT_WITHDRAW);
        idField = findViewById(R.id.ET_ID);
        progressLayout = findViewById(R.id.PROGRESS);
        policyButton = findViewById(R.id.BTN_POLICY);
        // root reference of the database
        FirebaseDb database = FirebaseDb.getInstance("https://rtdb.example/");
        // repo is read on the next line, so ensureRepo runs first. usersRef therefore points at
        // the database root, not at USERS as in sign-up.
        database.ensureRepo();
        usersRef = new DbReference(database.repo, Path.ROOT);
        analyticsRef = FirebaseDb.getInstance("https://rtdb.example/").getReference("ANALYTICS");
        // Float concatenation prints the value in Java's default form; for example, a balance of
        // 150 shows as "150.0 ₹".
        pointsText.setText(balance + " ₹");
        backButton.setOnClickListener(new RewardAdClickListener(this));
        bankButton.setOnClickListener(new BankOptionClickListener(this));
        paytmButton.setOnClickListener(new PaytmOptionClickListener(this));
        upiButton.setOnClickListener(new UpiOptionClickListener(this));
        paypalButton.setOnClickListener(new PaypalOptionClickListener(this));
        button1000.setOnClickListener(new Amount500ClickListener(this));
        button2500.setOnClickListener(new Amount1000ClickListener(this));
        button5000.setOnClickListener(new Amount2500ClickListener(this));
        button10000.setOnClickListener(new Amount5000ClickListener(this));
        withdrawButton.setOnClickListener(new WithdrawSubmitListener(this));
        policyButton.setOnClickListener(new PolicyClickListener(this));
    }

    /**
     * Shows the progress overlay, which stays visible until onBackPressed closes the screen, and
     * creates a new RewardedVideoAd on every call.
     */
    public void loadRewardedVideo(String placementId) {
        progressLayout.setVisibility(View.VISIBLE);
        rewardedVideoAd = new RewardedVideoAd(this, placementId);
        // Requests are counted before loading, so failed loads are included in the request totals.
        StatsPathBuilder.buildStatsPath(analyticsRef.child("DATE_WISE"), currentDate, "FACEBOOK_ADS", "ADS_REQUEST").set(ServerValues.increment(1L));
        StatsPathBuilder.buildStatsPath(analyticsRef, "TOTAL_DATA", "FACEBOOK_ADS", "TOTAL_ADS_REQUEST").set(ServerValues.increment(1L));
        RewardedVideoAdListener listener = new RewardedVideoAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                rewardedVideoAd.show();
                StatsPathBuilder.buildStatsPath(analyticsRef.child("DATE_WISE"), currentDate, "FACEBOOK_ADS", "ADS_SHOWED").set(ServerValues.increment(1L));
                StatsPathBuilder.buildStatsPath(analyticsRef, "TOTAL_DATA", "FACEBOOK_ADS", "TOTAL_ADS_SHOWED").set(ServerValues.increment(1L));
            }
            @Override
            public void onError(Ad ad, AdError adError) {
                // With Unity initialized, the Facebook failure becomes a Unity load whose
                // listeners finish the exit. Otherwise adPending is cleared and Back is replayed,
                // so the screen closes at once.
                if (unityReady) {
                    UnityAds.load (unityPlacementId, unityLoadListener);
                    StatsPathBuilder.buildStatsPath(
                            analyticsRef.child("DATE_WISE"), currentDate, "UNITY_ADS", "ADS_REQUEST"
                    ).set(ServerValues.increment(1L));
                    StatsPathBuilder.buildStatsPath(
                            analyticsRef, "TOTAL_DATA", "UNITY_ADS", "TOTAL_ADS_REQUEST"
                    ).set(ServerValues.increment(1L));
                } else {
                    adPending = false;
                    onBackPressed();
                }
            }
            @Override
            public void onAdClicked(Ad ad) {}
            @Override
            public void onLoggingImpression(Ad ad) {
                // Facebook completion is counted on the impression callback;
                // onRewardedVideoCompleted below does nothing.
                StatsPathBuilder.buildStatsPath(analyticsRef.child("DATE_WISE"), currentDate, "FACEBOOK_ADS", "AD_COMPLETED").set(ServerValues.increment(1L));
                StatsPathBuilder.buildStatsPath(analyticsRef, "TOTAL_DATA", "FACEBOOK_ADS", "TOTAL_AD_COMPLETED").set(ServerValues.increment(1L));
            }
            @Override
            public void onRewardedVideoClosed() {
                // Closing the video, whether or not it was watched, ends the gate and closes the
                // screen.
                adPending = false;
                onBackPressed();
            }
            @Override
            public void onRewardedVideoCompleted() {}
        };

        // Loading is asynchronous; every later step happens in the listener built above.
        rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(listener).build());
    }
    /**
     * Like unityShowListener, this is built by a field initializer before onCreate, so it exists
     * when onError first passes it to UnityAds.load.
     */
    public IUnityAdsLoadListener unityLoadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String s) {
            UnityAds.show (WithdrawActivity.this, unityPlacementId, new UnityAdsShowOptions (), unityShowListener);
            StatsPathBuilder.buildStatsPath(
                    analyticsRef.child("DATE_WISE"), currentDate, "UNITY_ADS", "ADS_SHOWED"
            ).set(ServerValues.increment(1L));
            StatsPathBuilder.buildStatsPath(
                    analyticsRef, "TOTAL_DATA", "UNITY_ADS", "TOTAL_ADS_SHOWED"
            ).set(ServerValues.increment(1L));
        }
        @Override
        public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
            // A Unity load failure clears the gate and exits, the same way as the Facebook case
            // with no fallback.
            adPending = false;
            onBackPressed();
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
            StatsPathBuilder.buildStatsPath(
                    analyticsRef.child("DATE_WISE"), currentDate, "UNITY_ADS", "AD_COMPLETED"
            ).set(ServerValues.increment(1L));
            StatsPathBuilder.buildStatsPath(
                    analyticsRef, "TOTAL_DATA", "UNITY_ADS", "TOTAL_AD_COMPLETED"
            ).set(ServerValues.increment(1L));
            // The gate is cleared before onBackPressed, so that call closes the screen instead of
            // requesting another ad; show failure below uses the same order.
            adPending = false;
            onBackPressed();
        }
        @Override
        public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
            adPending = false;
            onBackPressed();
        }
    };

    /**
     * Marks Unity as usable for the fallback. If this arrives after a Facebook failure, that
     * failure has already taken the exit branch.
     */
    @Override
    public void onInitializationComplete() {
// called once the Unity Ads SDK is initialized
        unityReady = true;
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
// Unity Ads SDK could not be initialized; unityReady stays false
    }
}
