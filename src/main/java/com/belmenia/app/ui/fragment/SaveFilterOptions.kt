/*
 * Writes filter JSON to cf_filter_options.json in the app's files directory and ignores failures.
 */
package com.belmenia.app.ui.fragment

import java.io.File

private fun saveFilterOptions(fragment: CategoryFragment, json: String) {
    try {
        val file = File(fragment.requireContext().filesDir, "cf_filter_options.json")
        file.writeText(json)
    } catch (_: Exception) {
    }
}
