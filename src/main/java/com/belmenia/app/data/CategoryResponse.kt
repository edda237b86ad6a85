/*
 * Gson-mapped response whose "modules" array becomes a ModuleData list.
 */
package com.belmenia.app.data

import com.google.gson.annotations.SerializedName

data class CategoryResponse(
    @SerializedName("modules")
    val modules: List<ModuleData>
)
