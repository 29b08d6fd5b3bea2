package app.payout;

import android.content.Intent;
import android.widget.Toast;

import io.earn.money.online.MainActivity;
import io.earn.money.online.SignupActivity;

public class ReferCodeListener implements y3.o_2 {
    public final SignupActivity activity;

    public ReferCodeListener(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(y3.a_2 error) {
        Toast.makeText(activity.getApplicationContext(), "Unknown error occurred", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void b(androidx.appcompat.widget.m_2 snapshot) {
        if (!snapshot.i()) {
            Toast.makeText(activity.getApplicationContext(), "Refer Code is Invalid", Toast.LENGTH_SHORT).show();
        }
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
