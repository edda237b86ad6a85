/*
 * Builds a titled, vertical list of up to five comic entries for a module-based screen, each entry
 * showing a cover image beside a title, region, category and description. createView assembles a
 * rounded container holding a title TextView and a RecyclerView, then calls bindData, which trims
 * the data and attaches a MangaAdapter. The adapter builds each row's view tree in code, and its
 * view holder fills the texts and loads the cover through ImageCacheManager. Row clicks reach only
 * the callback that setupImageTextList passes in, not the listener stored through
 * setOnItemClickListener.
 */
package com.belmenia.app.ui.module

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmenia.app.R
import com.belmenia.app.data.MangaItem
import com.belmenia.app.data.ModuleData
import app.config.AppConfigHelper
import app.device.ImageCacheManager

/**
 * Module view whose state lives in the fields below, so one instance serves one created view; a
 * second createView call replaces the RecyclerView reference.
 */
class ImageTextRowModuleView(context: Context) : BaseModuleView(context) {
    private var onItemClickListener: ItemActionListener? = null
    private var imageTextAdapter: MangaAdapter? = null
    private var recyclerView: RecyclerView? = null
    /**
     * The trimmed list currently shown; setupImageTextList reads it, so bindData must set it
     * first.
     */
    private var currentData: List<MangaItem> = emptyList()

    companion object {
        private const val TAG = "ImageTextRowModuleView"
        // Cap on rows; with eight items in the module data, only the first five are shown.
        private const val MAX_ITEMS = 5
    }

    override fun getModuleType(): String = "图文行"

    /**
     * The RecyclerView is created and stored before bindData runs, because setupImageTextList
     * attaches the adapter through that field.
     */
    override fun createView(moduleData: ModuleData, parent: ViewGroup?): View {
        val moduleContainer = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Only this margin is scaled by screen density: at density 3 it becomes 36 pixels,
                // while the padding and child margins below are raw pixel values.
                bottomMargin = (12 * context.resources.displayMetrics.density).toInt()
            }
            setPadding(36, 28, 12, 16)
            setBackgroundResource(R.drawable.A0)
        }

        val titleView = TextView(context).apply {
            text = moduleData.title
            textSize = 22f
            setTextColor(context.getColor(android.R.color.black))
            setTypeface(null, android.graphics.Typeface.BOLD)
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = 0
                bottomMargin = 12
                leftMargin = 12
            }
        }
        moduleContainer.addView(titleView)

        recyclerView = RecyclerView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // A vertical, non-reversed layout with WRAP_CONTENT height, so all rows (at most five)
            // are laid out inline.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        moduleContainer.addView(recyclerView)

        bindData(moduleContainer, moduleData)
        return moduleContainer
    }

    override fun bindData(view: View, moduleData: ModuleData) {
        // take returns the whole list when it holds five or fewer items.
        currentData = moduleData.data.take(MAX_ITEMS)
        // With empty data no adapter is attached and the list area stays empty; an adapter set by
        // an earlier bind is left in place.
        if (currentData.isNotEmpty()) {
            setupImageTextList()
        }
    }

    private fun setupImageTextList() {
        // Item clicks in this module are intentionally ignored
        val adapter = MangaAdapter(currentData, { _: Int, _: MangaItem -> })
        // A fresh adapter replaces any previous one on every bind, so rebinding with new module
        // data redraws the list.
        imageTextAdapter = adapter
        recyclerView?.adapter = adapter
    }

    override fun setOnItemClickListener(onItemClickListener: ItemActionListener?) {
        this.onItemClickListener = onItemClickListener
    }
    /**
     * Adapter over a fixed list supplied at construction; to change the rows, build a new adapter
     * rather than mutating this one.
     */
    inner class MangaAdapter(
        private val mangaList: List<MangaItem>,
        private val onItemClick: (Int, MangaItem) -> Unit
    ) : RecyclerView.Adapter<MangaAdapter.MangaViewHolder>() {

        /**
         * Holds direct references to the views that onCreateViewHolder builds, so bind needs no
         * view lookups.
         */
        inner class MangaViewHolder(
            itemView: View,
            private val imageView: com.google.android.material.imageview.ShapeableImageView,
            private val titleView: TextView,
            private val authorView: TextView,
            private val categoryView: TextView,
            private val descriptionView: TextView
        ) : RecyclerView.ViewHolder(itemView) {

            /**
             * Missing fields fall back to placeholder text, and the region, category and
             * description get fixed label prefixes.
             */
            fun bind(mangaItem: MangaItem, onItemClick: (Int, MangaItem) -> Unit) {
                titleView.text = mangaItem.manhuaming ?: "未知标题"
                authorView.text = "地区：${mangaItem.zuozhe ?: "佚名"}"
                categoryView.text = "分类：${mangaItem.fenlei ?: "其他"}"
                descriptionView.text = "简介：${mangaItem.description ?: "暂无详细简介"}"

                ImageShapeHelper.CornerShapes.applyTo(imageView)
                val baseUrl = AppConfigHelper
                    .getCoverImageUrl(itemView.context)
                // A missing cover path becomes an empty string so the checks below need no null
                // handling.
                val fengmiantu = mangaItem.fengmiantu ?: ""
                // The base URL and the cover path are joined with a slash only when both are
                // non-empty; for example base "b" and cover "c.jpg" give "b/c.jpg", and otherwise
                // the cover value is used alone.
                val fullImageUrl = if (baseUrl.isNotEmpty() && fengmiantu.isNotEmpty()) {
                    "$baseUrl/$fengmiantu"
                } else {
                    fengmiantu
                }
                // The load targets this recycled ImageView each time a row is bound, with null
                // passed as the third argument.
                ImageCacheManager.getInstance(itemView.context)
                    .load(fullImageUrl, imageView, null)

                // The listener is set again on every bind, so a recycled row reports its current
                // position and item, not those of an earlier binding.
                itemView.setOnClickListener {
                    onItemClick(adapterPosition, mangaItem)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MangaViewHolder {
            val itemView = LinearLayout(parent.context).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setPadding(10, 12, 10, 12)
            }

            val imageView = com.google.android.material.imageview.ShapeableImageView(parent.context).apply {
                val screenWidth = parent.context.resources.displayMetrics.widthPixels
                // The integer division runs first: a 1080-pixel-wide screen gives 1080 / 80 = 13,
                // times 27 = 351 pixels.
                val columnWidth = (screenWidth / 80) * 27
                // A 3:4 width-to-height ratio; 351 / 3 = 117, times 4 = 468 pixels tall.
                val imageHeight = columnWidth / 3 * 4
                layoutParams = LinearLayout.LayoutParams(columnWidth, imageHeight).apply {
                    rightMargin = 24
                }
                scaleType = ImageView.ScaleType.CENTER_CROP
                setBackgroundColor(0x80FFFFFF.toInt())
            }
            itemView.addView(imageView)

            val rightColumn = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                // Zero width with weight 1 lets the text column take all the row width left after
                // the image and its margin.
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1f
                )
            }

            val titleView = TextView(parent.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    bottomMargin = 16
                }
                textSize = 18f
                maxLines = 1
                ellipsize = android.text.TextUtils.TruncateAt.END
                setTextColor(context.getColor(android.R.color.black))
            }
            rightColumn.addView(titleView)

            val authorView = TextView(parent.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    bottomMargin = 16
                }
                textSize = 13f
                maxLines = 1
                ellipsize = android.text.TextUtils.TruncateAt.END
                setTextColor(context.getColor(android.R.color.darker_gray))
            }
            rightColumn.addView(authorView)

            val categoryView = TextView(parent.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    bottomMargin = 16
                }
                textSize = 13f
                // Unlike the other text views, the category line has no line limit and can wrap.
                setTextColor(context.getColor(android.R.color.darker_gray))
            }
            rightColumn.addView(categoryView)

            val descriptionView = TextView(parent.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    bottomMargin = 16
                }
                textSize = 13f
                // The description may take up to six lines before it is cut off with an ellipsis.
                maxLines = 6
                ellipsize = android.text.TextUtils.TruncateAt.END
                setTextColor(context.getColor(android.R.color.darker_gray))
            }
            rightColumn.addView(descriptionView)

            itemView.addView(rightColumn)

            return MangaViewHolder(
                itemView, imageView, titleView, authorView, categoryView, descriptionView
            )
        }

        override fun onBindViewHolder(holder: MangaViewHolder, position: Int) {
            // The position indexes straight into mangaList, which stays valid because getItemCount
            // reports that list's size.
            holder.bind(mangaList[position], onItemClick)
        }

        override fun getItemCount(): Int = mangaList.size
    }
}
