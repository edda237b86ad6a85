/*
 * Base for module views selected by a type string. Subclasses create a view for ModuleData, then
 * bind data into it. They may override setOnItemClickListener to report item clicks and module
 * selection.
 */
package com.belmenia.app.ui.module

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.belmenia.app.data.MangaItem
import com.belmenia.app.data.ModuleData

abstract class BaseModuleView(val context: Context) {

    interface ItemActionListener {
        fun onItemClick(position: Int, item: MangaItem)
        fun onModuleSelected(data: ModuleData)
    }

    abstract fun getModuleType(): String

    abstract fun createView(data: ModuleData, parent: ViewGroup?): View

    abstract fun bindData(view: View, data: ModuleData)

    open fun setOnItemClickListener(listener: ItemActionListener?) {
        // No-op by default; subclasses override to handle item clicks
    }
}
