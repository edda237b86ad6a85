package com.belmenia.app

/** The ad slots this build asks the ad SDK for. */
object ChannelConfig {
    /**
     * One slot per ad kind: splash, full-screen and rewarded.
     */
    const val AD_CODE_ID_SPLASH = "splash_main"
    const val AD_CODE_ID_FULLSCREEN = "fullscreen_main"
    const val AD_CODE_ID_REWARD = "reward_main"
}
