/*
 * Starts the splash screen on its own and lets 3000 ms of looper time pass. It then checks which
 * screen the splash starts next and which app-open and ad counters it records. The cases are a new
 * user, a signed-in user, and ad networks that fail in turn.
 */
package io.earn.money.online;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.facebook.ads.AudienceNetworkAds;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashActivityTest extends AppTest {

    private static String launchReaches() {
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        idle(3000);
        // Throws NullPointerException if the splash started nothing within that time.
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launchCountsAppOpenAndSendsNewUserToSignup() {
        // With no one signed in, launch leads to Signup.
        assertEquals(SignupActivity.class.getName(), launchReaches());
        assertEquals(1, count("ANALYTICS/TOTAL_DATA/APP_OPEN"));
        assertEquals(1, count("ANALYTICS/DATE_WISE/" + TODAY + "/APP_OPEN"));
    }

    @Test
    public void signedInLaunchShowsInterstitialThenMain() {
        signedIn();
        String ads = "ANALYTICS/DATE_WISE/" + TODAY + "/FACEBOOK_ADS/";
        assertEquals(MainActivity.class.getName(), launchReaches());
        // One Audience Network interstitial is requested, shown and completed, each counted under
        // today's date.
        assertEquals(1, count(ads + "ADS_REQUEST"));
        assertEquals(1, count(ads + "ADS_SHOWED"));
        assertEquals(1, count(ads + "AD_COMPLETED"));
        assertEquals(1, count(ads + "INTERSTITIAL_COMPLETED"));
    }

    @Test
    public void adErrorFallsBackToUnityThenToMain() {
        signedIn();
        String unityCompleted = "ANALYTICS/TOTAL_DATA/UNITY_ADS/TOTAL_AD_COMPLETED";
        // When Audience Network loads fail, Unity's ad is completed instead.
        AudienceNetworkAds.failLoads = true;
        assertEquals(MainActivity.class.getName(), launchReaches());
        assertEquals(1, count(unityCompleted));

        UnityAds.failLoads = true;
        assertEquals(MainActivity.class.getName(), launchReaches());
        // The database is not reset between the two launches, so a count still at 1 shows that no
        // ad completed with both networks failing, yet Main still opens.
        assertEquals(1, count(unityCompleted));
    }
}
