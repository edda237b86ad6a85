/*
 * Gson-mapped module with its name, title, how many items to display and its MangaItem list.
 */
package com.belmenia.app.data

import com.google.gson.annotations.SerializedName

data class ModuleData(
    @SerializedName("mokuaiming")
    val moduleName: String,          // 模块名
    @SerializedName("title")
    val title: String,               // 标题
    @SerializedName("showCount")
    val showCount: Int,              // 显示条数
    @SerializedName("data")
    val data: List<MangaItem>        // 漫画列表
)
