/*
 * Holds one search result as an immutable data record that can be put in a Bundle or Intent, since
 * Parcelize generates its Parcel write and read code.
 */
package com.belmenia.app.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property is non-null, so a value must be supplied for each one whenever an instance is
 * built.
 */
@Parcelize
data class SearchResult(
    val chuli: Int,
    val score: String,
    val classz: String,
    val region: String,
    val year: String,
    val createdtime: String,
    val description: String,
    val fengmiantu: String,
    val fenlei: String,
    val guanjianci: List<String>,
    val manhuaid: Int,
    val manhuaming: String,
    val manhuazuozhe: String,
    val newchapter: String,
    val updatedtime: String,
    val zhuangtai: String,
    val zuozhe: String,
    val isend: Int
) : Parcelable
