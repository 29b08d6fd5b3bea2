/*
 * Submits a withdrawal for the withdraw screen's user. A map of amount (as text), transfer type
 * and account id is stored under WITHDRAWS/<username> at a new time-ordered key. Then the reduced
 * balance is written to the user's POINTS and the process exits. Key generation reads and updates
 * PushIdGenerator's shared lastPushTime and lastRandChars, so it holds that class's lock.
 */
package app.payout;

import android.view.View;
import android.widget.Toast;

import utilities.Preconditions;
import utilities.PushIdGenerator;
import io.earn.money.online.WithdrawActivity;
import keys.ChildPath;
import database.DbNode;
import database.DbReference;

import java.util.HashMap;

public class PayoutTask implements Runnable
{
    public final WithdrawActivity activity;

    public PayoutTask(WithdrawActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        HashMap<String, Object> withdrawal = new HashMap<>();
        withdrawal.put("AMOUNT", activity.amount +"");
        withdrawal.put("TYPE", activity.transferType);
        withdrawal.put("ID", activity.accountId);
        DbNode node = activity.usersRef.child("WITHDRAWS").child(activity.username);
        long time = node.repo.database.timestamp();
        boolean duplicate;
        String nextPushId;
        // Build a time-ordered 20 character key: 8 timestamp chars followed by 12 random chars
        synchronized (PushIdGenerator.class) {
            // Keys made in the same millisecond reuse the last random part plus one, so they still
            // sort in creation order.
            duplicate = time == PushIdGenerator.lastPushTime;
            PushIdGenerator.lastPushTime = time;
            char[] chars = new char[8];
            // Base-64 digits are written from the right: time 65 puts alphabet[1], '0', at index 7
            // and again at index 6, and leaves '-' everywhere else, giving ------00.
            for (int i = 7; i >= 0; i--) {
                chars[i] = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz".charAt((int)(time % 64L));
                time /= 64L;
            }
            // Fails when time needs more than 8 digits, that is, when it is 2^48 or more.
            Preconditions.check(time == 0L, "");
            StringBuilder builder = new StringBuilder(20);
            builder.append(chars);
            if (!duplicate) {
                for (int i = 0; i < 12; i++) {
                    PushIdGenerator.lastRandChars[i] = PushIdGenerator.rng.nextInt(64);
                }
            }
            else {
                // Adds one with carry: [.., 5, 63] becomes [.., 6, 0].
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
            nextPushId = builder.toString();
        }

        ChildPath pushKey = ChildPath.of(nextPushId);

        new DbReference(node.repo, node.path.child(pushKey)).set(withdrawal);

        // Uses the activity's cached balance, not a value read back from the database.
        activity.usersRef.child("USERS/" + activity.username).child("POINTS").set(activity.balance - activity.amount);

        Toast.makeText(activity.getApplicationContext(), "Payout Successfully. Please Reopen App", Toast.LENGTH_SHORT).show();
        activity.progressLayout.setVisibility(View.GONE);
        System.exit(1);
    }
}
