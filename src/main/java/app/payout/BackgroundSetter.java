/*
 * Sets a ConstraintLayout's background to a drawable taken from the withdraw activity's resources.
 * The amount and transfer-type listeners use it to mark the selected option.
 */
package app.payout;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.earn.money.online.WithdrawActivity;

public final class BackgroundSetter {
    public static void setLayoutBackground(WithdrawActivity activity, int drawableRes, ConstraintLayout layout) {
        layout.setBackgroundDrawable(activity.getResources().getDrawable(drawableRes));
    }
}
