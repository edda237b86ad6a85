/*
 * Holds one integer, two string lists and sixteen strings read from JSON by Gson. Each
 * @SerializedName key equals its property name, so renaming a Kotlin property leaves the JSON key
 * unchanged.
 */
package com.belmenia.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * bottomLabel and homeHeadColor have no defaults, so the class has no no-arg constructor. Without
 * a registered instance creator, Gson then allocates instances without running the constructor.
 * Keys missing from the JSON leave fields null or 0 instead of the defaults shown here.
 */
data class ColorConfig(
    @SerializedName("morenzhuti")
    val morenzhuti: Int = 0,
    @SerializedName("bottomLabel")
    val bottomLabel: List<String>,
    @SerializedName("rankbg")
    val rankbg: String = "",
    @SerializedName("homeHeadColor")
    val homeHeadColor: List<String>,
    @SerializedName("bgWhite")
    val bgWhite: String = "",
    @SerializedName("textBlack")
    val textBlack: String = "",
    @SerializedName("textGray")
    val textGray: String = "",
    @SerializedName("textModule")
    val textModule: String = "",
    @SerializedName("textSubModule")
    val textSubModule: String = "",
    @SerializedName("tintBlack")
    val tintBlack: String = "",
    @SerializedName("buttonBg")
    val buttonBg: String = "",
    @SerializedName("moduleBg")
    val moduleBg: String = "",
    @SerializedName("mineBg")
    val mineBg: String = "",
    @SerializedName("longinRegisterBg")
    val longinRegisterBg: String = "",
    @SerializedName("feedBackBg")
    val feedBackBg: String = "",
    @SerializedName("requestVideoBg")
    val requestVideoBg: String = "",
    @SerializedName("searchBg")
    val searchBg: String = "",
    @SerializedName("videoBg")
    val videoBg: String = "",
    @SerializedName("dialogBg")
    val dialogBg: String = "",
    @SerializedName("rankTagText")
    val rankTagText: String = ""
)
