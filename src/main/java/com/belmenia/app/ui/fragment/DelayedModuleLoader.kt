/*
 * Adds module views to the fragment's container gradually: after a 50 ms start delay, each module
 * is built on its own, has nested scrolling configured and is appended, and the coroutine yields
 * before the next one.
 */
package com.belmenia.app.ui.fragment

import com.belmenia.app.data.ModuleData
import com.belmenia.app.ui.module.BaseModuleView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

/**
 * 延迟加载剩余模块
 */
private suspend fun CoroutineScope.delayedModuleLoader(
    modules: List<ModuleData>,
    fragment: CategoryFragment,
    listener: BaseModuleView.ItemActionListener
) {
    // 短暂延迟后开始加载
    delay(50)
    
    // From the second module on, a 16 ms pause separates modules, so three modules wait 50, 16 and
    // 16 ms.
    modules.forEachIndexed { index, module ->
        // 每个模块之间添加延迟
        if (index > 0) {
            delay(16) // 约一帧的时间
        }
        
        // 构建模块视图
        val moduleViews = fragment.moduleManager.buildModuleViews(listOf(module), fragment.moduleContainer, listener)
        
        for (moduleView in moduleViews) {
            // 配置模块的嵌套滚动
            fragment.configureNestedScrollingForModule(moduleView)
            
            // 动态添加到容器
            fragment.moduleContainer.addView(moduleView)
        }
        
        // Yield after each module
        yield()
    }
}
