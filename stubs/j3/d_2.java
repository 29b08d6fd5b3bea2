package j3;

import android.app.Activity;

/** Stand-in for the Play Store's in-app review library: the review manager; a is its review service. */
public class d_2 {
    public final g_2 a;

    public d_2(g_2 a) {
        this.a = a;
    }

    /** Shows the review flow that a request gave; here it completes at once. */
    public m3.k_2<Void> launchReviewFlow(Activity activity, Object reviewInfo) {
        m3.k_2<Void> flow = new m3.k_2<>();
        flow.complete(null);
        return flow;
    }
}
