package app.payout;

import android.view.View;
import android.widget.Toast;

import androidx.activity.f_2;

import utilities.Preconditions;
import utilities.PushIdGenerator;
import io.earn.money.online.WithdrawActivity;
import keys.ChildPath;
import database.DbNode;
import database.DbReference;

import java.util.HashMap;
import java.util.Random;

public class PayoutTask implements Runnable
{
    public final WithdrawActivity activity;

    public PayoutTask(WithdrawActivity paramWithdrawActivity)
    {
        this.activity = paramWithdrawActivity;
    }

    @Override
    public void run()
    {
        HashMap localHashMap = new HashMap();
        WithdrawActivity localWithdrawActivity = this.activity;
        localHashMap.put("AMOUNT", localWithdrawActivity.points +"");
        localHashMap.put("TYPE", localWithdrawActivity.title);
        localHashMap.put("ID", localWithdrawActivity.message);
        DbNode node = this.activity.usersRef.child("WITHDRAWS").child(this.activity.username);
        long l = node.reference.database.timestamp();
        Random rng = PushIdGenerator.rng;
        boolean duplicate;
        char[] nextPushId;
        // Build a time-ordered 20 character key: 8 timestamp chars followed by 12 random chars
        synchronized (PushIdGenerator.class) {
            if (l == PushIdGenerator.lastPushTime) {
                duplicate = true;
            } else {
                duplicate = false;
            }
            PushIdGenerator.lastPushTime = l;
            char[] chars = new char[8];
            for (int i = 7; i >= 0; i--) {
                chars[i] = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz".charAt((int)(l % 64L));
                l /= 64L;
            }
            Preconditions.check(l == 0L, "");
            StringBuilder builder = new StringBuilder(20);
            builder.append(chars);
            if (!duplicate) {
                for (int i = 0; i < 12; i++) {
                    PushIdGenerator.lastRandChars[i] = PushIdGenerator.rng.nextInt(64);
                }
            }
            else {
                for (int i = 11; i >= 0; i--) {
                    if (PushIdGenerator.lastRandChars[i] != 63) {
                        PushIdGenerator.lastRandChars[i]++;
                        break;
                    } else {
                        PushIdGenerator.lastRandChars[i] = 0;
                    }
                }
            }

            for (int i = 0;  i < 12; i++) {
                builder.append("-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz".charAt(PushIdGenerator.lastRandChars[i]));
            }

            Preconditions.check(builder.length() == 20, "");
            nextPushId = builder.toString().toCharArray();
        }

        ChildPath localChildPath = ChildPath.of(new String(nextPushId));

        new DbReference(node.reference, node.path.child(localChildPath)).set(localHashMap);

        localWithdrawActivity = this.activity;
        StringBuilder localStringBuilder = f_2.a("USERS/");
        localStringBuilder.append(this.activity.username);
        DbReference localDbReference = localWithdrawActivity.usersRef.child(localStringBuilder.toString()).child("POINTS");
        localWithdrawActivity = this.activity;

        localDbReference.set(localWithdrawActivity.pointsValue - localWithdrawActivity.points);

        Toast.makeText(this.activity.getApplicationContext(), "Payout Successfully. Please Reopen App", Toast.LENGTH_SHORT).show();
        this.activity.progressLayout.setVisibility(View.GONE);
        System.exit(1);
    }
}
