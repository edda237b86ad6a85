/*
 * Shows category names in a two-column grid. `onCreate` binds the views, fills `categories` from
 * the "fenlei" array of index.json in the app's files directory (or from a built-in list), and
 * then builds the adapter over that list. Tapping a category opens `CategoryMangaActivity` for it.
 */
package com.belmenia.app

import adapter.CategoryAdapter
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.json.JSONObject

class CategoryActivity : AppCompatActivity() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var categoryAdapter: CategoryAdapter
    private val categories = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.c)
        initViews()
        // Loading runs before `setupCategoryList`, so the list already holds its entries when the
        // adapter is created.
        loadCategories()
        setupCategoryList()
    }


    private fun initViews() {
        recyclerView = findViewById(R.id.B5)
        findViewById<ImageView>(R.id.M).setOnClickListener { finish() }
    }

    fun setupCategoryList() {
        val manager = GridLayoutManager(this, 2)
        recyclerView.layoutManager = manager
        categoryAdapter = CategoryAdapter(categories) { category: String ->
            CategoryMangaActivity.start(this, category)
        }
        recyclerView.adapter = categoryAdapter
    }

    // 从 index.json 读取分类，文件缺失或解析失败时使用默认分类
    fun loadCategories() {
        try {
            val file = File(filesDir, "index.json")
            // On this path the list is not cleared; it is still empty after a single `onCreate`
            // call.
            if (!file.exists()) {
                categories.addAll(defaultCategories())
                return
            }
            val json = file.readText()
            val jsonArray = JSONObject(json).getJSONArray("fenlei")
            // Clearing happens only after the "fenlei" array is read. A missing key or malformed
            // JSON jumps to the catch with the list untouched, and the defaults are added there.
            categories.clear()
            for (i in 0 until jsonArray.length()) {
                categories.add(jsonArray.getString(i))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            categories.addAll(defaultCategories())
        }
    }

    /**
     * Fifteen fixed fallback names, used when index.json is absent or cannot be parsed.
     */
    fun defaultCategories(): List<String> = listOf(
        "\u7384\u5e7b", "\u5192\u9669", "\u70ed\u8840", "\u52a8\u4f5c", "\u5947\u5e7b",
        "\u7a7f\u8d8a", "\u53e4\u98ce", "\u641e\u7b11", "\u6050\u6016", "\u60ac\u7591", "\u90fd\u5e02",
        "\u604b\u7231", "\u5386\u53f2", "\u7ade\u6280", "\u5176\u4ed6"
    )
  
    companion object
}
