/*
 * Sets the Main screen's rate button from a database read: shown when nothing is stored at the
 * listened path, gone when anything is.
 */
package app.payout;

import android.view.View;

import io.earn.money.online.MainActivity;

import database.ValueEventListener;
import database.DatabaseError;
import database.DataSnapshot;

public class RateButtonVisibilityListener implements ValueEventListener {
    public final MainActivity activity;

    public RateButtonVisibilityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if (!snapshot.exists()) {
            activity.rateButton.setVisibility(View.VISIBLE);
        } else {
            activity.rateButton.setVisibility(View.GONE);
        }
    }

    /**
     * A cancelled read leaves the button as it was.
     */
    @Override
    public void onCancelled(DatabaseError error) {
    }
}
