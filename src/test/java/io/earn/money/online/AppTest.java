/*
 * Holds the setup that the screen tests share. Before each test it empties the database and makes
 * both ad networks fill. Its helpers advance the paused main looper and read database values
 * synchronously by idling until the listener fires. They also seed a signed-in user in both the
 * database and the app's preferences.
 */
package io.earn.money.online;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.facebook.ads.AudienceNetworkAds;
import com.unity3d.ads.UnityAds;

import database.DataSnapshot;
import database.DatabaseError;
import database.FirebaseDb;
import database.ValueEventListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** What the screen tests share: each starts from an empty database, with ads that fill. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Gives slash-separated year, three-letter English month and day, the form that the date-wise
     * analytics paths are checked against.
     */
    static final String TODAY = new SimpleDateFormat("yyyy/MMM/dd", new Locale("EN")).format(new Date());
    @Before
    public void emptyDatabaseAndAdsThatFill() {
        FirebaseDb.reset();
        // Set back before each test because tests that make loads fail leave these static flags
        // set.
        AudienceNetworkAds.failLoads = false;
        UnityAds.failLoads = false;
    }

    static void idle(long millis) {
        // Runs every main-looper task due within that many milliseconds and moves the clock
        // forward, so delayed posts such as ad callbacks fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The value at a path of the app's database, read through its stand-in. */
    static Object value(String path) {
        // A one-element array, because the anonymous listener can't assign a local variable.
        Object[] value = new Object[1];
        FirebaseDb.getInstance("https://rtdb.example/").getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }
        });
        // The listener is called through the main looper, so the value stays null until it idles;
        // a path holding nothing also gives null.
        shadowOf(Looper.getMainLooper()).idle();
        return value[0];
    }

    static long count(String path) {
        Object value = value(path);
        // A missing value counts as 0; longValue truncates, so 150.25 would read as 150.
        return value == null ? 0 : ((Number) value).longValue();
    }

    static SharedPreferences prefs() {
        // The tests read and seed the app's own settings through this file name.
        return RuntimeEnvironment.getApplication().getSharedPreferences("ONLINE_JOB", Context.MODE_PRIVATE);
    }

    /** A user with 150 points in the database, signed in on this device. */
    static String signedIn() {
        String name = "alice";
        Map<String, Object> user = new HashMap<>();
        user.put("USERNAME", name);
        // A plain password, not a hash, which the signup tests use to show that a taken name's
        // record is left untouched.
        user.put("PASSWORD", "secret");
        user.put("POINTS", 150);
        FirebaseDb.getInstance("https://rtdb.example/").getReference("USERS/" + name).set(user);
        // commit writes synchronously, so an activity created next already sees AUTH and USERNAME.
        prefs().edit().putString("AUTH", "true").putString("USERNAME", name).commit();
        return name;
    }
}
