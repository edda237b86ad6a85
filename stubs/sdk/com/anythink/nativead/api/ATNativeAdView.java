// Stand-in for the AnyThink ad SDK's native-ad container, which can't be had here: a plain
// FrameLayout, so that the layouts that hold one inflate. No ad is ever rendered into it.
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ATNativeAdView extends FrameLayout {
    public ATNativeAdView(Context context) {
        super(context);
    }

    public ATNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
