/*
 * Holds one playable entry, which Gson reads from JSON under the same key names. It is parcelable
 * so it can be passed between Android components.
 */
package com.belmenia.app.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayUrl(
    @SerializedName("name")
    val name: String? = null,  // 默认为null，以防为空
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("beizhu")
    val beizhu: String? = null,
    @SerializedName("ji")
    val ji: Int?
):Parcelable
