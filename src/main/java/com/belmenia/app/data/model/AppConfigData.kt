package com.belmenia.app.data.model

/** The root of index.json, the app's remote config. */
data class AppConfigData(
    val color: ColorConfig? = null,
    val apiUrl: ApiUrlConfig? = null,
    val layout: List<String>? = null,
    val channel: List<String>? = null,
    val ranks: List<String>? = null,
    val tishi: String? = null,
    val qianggeng: Int? = null,
    val huancun: Int? = null,
    val qudao: List<QudaoItem>? = null,
    val advertisements: List<AdvertisementConfig>? = null
)
