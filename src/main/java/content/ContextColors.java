package content;

import android.content.Context;

public final class ContextColors {
    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
