package j3;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the Play Store's in-app review library: the review service of a package (b).
 * Its connection (a) exists only where the Play Store app is installed; c is the library's logger.
 */
public class g_2 {
    public static final h3.f_2 c = new h3.f_2("ReviewService");

    public final ReviewServiceConnection a;
    public final String b;

    public g_2(Context context) {
        b = context.getPackageName();
        a = playStoreInstalled(context) ? new ReviewServiceConnection() : null;
    }

    private static boolean playStoreInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
