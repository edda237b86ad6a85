// Stand-in for the Baidu mobads SDK (called members only). No Baidu ad is ever loaded here, so nothing fills.
package com.baidu.mobads.sdk.api;

public final class AdSettings {
    private AdSettings() {}

    /** The stand-in's own version. */
    public static String getSDKVersion() {
        // Always "0.0" here, while the Baidu SDK reports its own version.
        return "0.0";
    }
}
