/*
 * Each pass builds the named activity with the intent that started it, runs it through resume and
 * gives the main looper 10 seconds. It then follows the next activity that screen started. The
 * walk ends when nothing was started or the started intent has no component.
 */
package io.earn.money.online;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app in Robolectric, its host here, from the launcher activity that the manifest declares,
 * follows the screens that it starts, and prints the one it reaches. Not a test: run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Built from the manifest's launcher entry, so the first screen is whichever activity that
        // entry names.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        String reached;
        do {
            reached = intent.getComponent().getClassName();
            System.out.println("Screen: " + reached);
            // Passing the intent keeps extras such as POINTS for the next screen.
            Activity activity = Robolectric.buildActivity(Class.forName(reached).asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() != null);
        // Prints only the simple class name, after the last dot.
        System.out.println("Reached: " + reached.substring(reached.lastIndexOf('.') + 1));
    }
}
