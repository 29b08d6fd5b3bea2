/*
 * Starts the Play in-app review flow on a click. It creates a ReviewManager from the application
 * context and gives both this listener and the manager to ReviewFlowListener, which receives the
 * request's completion.
 */
package app.payout;

import android.view.View;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import io.earn.money.online.MainActivity;

public class InAppReviewClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public InAppReviewClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ReviewManager manager = ReviewManagerFactory.create(activity.getApplicationContext());
        // Without the official Play Store the review request fails right away
        manager.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener(this, manager));
    }
}
