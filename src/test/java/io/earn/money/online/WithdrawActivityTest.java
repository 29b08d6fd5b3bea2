/*
 * Opens the Withdraw screen with a given balance as its POINTS extra. It checks the choice
 * buttons, the order of the input checks, the payout write and exit, and the closing ad on back.
 * Results are read from toasts, views and the database.
 */
package io.earn.money.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.ads.AudienceNetworkAds;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.Map;

public class WithdrawActivityTest extends AppTest {
    /**
     * Order matters: index i pairs with the hints, wordings and highlight strings that the tests
     * list.
     */
    private static final int[] TYPES = {R.id.BTN_BANK, R.id.BTN_UPI, R.id.BTN_PAYTM, R.id.BTN_PAYPAL};
    private static final int[] AMOUNTS = {R.id.BTN_1000, R.id.BTN_2500, R.id.BTN_5000, R.id.BTN_10000};
    private String name;

    private WithdrawActivity withdraw(float balance) {
        name = signedIn();
        // Only the extra sets the shown balance; the database still holds signedIn's 150.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class).putExtra("POINTS", balance);
        return Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
    }

    /** Whether each of the buttons shows as selected, in their order. */
    private static String highlighted(WithdrawActivity activity, int[] buttons) {
        StringBuilder selected = new StringBuilder();
        for (int id : buttons) {
            // A button counts as selected when its background was made from point_bg.
            int drawn = shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
            selected.append(drawn == R.drawable.point_bg ? '1' : '0');
        }
        return selected.toString();
    }

    private static String submit(WithdrawActivity activity) {
        activity.findViewById(R.id.BTN_WITHDRAW).performClick();
        // If a tap shows no toast, this still returns the previous one.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void choicesSetHintOrAmountAndHighlightTheTappedOne() {
        WithdrawActivity activity = withdraw(600f);
        assertEquals("600.0 ₹", ((TextView) activity.findViewById(R.id.TXT_POINTS)).getText().toString());
        String[] hints = {"Enter Bank Account Number", "Enter UPI Id", "Enter Paytm Number", "Enter Paypal Email ID"};
        // Exactly one button is highlighted: the last one tapped.
        String[] selected = {"1000", "0100", "0010", "0001"};
        for (int i = 0; i < 4; i++) {
            activity.findViewById(TYPES[i]).performClick();
            assertEquals(hints[i], ((EditText) activity.findViewById(R.id.ET_ID)).getHint().toString());
            assertEquals(selected[i], highlighted(activity, TYPES));
        }
        // BTN_1000 sets 500.0, BTN_2500 sets 1000.0, BTN_5000 sets 2500.0 and BTN_10000 sets
        // 5000.0.
        String[] amounts = {"500.0", "1000.0", "2500.0", "5000.0"};
        for (int i = 0; i < 4; i++) {
            activity.findViewById(AMOUNTS[i]).performClick();
            assertEquals("WITHDRAW " + amounts[i] + " ₹", ((TextView) activity.findViewById(R.id.TXT_WITHDRAW)).getText().toString());
            assertEquals(selected[i], highlighted(activity, AMOUNTS));
        }
    }

    @Test
    public void withdrawChecksTypeAmountIdAndBalanceInTurn() {
        WithdrawActivity activity = withdraw(600f);
        // The checks run type, then amount, then ID, then balance, and each message appears only
        // once the earlier checks pass.
        assertEquals("Please select transfer type", submit(activity));
        activity.findViewById(R.id.BTN_BANK).performClick();
        assertEquals("Please select amount", submit(activity));
        activity.findViewById(R.id.BTN_2500).performClick();
        String[] wording = {"Please enter Bank Account Number", "Please enter UPI ID", "Please enter Paytm Number", "Please enter Paypal Email ID"};
        for (int i = 0; i < 4; i++) {
            activity.findViewById(TYPES[i]).performClick();
            // The missing-ID wording follows the selected type.
            assertEquals(wording[i], submit(activity));
        }
        ((EditText) activity.findViewById(R.id.ET_ID)).setText("someone@example.com");
        // BTN_2500 asks for 1000.0, more than the 600 balance.
        assertEquals("Insufficient Balance", submit(activity));
        idle(3000);
        // Even after 3000 ms, nothing was written under WITHDRAWS.
        assertEquals(null, value("WITHDRAWS/" + name));
    }

    @Test
    public void payoutIsWrittenAndTheAppExits() {
        WithdrawActivity activity = withdraw(600f);
        activity.findViewById(R.id.BTN_PAYTM).performClick();
        // Sets 500.0, within the 600 balance.
        activity.findViewById(R.id.BTN_1000).performClick();
        ((EditText) activity.findViewById(R.id.ET_ID)).setText("9876543210");
        activity.findViewById(R.id.BTN_WITHDRAW).performClick();
        SecurityManager before = System.getSecurityManager();
        // Lets every other permission through but turns System.exit into a SecurityException, so
        // the exit surfaces from idle instead of ending the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            idle(2000);
            fail("the app should exit after the payout");
        } catch (SecurityException expected) {
            assertEquals("exit 1", expected.getMessage());
        } finally {
            // Restored so that later tests run without the hook.
            System.setSecurityManager(before);
        }
        Map<String, Object> payouts = (Map<String, Object>) value("WITHDRAWS/" + name);
        assertEquals(1, payouts.size());
        // A single entry under a generated 20-character key.
        assertEquals(20, payouts.keySet().iterator().next().length());
        // AMOUNT is stored as the text "500.0", and the type is named in capitals.
        assertEquals(Map.of("AMOUNT", "500.0", "TYPE", "PAYTM", "ID", "9876543210"), payouts.values().iterator().next());
        // 600 from the extra minus 500 gives 100.0, so the new balance comes from the extra, not
        // from the 150 in the database.
        assertEquals(100.0, ((Number) value("USERS/" + name + "/POINTS")).doubleValue(), 0);
        assertEquals("Payout Successfully. Please Reopen App", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backArrowShowsTheAdThenCloses() {
        WithdrawActivity activity = withdraw(150f);
        activity.findViewById(R.id.BTN_BACK).performClick();
        // The tap alone doesn't close the screen; it finishes once the ad's callbacks run.
        assertFalse(activity.isFinishing());
        idle(100);
        assertTrue(activity.isFinishing());
        assertEquals(1, count("ANALYTICS/TOTAL_DATA/FACEBOOK_ADS/TOTAL_AD_COMPLETED"));
    }

    @Test
    public void systemBackFallsBackToUnitysAdThenToNone() {
        AudienceNetworkAds.failLoads = true;
        WithdrawActivity activity = withdraw(150f);
        // Gives the back ad time to load before it is needed.
        idle(100);
        activity.onBackPressed();
        idle(100);
        assertTrue(activity.isFinishing());
        assertEquals(1, count("ANALYTICS/TOTAL_DATA/UNITY_ADS/TOTAL_AD_COMPLETED"));

        UnityAds.failLoads = true;
        activity = withdraw(150f);
        idle(100);
        activity.onBackPressed();
        idle(100);
        assertTrue(activity.isFinishing());
        // The database is not reset in between, so a count still at 1 means no ad completed with
        // both networks failing, yet the screen still closes.
        assertEquals(1, count("ANALYTICS/TOTAL_DATA/UNITY_ADS/TOTAL_AD_COMPLETED"));
    }

    @Test
    public void openedWithoutBalanceTellsTheErrorAndCloses() {
        // Started with no POINTS extra.
        WithdrawActivity activity = Robolectric.setupActivity(WithdrawActivity.class);
        assertEquals("Unknown error occurred", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void policyOpensThePayoutPolicyPage() {
        WithdrawActivity activity = withdraw(150f);
        activity.findViewById(R.id.BTN_POLICY).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/payout-policy", view.getDataString());
    }
}
