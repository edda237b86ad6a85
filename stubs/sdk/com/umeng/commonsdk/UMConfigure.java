// Stand-in for the Umeng analytics SDK, which can't be had here: preInit records the key and
// channel and sends nothing anywhere.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    private static String appKey;
    private static String channel;

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }

    public static boolean isPreInit() {
        return appKey != null;
    }
}
