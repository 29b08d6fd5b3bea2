/*
 * Opens a Telegram invite link with an ACTION_VIEW intent. If starting the activity throws, for
 * example ActivityNotFoundException when no app can handle the link, it shows a toast instead.
 */
package app.payout;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import io.earn.money.online.MainActivity;

public class TelegramClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public TelegramClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/+exampleInvite"));
            activity.startActivity(intent);
        } catch (Exception ignored) {
            Toast.makeText(activity.getApplicationContext(), "Telegram is not Installed in your device", Toast.LENGTH_SHORT).show();
        }
    }
}
