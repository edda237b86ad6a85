// Stand-in for the Pangle (CSJ) ad SDK, which can't be had here: called members only. Ads never
// fill: every load reports no ad, on the main thread, as the SDK would.
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public abstract class TTCustomController {
    public boolean alist() {
        return true;
    }

    public Map<String, String> userPrivacyConfig() {
        return null;
    }
}
