// Stand-in for the Pangle (CSJ) ad SDK, which can't be had here: called members only. Ads never
// fill: every load reports no ad, on the main thread, as the SDK would.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int TITLE_BAR_THEME_LIGHTEN = 0;
    public static final int NETWORK_STATE_WIFI = 4;
    public static final int NETWORK_STATE_3G = 3;
    public static final int VERTICAL = 1;
}
