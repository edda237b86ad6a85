/*
 * Holds one comic's integer id and nine string fields, all required because no constructor
 * parameter has a default.
 */
package com.belmenia.app.data.model

data class Comic(
    val manhuaid: Int,
    val manhuaming: String,
    val zuozhe: String,
    val lunbotu: String,
    val fengmiantu: String,
    val updatedtime: String,
    val zhuangtai: String,
    val description: String,
    val newchapter: String,
    val fenlei: String
)
