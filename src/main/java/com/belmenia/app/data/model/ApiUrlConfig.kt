/*
 * Holds a remote configuration object that Gson fills from JSON. Each property is bound to a JSON
 * key through its SerializedName annotation, so the Kotlin name and the wire key can differ, as
 * with latestApkURL becoming apkUrl.
 */
package com.belmenia.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can use. A key missing from the JSON then leaves its text field as an empty string and its
 * numeric field as 0. Renaming a property is harmless, but changing an annotation string stops
 * that key from being read.
 */
data class ApiUrlConfig(
    @SerializedName("latestApkURL")
    val apkUrl: String = "",

    @SerializedName("officialWebsite")
    val appGuangwang: String = "",

    @SerializedName("beifenyuming")
    val backupDomain: String = "",

    @SerializedName("resourceURL")
    val coverImageUrl: String = "",

    @SerializedName("huiyuanurl")
    val memberUrl: String = "",

    @SerializedName("lunbotuurl")
    val bannerUrl: String = "",

    @SerializedName("manhuatuurl")
    val mangaImageUrl: String = "",

    @SerializedName("otherURL")
    val otherUrl: String = "",

    @SerializedName("tuerror")
    val imageError: String = "",

    @SerializedName("latestVersion")
    val latestVersion: String = "",

    @SerializedName("notice")
    val notice: String = "",

    @SerializedName("openNotice")
    val openNotice: String = "",

    @SerializedName("openNoticeCiShu")
    val openNoticeCiShu: Int = 0,

    @SerializedName("xiazaixiancheng")
    val xiazaixiancheng: Int = 0,

    @SerializedName("firstInstallNotice")
    val firstInstallNotice: String = "",

    @SerializedName("feedbackURL")
    val feedbackURL: String = "",

    @SerializedName("adFreeVersion")
    val adFreeVersion: String = "",

    @SerializedName("adFreeChannel")
    val adFreeChannel: String = "",

    @SerializedName("bofangyeguanggaotishi")
    val bofangyeguanggaotishi: String = "",

    @SerializedName("yincangvidlist")
    val yincangvidlist: String = "",

    @SerializedName("yincangvidmiaoshu")
    val yincangvidtianshu: String = "",

    @SerializedName("textURL")
    val textUrl: String = ""
)
