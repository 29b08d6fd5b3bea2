/*
 * Loads the balance from a database snapshot into MainActivity.balance and both balance labels,
 * then refreshes the captcha. A cancelled read only shows a toast and leaves the balance as it
 * was.
 */
package app.payout;

import android.widget.Toast;

import io.earn.money.online.MainActivity;

import database.ValueEventListener;
import database.DatabaseError;
import database.DataSnapshot;

public class PointsLoadListener implements ValueEventListener {
    public final MainActivity activity;

    public PointsLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Toast.makeText(activity.getApplicationContext(), "Unknown error while loading points", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // The value is read through its string form, so stored 150 and 12.5 both parse;
        // non-numeric text makes Float.valueOf throw NumberFormatException.
        activity.balance = Float.valueOf(snapshot.getValue().toString());
        activity.totalPointsText.setText(activity.balance + " ₹");
        activity.pointsText.setText(activity.balance + " ₹");
        activity.refreshCaptcha();
    }
}
