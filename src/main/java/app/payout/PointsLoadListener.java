package app.payout;

import android.widget.Toast;

import io.earn.money.online.MainActivity;

public class PointsLoadListener implements y3.o_2 {
    public final MainActivity activity;

    public PointsLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(y3.a_2 error) {
        Toast.makeText(activity.getApplicationContext(), "Unknown error while loading points", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void b(androidx.appcompat.widget.m_2 snapshot) {
        activity.balance = Float.valueOf(((l4.i_2) snapshot.o).n.getValue().toString());
        activity.totalPointsText.setText(activity.balance + " ₹");
        activity.pointsText.setText(activity.balance + " ₹");
        activity.refreshCaptcha();
    }
}
