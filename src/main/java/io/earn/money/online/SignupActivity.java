/*
 * Collects a username, password and optional refer code, validates them when the sign-up button is
 * tapped, then takes one of two paths. For "admin" it schedules AdminPasswordCheckRunnable; for
 * anyone else it reads that user's node under USERS once and passes the snapshot to
 * SignupResultListener. Both receive this activity, and the values are stored on its public fields
 * before either path starts.
 */
package io.earn.money.online;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;


import app.payout.AdminPasswordCheckRunnable;
import app.payout.SignupResultListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import database.DbReference;
import database.FirebaseDb;

public class SignupActivity extends Activity {
    /** A character that a database key may hold. */
    static final String KEY_CHARACTER = "[^.#$\\[\\]/\\x00-\\x1F\\x7F]";

    public DbReference analyticsRef;

    public DbReference usersRef;

    public EditText usernameField, passwordField, referField;

    public CardView signupButton;

    public String username, password, referCode, date;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.DARK));
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The English locale keeps the month abbreviation the same whatever the device language,
        // so a given day always produces the same text.
        date = new SimpleDateFormat("yyyy/MMM/dd", new Locale("EN")).format(new Date());
        signupButton = findViewById(R.id.BTN_SIGNUP);
        usernameField = findViewById(R.id.ET_USERNAME);
        passwordField = findViewById(R.id.ET_PASSWORD);
        referField = findViewById(R.id.ET_REFER);
        usersRef = FirebaseDb.getInstance("https://rtdb.example/").getReference("USERS");
        analyticsRef = FirebaseDb.getInstance("https://rtdb.example/").getReference("ANALYTICS");
        signupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lowercasing first means "Admin" or "ADMIN" also reaches the admin branch, and
                // the USERS key looked up is the same regardless of case.
                username = usernameField.getText().toString().toLowerCase();
                password = passwordField.getText().toString();
                referCode = referField.getText().toString();
                // Checks run in order and only the first failure shows a toast. KEY_CHARACTER
                // rejects . # $ [ ] / and the control characters 0x00–0x1F and 0x7F, and + needs
                // at least one character. A username made only of spaces passes both the empty
                // check and the pattern.
                if (username.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please enter username", Toast.LENGTH_SHORT).show();
                } else if (password.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please enter password", Toast.LENGTH_SHORT).show();
                } else if (!username.matches(KEY_CHARACTER + "+")) {
                    Toast.makeText(getApplicationContext(), "Username can't contain . # $ [ ] or /", Toast.LENGTH_SHORT).show();
                } else if (!referCode.matches(KEY_CHARACTER + "*")) {
                    // Reached only when the code has a disallowed character. With * an empty refer
                    // code matches, so the field is optional.
                    Toast.makeText(getApplicationContext(), "Refer Code is Invalid", Toast.LENGTH_SHORT).show();
                } else if (username.equals("admin")) {
                    // The admin branch skips the USERS lookup; the Handler posts to the current
                    // thread's looper and runs the check 1500 ms later.
                    new Handler().postDelayed(new AdminPasswordCheckRunnable(SignupActivity.this), 1500);
                } else {
                    usersRef.child(username).addListenerForSingleValueEvent(new SignupResultListener(SignupActivity.this));
                }
            }
        });
    }
}
