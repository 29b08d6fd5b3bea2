package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/** Stand-in for the Audience Network ad SDK: the ad-choices mark of a native ad. */
public class AdOptionsView extends TextView {
    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout layout) {
        super(context);
        // Ignores the ad and layout and shows fixed text, unlike the SDK's view, which shows the
        // ad-choices icon for that ad.
        setText("AdChoices");
    }
}
