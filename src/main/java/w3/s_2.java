package w3;

import app.payout.ErrorToastRunnable;
import app.payout.InAppReviewClickListener;

public class s_2 implements m3.OnCompleteListener {
    public final InAppReviewClickListener owner;
    public final j3.d_2 manager;

    public s_2(InAppReviewClickListener owner, j3.d_2 manager) {
        this.owner = owner;
        this.manager = manager;
    }

    @Override
    public void onComplete(m3.k_2 request) {
        if (!request.isSuccessful()) {
            owner.activity.runOnUiThread(new ErrorToastRunnable(owner));
            return;
        }
        manager.launchReviewFlow(owner.activity, request.getResult()).a(new m3.OnCompleteListener<Void>() {
            @Override
            public void onComplete(m3.k_2<Void> flow) {
                owner.activity.userRef.child("RATE_US").set(true);
            }
        });
    }
}
