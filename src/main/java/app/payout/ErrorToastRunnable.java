/*
 * Posted as a Runnable for InAppReviewClickListener, and reaches MainActivity through that owner.
 * It hides the rate button and the progress overlay, then shows a generic error toast.
 */
package app.payout;

import android.view.View;
import android.widget.Toast;

public class ErrorToastRunnable implements Runnable {
    public final InAppReviewClickListener owner;

    public ErrorToastRunnable(InAppReviewClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.rateButton.setVisibility(View.GONE);
        owner.activity.progressLayout.setVisibility(View.GONE);
        Toast.makeText(owner.activity.getApplicationContext(), "Unknown error occurred", Toast.LENGTH_SHORT).show();
    }
}
