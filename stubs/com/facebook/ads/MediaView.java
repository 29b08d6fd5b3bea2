package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the Audience Network ad SDK: the view of an ad's image or icon. */
public class MediaView extends View {
    /**
     * A blank view that draws nothing, unlike the SDK's MediaView, which renders the ad's media.
     */
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
