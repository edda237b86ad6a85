package com.belmenia.app.ui.fragment

import com.belmenia.app.data.ModuleData
import com.belmenia.app.ui.module.BaseModuleView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.yield

private suspend fun CoroutineScope.loadModules(
    visibleModules: List<ModuleData>,
    fragment: CategoryFragment,
    listener: BaseModuleView.ItemActionListener,
    allModules: List<ModuleData>
) {
    // Load visible modules one by one
    for (module in visibleModules) {
        // Building one module per call lets each view be attached before the next is built, so the
        // layout fills in step by step.
        val moduleViews = fragment.moduleManager.buildModuleViews(listOf(module), fragment.moduleContainer, listener)
        for (moduleView in moduleViews) {
            fragment.configureNestedScrollingForModule(moduleView)
            fragment.moduleContainer.addView(moduleView)
        }
        
        // Yield after each module
        yield()
    }
    
    // Load the modules that are not visible separately
    val nonVisibleModules = allModules.filterNot { it in visibleModules }
    // Every module in allModules that was not already loaded above is loaded here, whatever the
    // visible count.
    if (nonVisibleModules.isNotEmpty()) {
        fragment.loadRemainingModulesDelayed(nonVisibleModules, listener)
    }
}
