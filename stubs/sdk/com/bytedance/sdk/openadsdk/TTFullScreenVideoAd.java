// Stand-in for the Pangle (CSJ) ad SDK, which can't be had here: called members only. Ads never
// fill: every load reports no ad, on the main thread, as the SDK would.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTFullScreenVideoAd {
    interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onSkippedVideo();

        void onVideoComplete();
    }

    interface Ecpm {
        String getEcpm();

        String getSdkName();

        String getSlotId();
    }

    interface MediationManager {
        Ecpm getShowEcpm();
    }

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity);

    MediationManager getMediationManager();
}
