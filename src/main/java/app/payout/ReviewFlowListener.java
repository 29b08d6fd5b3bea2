/*
 * Receives the result of asking Play for review info. On failure it posts ErrorToastRunnable to
 * the UI thread and stops; on success it launches the review flow on the owner's activity and,
 * once that flow completes, sets RATE_US to true on the user's record.
 */
package app.payout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

public class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    public final InAppReviewClickListener owner;
    public final ReviewManager manager;

    public ReviewFlowListener(InAppReviewClickListener owner, ReviewManager manager) {
        this.owner = owner;
        this.manager = manager;
    }

    @Override
    public void onComplete(Task<ReviewInfo> request) {
        if (!request.isSuccessful()) {
            owner.activity.runOnUiThread(new ErrorToastRunnable(owner));
            return;
        }
        manager.launchReviewFlow(owner.activity, request.getResult()).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> flow) {
                // This runs whether or not the flow's task succeeded.
                owner.activity.userRef.child("RATE_US").set(true);
            }
        });
    }
}
