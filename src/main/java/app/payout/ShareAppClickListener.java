/*
 * Opens the system share sheet with an invitation text. The text carries a store link built from
 * this app's package name and the user's username as the referral code.
 */
package app.payout;

import android.content.Intent;
import android.view.View;

import io.earn.money.online.MainActivity;

public class ShareAppClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ShareAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String packageName = activity.getApplicationContext().getPackageName();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/*");
        // The username serves as the referral code because ReferCodeListener looks the entered
        // code up as a child of usersRef.
        intent.putExtra(Intent.EXTRA_TEXT,
                "HELLO! I am using *Online Job* App to make money. " +
                "I think you also wanna try this awesome app for making money. if you are download this app " +
                "using my *REFERRAL CODE* then both of us get *250 Points* for free. \n\nHere is a URL to Download app :- \nhttps://play.google.com/store/apps/details?id=" + packageName +
                " \n\n*My Referral Code is :- " + activity.username + "* \n\n*NOTICE :-* _Use my referral code for bonus. If you didn't use than we will not get any bonus._");

        intent.putExtra(Intent.EXTRA_TITLE, "Introducing content previews");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // createChooser always shows the app picker instead of going to a default app; the null
        // argument leaves the picker without a title.
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
