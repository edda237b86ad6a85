/*
 * Fetches the category filter definitions from a URL, parses the JSON array into ServerFilterItem
 * records and stores them in the fragment's serverFilterDataCF. A non-success result, a non-200
 * code, a parse exception, a non-array root or an empty array all fall back to
 * defaultServerFilterDataCF. When the list is usable, the raw JSON is also written to disk by
 * saveFilterOptions in a coroutine on the IO dispatcher. After the try block, the empty-filter
 * tags and results are refreshed and the loading overlay is hidden, in that order.
 */
package com.belmenia.app.ui.fragment

import android.view.View
import com.google.gson.JsonParser
import com.belmenia.app.utils.NetworkUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 分类筛选选项加载方法
 * 加载完成后会隐藏加载遮罩
 */

private suspend fun CoroutineScope.loadFilterOptions(url: String, fragment: CategoryFragment) {
    // The outer catch covers network errors, so the steps after the try block still run.
    try {
        val result = NetworkUtils.getText(url)

        // A successful call with a code other than 200 also counts as a failure.
        if (!result.isSuccess || result.code != 200) {
            // 加载失败，使用默认数据
            fragment.serverFilterDataCF = fragment.defaultServerFilterDataCF
        } else {
                // The unparsed body is kept so the same text can be saved to disk.
                val json = result.body
                // Parsing errors, such as an array element that is not an object, give an empty
                // list here instead of reaching the outer catch.
                val parsedList = try {
                    val root = JsonParser.parseString(json)
                    // A root that is valid JSON but not an array gives an empty list, which later
                    // means the defaults are used.
                    if (root.isJsonArray) {
                        val arr = root.asJsonArray
                        val list = mutableListOf<CategoryFragment.ServerFilterItem>()
                        for (el in arr) {
                            val obj = el.asJsonObject
                            // A missing or JSON-null id or name becomes an empty string, and the
                            // item is still added.
                            val id =
                                obj.get("id")?.takeIf { !it.isJsonNull }?.asString ?: ""
                            val name =
                                obj.get("name")?.takeIf { !it.isJsonNull }?.asString ?: ""

                            // The sort, region, year, nianling and xilie lists are read the same
                            // way: non-array values are ignored and null or empty entries are
                            // skipped, so ["a", null, ""] gives ["a"].
                            val sorts = mutableListOf<String>()
                            obj.get("sort")?.let { s ->
                                if (s.isJsonArray) {
                                    for (k in s.asJsonArray) {
                                        val f =
                                            k.takeIf { !it.isJsonNull }?.asString ?: ""
                                        if (f.isNotEmpty()) sorts.add(f)
                                    }
                                }
                            }

                            // Each child gets its parent's id as the first field, followed by its
                            // own id and name.
                            val children = mutableListOf<CategoryFragment.ServerFilterChild>()
                            obj.get("children")?.let { c ->
                                if (c.isJsonArray) {
                                    for (knl in c.asJsonArray) {
                                        // Unlike the string lists, children with empty ids or
                                        // names are kept.
                                        val ko = knl.asJsonObject
                                        children.add(
                                            CategoryFragment.ServerFilterChild(
                                                id,
                                                ko.get("id")
                                                    ?.takeIf { !it.isJsonNull }
                                                    ?.asString ?: "",
                                                ko.get("name")
                                                    ?.takeIf { !it.isJsonNull }
                                                    ?.asString ?: ""
                                            )
                                        )
                                    }
                                }
                            }

                            val regions = mutableListOf<String>()
                            obj.get("region")?.let { r ->
                                if (r.isJsonArray) {
                                    for (x in r.asJsonArray) {
                                        val v =
                                            x.takeIf { !it.isJsonNull }?.asString ?: ""
                                        if (v.isNotEmpty()) regions.add(v)
                                    }
                                }
                            }

                            val years = mutableListOf<String>()
                            obj.get("year")?.let { yv ->
                                if (yv.isJsonArray) {
                                    for (y in yv.asJsonArray) {
                                        val v =
                                            y.takeIf { !it.isJsonNull }?.asString ?: ""
                                        if (v.isNotEmpty()) years.add(v)
                                    }
                                }
                            }

                            val nianling = mutableListOf<String>()
                            obj.get("nianling")?.let { nv ->
                                if (nv.isJsonArray) {
                                    for (n in nv.asJsonArray) {
                                        val v =
                                            n.takeIf { !it.isJsonNull }?.asString ?: ""
                                        if (v.isNotEmpty()) nianling.add(v)
                                    }
                                }
                            }

                            val xilie = mutableListOf<String>()
                            obj.get("xilie")?.let { xv ->
                                if (xv.isJsonArray) {
                                    for (x in xv.asJsonArray) {
                                        val v =
                                            x.takeIf { !it.isJsonNull }?.asString ?: ""
                                        if (v.isNotEmpty()) xilie.add(v)
                                    }
                                }
                            }

                            // Every parsed object yields one item, so the list keeps the array's
                            // order and length.
                            list.add(
                                CategoryFragment.ServerFilterItem(
                                    id,
                                    name,
                                    sorts,
                                    children,
                                    regions,
                                    years,
                                    nianling,
                                    xilie
                                )
                            )
                        }
                        list
                    } else {
                        emptyList<CategoryFragment.ServerFilterItem>()
                    }
                } catch (e: Exception) {
                    emptyList<CategoryFragment.ServerFilterItem>()
                }

                // An empty array parses without error but still selects the defaults.
                if (parsedList.isNotEmpty()) {
                    // 直接设置筛选数据
                    fragment.serverFilterDataCF = parsedList
                    
                    // 在IO线程保存到缓存文件
                    launch(Dispatchers.IO) {
                        // This runs in a separate coroutine on the IO dispatcher, and the steps
                        // below do not wait for the write to finish.
                        saveFilterOptions(fragment, json)
                    }
                } else {
                    // 解析结果为空，使用默认数据
                    fragment.serverFilterDataCF = fragment.defaultServerFilterDataCF
                }
        }
    } catch (e: Exception) {
        fragment.serverFilterDataCF = fragment.defaultServerFilterDataCF
    }

    // Both refreshes run after serverFilterDataCF is set, so they see either the parsed or the
    // default data.
    fragment.setupEmptyFilterTags()
    fragment.filterEmptyResults()
    
    // 隐藏加载遮罩（始终执行，无论成功还是失败）
    fragment.cfLoadingOverlay?.visibility = View.GONE
}
