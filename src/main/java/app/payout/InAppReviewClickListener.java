package app.payout;

import android.content.Context;
import android.view.View;

import io.earn.money.online.MainActivity;

public class InAppReviewClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public InAppReviewClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Context applicationContext = activity.getApplicationContext();
        Context appContext = applicationContext.getApplicationContext();
        Context context = appContext != null ? appContext : applicationContext;
        j3.d_2 manager = new j3.d_2(new j3.g_2(context));
        j3.g_2 reviewService = manager.a;
        h3.f_2 logger = j3.g_2.c;
        logger.d("requestInAppReview (%s)", reviewService.b);
        m3.k_2 request;
        // Without the official Play Store the review request fails right away
        if (reviewService.a == null) {
            logger.b("Play Store app is either not installed or not the official version");
            e3.a_2 reviewError = new e3.a_2(-1, 1);
            request = new m3.k_2<>();
            request.d(reviewError);
        } else {
            m3.i_2 taskSource = new m3.i_2();
            reviewService.a.b(new e3.g_2(reviewService, taskSource, taskSource), taskSource);
            request = taskSource.a;
        }
        request.a(new w3.s_2(this, manager));
    }
}
