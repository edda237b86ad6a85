/*
 * Shows a growing list of manga rows followed by a loading footer that drives paged loading. When
 * the footer row is bound and no load is in flight, the adapter sets its loading flag and calls
 * onLoadMore. The caller then supplies the next page through appendMangas, which clears the flag,
 * or calls removeFooter when no pages remain. The footer is only counted while hasMore is true and
 * at least one manga is present. clearMangas resets both flags so loading can start again from an
 * empty list.
 */
package app.bookshelf

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belmenia.app.R
import com.belmenia.app.data.MangaItem

class CategoryMangaAdapter(
    private val onItemClick: (MangaItem) -> Unit,
    private val onLoadMore: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // ViewHolder类型常量
    companion object {
        const val VIEW_TYPE_MANGA = 0
        const val VIEW_TYPE_LOADING = 1
    }

    /**
     * Positions 0 until mangas.size are manga rows, and the position just past the last one is the
     * footer when it is shown.
     */
    private val mangas = mutableListOf<MangaItem>()
    /**
     * Starts true; only removeFooter sets it false, and clearMangas restores it.
     */
    private var hasMore = true
    /**
     * Stops onLoadMore from being called again while a page is still pending, because the footer
     * can be rebound several times during scrolling.
     */
    private var loading = false

    fun appendMangas(newMangaList: List<MangaItem>) {
        val startPosition = mangas.size
        mangas.addAll(newMangaList)
        // The inserted range starts at the old size. With 20 items and 10 new ones, positions 20
        // to 29 are inserted and the footer moves to 30.
        notifyItemRangeInserted(startPosition, newMangaList.size)
        loading = false
    }

    fun clearMangas() {
        val size = mangas.size
        // Worked out before clearing, because once mangas is empty the footer check would always
        // give zero.
        val loadingItemCount = if (hasMore && mangas.isNotEmpty()) 1 else 0
        mangas.clear()
        hasMore = true
        loading = false
        if (loadingItemCount > 0) {
            // 漫画条目和加载footer一起移除
            notifyItemRangeRemoved(0, size + 1)
        } else {
            notifyItemRangeRemoved(0, size)
        }
    }

    fun setLoading(loading: Boolean) {
        // Setting this to false lets the next footer bind call onLoadMore again.
        this.loading = loading
    }

    fun removeFooter() {
        if (hasMore) {
            hasMore = false
            // The footer sits at index mangas.size, one past the last manga row.
            notifyItemRemoved(mangas.size)
        }
        loading = false
    }

    override fun getItemCount(): Int {
        val baseCount = mangas.size
        // The footer needs at least one manga, so an empty list shows no footer and cannot trigger
        // onLoadMore by itself.
        val footerCount = if (hasMore && mangas.isNotEmpty()) 1 else 0
        return baseCount + footerCount
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Any position at or past mangas.size is the footer, which is the single extra row
            // counted by getItemCount.
            position < mangas.size -> VIEW_TYPE_MANGA
            else -> VIEW_TYPE_LOADING
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_MANGA -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.n0, parent, false)
                MangaViewHolder(view)
            }

            VIEW_TYPE_LOADING -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.P0, parent, false)
                LoadingViewHolder(view)
            }

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MangaViewHolder -> {
                holder.bind(mangas[position])
            }

            is LoadingViewHolder -> {
                // The footer is only bound once the list has scrolled to its end, so this is where
                // the next page is requested. The flag is set before the callback so that a rebind
                // during the request does nothing.
                if (!loading && hasMore && mangas.isNotEmpty()) {
                    loading = true
                    onLoadMore()
                }
            }
        }
    }

    /**
     * 漫画ViewHolder
     */
    inner class MangaViewHolder(itemView: android.view.View) :
        RecyclerView.ViewHolder(itemView) {

        private val coverImage: com.google.android.material.imageview.ShapeableImageView =
            itemView.findViewById(R.id.d4)
        private val titleView: android.widget.TextView = itemView.findViewById(R.id.j4)
        private val authorView: android.widget.TextView = itemView.findViewById(R.id.a4)
        private val descriptionView: android.widget.TextView = itemView.findViewById(R.id.e4)
        private val statusView: android.widget.TextView = itemView.findViewById(R.id.i4)
        private val updatedTimeView: android.widget.TextView = itemView.findViewById(R.id.h4)

        fun bind(manga: MangaItem) {
            titleView.text = manga.manhuaming ?: ""
            authorView.text = manga.zuozhe ?: ""
            descriptionView.text = manga.description ?: ""
            statusView.text = manga.zhuangtai ?: ""
            updatedTimeView.text = manga.updatedtime ?: ""

            val context = itemView.context
            val baseUrl = app.config.AppConfigHelper.getCoverImageUrl(context)
            val coverPath = manga.fengmiantu ?: ""
            // The path is joined to the configured base with a slash only when both are non-empty.
            // For example, base B and path p give B/p, and with an empty base the path is used as
            // it is.
            val coverUrl = if (baseUrl.isNotEmpty() && coverPath.isNotEmpty()) {
                "$baseUrl/$coverPath"
            } else {
                coverPath
            }

            // An empty URL skips the image loader and shows the placeholder directly.
            if (coverUrl.isNotEmpty()) {
                app.device.ImageCacheManager.getInstance(context).load(
                    coverUrl,
                    coverImage,
                    R.drawable.o0
                )
            } else {
                coverImage.setImageResource(R.drawable.o0)
            }

            // The listener is set again on every bind, so a recycled row reports the manga it now
            // shows.
            itemView.setOnClickListener {
                onItemClick(manga)
            }
        }
    }

    /**
     * 加载footer ViewHolder
     */
    inner class LoadingViewHolder(itemView: android.view.View) :
        RecyclerView.ViewHolder(itemView) {
        // 这里只用于标记类型
    }
}
