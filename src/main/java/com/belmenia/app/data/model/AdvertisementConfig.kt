package com.belmenia.app.data.model

/** One entry of the config's advertisements: which ad kinds run, and the reward rules. */
data class AdvertisementConfig(
    val tuiguangmiaoshu: String? = null,
    val tuiguangmiantian: Int? = null,
    val splash: Int? = null,
    val interstitial: Int? = null,
    val native: Int? = null,
    val rewardVideo: Int? = null,
    val rewardVideoCount: Int? = null,
    val jili: List<JiliItem>? = null,
    val jilixiazaici: Int? = null,
    val jilizuixiaojiange: Int? = null,
    val xiazaizuixiaojiange: Int? = null,
    val playViewEveryTimePeriods: String? = null
)
