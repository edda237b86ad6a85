/*
 * Holds a search reply: a numeric code plus its parcelable result list.
 */
package com.belmenia.app.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchResponse(
    val code: Int,
    val data: List<SearchResult>
) : Parcelable
