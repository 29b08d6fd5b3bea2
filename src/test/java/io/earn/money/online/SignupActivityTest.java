/*
 * Fills and submits the sign-up form with different inputs, then checks which screen opens, which
 * toast shows, and what the database and preferences hold afterwards. It also checks that
 * passwords are stored only as hashes that PasswordHasher can verify.
 */
package io.earn.money.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import app.payout.PasswordHasher;

import database.FirebaseDb;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

public class SignupActivityTest extends AppTest {

    /** Fills the form, taps SIGN UP, and gives the screen that it then starts, if any. */
    private static Intent signUp(String username, String password, String referCode, long wait) {
        // setupActivity takes the screen through create, start and resume, so the form's views and
        // click handlers exist.
        SignupActivity activity = Robolectric.setupActivity(SignupActivity.class);
        ((EditText) activity.findViewById(R.id.ET_USERNAME)).setText(username);
        ((EditText) activity.findViewById(R.id.ET_PASSWORD)).setText(password);
        ((EditText) activity.findViewById(R.id.ET_REFER)).setText(referCode);
        activity.findViewById(R.id.BTN_SIGNUP).performClick();
        // Callers pass 2000 ms for the admin name and 100 ms otherwise, which gives the admin's
        // chain of database callbacks time to finish.
        idle(wait);
        // Null when the tap started nothing, which the refusal test asserts.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void signUpWritesUserCountsItAndOpensMain() {
        String name = "bob";
        Intent next = signUp(name, "secret", "", 100);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Map.of equality means the record holds exactly these keys apart from PASSWORD, with
        // POINTS as the integer 150.
        assertEquals(Map.of("USERNAME", name, "POINTS", 150), withoutPassword(name, "secret"));
        assertEquals(1, count("ANALYTICS/TOTAL_DATA/TOTAL_USERS"));
        // Also counted under today's date-wise branch.
        assertEquals(1, count("ANALYTICS/DATE_WISE/" + TODAY + "/TOTAL_USERS"));
        assertEquals(name, prefs().getString("USERNAME", ""));
        assertEquals("true", prefs().getString("AUTH", ""));
    }

    /** The user's record with its password taken out, once that is checked to be kept only as a hash. */
    private static Map<String, Object> withoutPassword(String name, String password) {
        // Copied into a new map, so removing PASSWORD leaves the map read from the database as it
        // was.
        Map<String, Object> user = new HashMap<>((Map<String, Object>) value("USERS/" + name));
        String stored = (String) user.remove("PASSWORD");
        // A stored value equal to the typed password would mean it was saved as typed.
        assertNotEquals(password, stored);
        assertTrue(PasswordHasher.matches(password, stored));
        return user;
    }

    @Test
    public void referCodeGivesBothUsersTheBonusOrIsToldInvalid() {
        String referrer = signedIn();
        Intent next = signUp("bob", "secret", referrer, 100);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The referrer's seeded 150 and the new user's 150 each gain 250, giving 400 for both.
        assertEquals(400, count("USERS/" + referrer + "/POINTS"));
        assertEquals(400, count("USERS/bob/POINTS"));

        // An unknown refer code only warns: sign-up still goes on to Main, and carol keeps the
        // base 150.
        next = signUp("carol", "secret", "nobody", 100);
        assertEquals("Refer Code is Invalid", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(150, count("USERS/carol/POINTS"));
    }

    @Test
    public void emptyFieldsTakenNameAndWrongAdminPasswordAreRefused() {
        assertNull(signUp("", "secret", "", 100));
        assertEquals("Please enter username", ShadowToast.getTextOfLatestToast());
        assertNull(signUp("bob", "", "", 100));
        assertEquals("Please enter password", ShadowToast.getTextOfLatestToast());
        // These characters are not allowed in Realtime Database keys, so such a name is refused
        // before any write.
        assertNull(signUp("bob.smith", "secret", "", 100));
        assertEquals("Username can't contain . # $ [ ] or /", ShadowToast.getTextOfLatestToast());
        // A refer code holding those characters is refused outright, unlike an unknown one, so no
        // Main screen starts.
        assertNull(signUp("bob", "secret", "alice.smith", 100));
        assertEquals("Refer Code is Invalid", ShadowToast.getTextOfLatestToast());
        // None of the four refused attempts wrote a record for bob.
        assertNull(value("USERS/bob"));
        String taken = signedIn();
        assertNull(signUp(taken, "other", "", 100));
        assertEquals("Username already taken", ShadowToast.getTextOfLatestToast());
        // The existing record keeps signedIn's plain "secret", so a taken name overwrites nothing.
        assertEquals("secret", value("USERS/" + taken + "/PASSWORD"));
        // A wrong admin password also needs the 2000 ms wait, since the check runs through several
        // callbacks.
        assertNull(signUp("admin", "guess", "", 2000));
        assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adminWithRightPasswordIsWrittenAfreshAndOpensMain() {
        // A stale field under admin shows that the record is replaced whole.
        FirebaseDb.getInstance("https://rtdb.example/").getReference("USERS/admin/OLD").set("stale");
        Intent next = signUp("admin", "ADMIN_PASSWORD", "", 2000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // OLD is gone and RATE_US is true, matching what AdminAccountResetListener writes.
        assertEquals(Map.of("USERNAME", "admin", "POINTS", 150, "RATE_US", true), withoutPassword("admin", "ADMIN_PASSWORD"));
        assertEquals("admin", prefs().getString("USERNAME", ""));
    }
}
