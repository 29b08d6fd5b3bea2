package j3;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Play Store's in-app review library: the connection to the Play Store's review service. */
public class ReviewServiceConnection {
    /** Sends the request; the service answers it on the main thread. */
    public void b(e3.g_2 request, m3.i_2 taskSource) {
        new Handler(Looper.getMainLooper()).post(request);
    }
}
