/*
 * Drives the Main screen of a signed-in user through clicks and looper time. It then checks the
 * screen's texts, toasts and started intents, along with the counters and balance left in the
 * database and preferences. Each test starts from AppTest's reset, so a count of 1 means exactly
 * one write in that test.
 */
package io.earn.money.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.ads.AudienceNetworkAds;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {
    private String name;

    /** The Main screen of a signed-in user, once its balance and first captcha have loaded. */
    private MainActivity main() {
        // Kept so later checks can build this user's database paths.
        name = signedIn();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idle(2000);
        return activity;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void submit(MainActivity activity, String captcha) {
        ((EditText) activity.findViewById(R.id.ET_CAPTCHA)).setText(captcha);
        activity.findViewById(R.id.BTN_SUBMIT).performClick();
        // 100 ms lets the database writes and ad callbacks posted by the submit run.
        idle(100);
    }

    @Test
    public void mainShowsBalanceCountCaptchaRateButtonAndAds() {
        // Seeded before the screen starts, so the stored captcha count of 3 shows as is.
        prefs().edit().putInt("CAPTCHA", 3).commit();
        MainActivity activity = main();
        // The integer 150 in the database shows as the float text "150.0 ₹" in both balance views.
        assertEquals("150.0 ₹", text(activity, R.id.TXT_TOTAL_POINTS));
        assertEquals("150.0 ₹", text(activity, R.id.TXT_POINTS));
        assertEquals("3", text(activity, R.id.TXT_TOTAL_CAPTCHA));
        // Only the length, 8 characters, is fixed; the text itself changes.
        assertEquals(8, text(activity, R.id.TXT_CAPTCHA).length());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.BTN_RATE).getVisibility());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.native_ad_container)).getChildCount());
        assertEquals("true", activity.adStatus);
        // A second native ad load still leaves one child, so a load replaces the container's view
        // instead of adding another.
        activity.loadNativeAd(activity.getString(R.string.FB_NATIVE_ID));
        idle(100);
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.native_ad_container)).getChildCount());
    }

    @Test
    public void rightCaptchaEarnsAQuarterShowsAdAndGivesANewCaptcha() {
        MainActivity activity = main();
        String captcha = text(activity, R.id.TXT_CAPTCHA);
        submit(activity, captcha);
        assertEquals("Congregation! You earn 0.25₹", ShadowToast.getTextOfLatestToast());
        // 150 + 0.25 = 150.25 is written back to the user's POINTS.
        assertEquals(150.25, ((Number) value("USERS/" + name + "/POINTS")).doubleValue(), 0);
        assertEquals("150.25 ₹", text(activity, R.id.TXT_TOTAL_POINTS));
        assertEquals("150.25 ₹", text(activity, R.id.TXT_POINTS));
        // The device's count of solved captchas goes from 0 to 1.
        assertEquals(1, prefs().getInt("CAPTCHA", 0));
        assertEquals(1, count("ANALYTICS/TOTAL_DATA/TOTAL_CAPTCHA"));
        // With Audience Network filling, the reward ad shown is its own, counted once as
        // completed.
        assertEquals(1, count("ANALYTICS/TOTAL_DATA/FACEBOOK_ADS/TOTAL_AD_COMPLETED"));
        idle(2000);
        // The new captcha appears only after a delay, hence the 2000 ms idle.
        assertNotEquals(captcha, text(activity, R.id.TXT_CAPTCHA));
    }

    @Test
    public void emptyOrWrongCaptchaEarnsNothing() {
        MainActivity activity = main();
        submit(activity, "");
        assertEquals("Please enter above captcha", ShadowToast.getTextOfLatestToast());
        // Prefixing "x" makes the text one character longer than the captcha, so it can never
        // match.
        submit(activity, "x" + text(activity, R.id.TXT_CAPTCHA));
        assertEquals("Wrong Captcha", ShadowToast.getTextOfLatestToast());
        // Neither attempt changed the balance from 150 or the captcha count from 0.
        assertEquals(150L, count("USERS/" + name + "/POINTS"));
        assertEquals(0, prefs().getInt("CAPTCHA", 0));
    }

    @Test
    public void withoutAudienceNetworkTheCaptchaAdIsUnitys() {
        AudienceNetworkAds.failLoads = true;
        MainActivity activity = main();
        submit(activity, text(activity, R.id.TXT_CAPTCHA));
        // When Audience Network loads fail, the ad for a right captcha comes from Unity and is
        // counted once.
        assertEquals(1, count("ANALYTICS/TOTAL_DATA/UNITY_ADS/TOTAL_AD_COMPLETED"));
    }

    @Test
    public void withNoAdNetworkAtAllTheRewardedAdIsAskedForAgainOnlyAfterAWhile() {
        AudienceNetworkAds.failLoads = true;
        UnityAds.failLoads = true;
        signedIn();
        // Only onCreate runs, so the test sees just the work that creation starts.
        Robolectric.buildActivity(MainActivity.class).create();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Runs tasks one at a time up to 100, so a request retried with no delay would keep the
        // looper busy and fail the idle check instead of hanging the test.
        for (int task = 0; task < 100 && !looper.isIdle(); task++) looper.runOneTask();
        assertTrue(looper.isIdle());
        // The request count stays at two once no task is due.
        assertEquals(2, count("ANALYTICS/TOTAL_DATA/FACEBOOK_ADS/TOTAL_ADS_REQUEST"));
    }

    @Test
    public void refreshGivesANewCaptcha() {
        MainActivity activity = main();
        String captcha = text(activity, R.id.TXT_CAPTCHA);
        activity.findViewById(R.id.BTN_REFRESH).performClick();
        idle(2000);
        assertNotEquals(captcha, text(activity, R.id.TXT_CAPTCHA));
    }

    @Test
    public void withdrawOpensWithdrawScreenWithTheBalance() {
        MainActivity activity = main();
        activity.findViewById(R.id.BTN_WITHDRAW).performClick();
        // The click starts WithdrawActivity directly, not through a chooser.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), next.getComponent().getClassName());
        // The balance goes over as the float extra "POINTS": 150 from the database.
        assertEquals(150f, next.getFloatExtra("POINTS", 0), 0);
    }

    @Test
    public void referSharesTheUsernameAsReferralCode() {
        MainActivity activity = main();
        activity.findViewById(R.id.BTN_REFER).performClick();
        // The share goes through a chooser, and the share intent itself travels as its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The referral code is the username followed by "*".
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("My Referral Code is :- " + name + "*"));
    }

    @Test
    public void telegramOpensTheGroupOrTellsWhenNothingCan() {
        MainActivity activity = main();
        activity.findViewById(R.id.BTN_TELEGRAM).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://t.me/+exampleInvite", view.getDataString());

        // From here Robolectric throws when no activity matches a started intent, so the second
        // tap reaches the branch with the not-installed toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.BTN_TELEGRAM).performClick();
        assertEquals("Telegram is not Installed in your device", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateWithoutPlayStoreTellsTheErrorAndHidesTheButton() {
        MainActivity activity = main();
        // Under Robolectric the review-info request fails, which gives the error toast.
        activity.findViewById(R.id.BTN_RATE).performClick();
        idle(100);
        assertEquals("Unknown error occurred", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.BTN_RATE).getVisibility());
        // Both the button and the progress bar end up hidden after the failure.
        assertEquals(View.GONE, activity.findViewById(R.id.PROGRESS).getVisibility());
    }

    @Test
    public void adminNeverSeesTheRateButton() {
        // Only USERNAME is set here, not AUTH, and the database holds just the admin's POINTS.
        prefs().edit().putString("USERNAME", "admin").commit();
        database.FirebaseDb.getInstance("https://rtdb.example/").getReference("USERS/admin/POINTS").set(150);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idle(2000);
        // Hidden for admin even though no RATE_US value was stored.
        assertEquals(View.GONE, activity.findViewById(R.id.BTN_RATE).getVisibility());
    }
}
