/*
 * Fills a grid of manga cards from a list set through updateMangaList. Each card shows a cover, a
 * title, a score badge and a subtitle chosen by category. All styling happens in bindManga, so
 * every rebind repeats it, including the colour lookup and the corner shapes. Tapping a card
 * passes its MangaItem to the adapter's onItemClick.
 */
package app.bookshelf

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfigHelper
import app.device.ImageCacheManager
import com.google.android.material.imageview.ShapeableImageView
import com.belmenia.app.R
import com.belmenia.app.data.MangaItem
import com.belmenia.app.utils.ThemeHelper

class MangaGridAdapter(
    private val onItemClick: (MangaItem) -> Unit
) : RecyclerView.Adapter<MangaGridAdapter.MangaViewHolder>() {

    private var mangaList: List<MangaItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MangaViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.Y0, parent, false)
        return MangaViewHolder(view)
    }

    override fun onBindViewHolder(holder: MangaViewHolder, position: Int) {
        holder.bindManga(mangaList[position])
    }

    override fun getItemCount(): Int = mangaList.size

    /**
     * Declared inner so that notifyListener can call the outer adapter's onItemClick.
     */
    inner class MangaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val cover: ShapeableImageView = itemView.findViewById(R.id.F1)
        private val title: TextView = itemView.findViewById(R.id.r7)
        private val subtitle: TextView = itemView.findViewById(R.id.i)
        val scoreBadge: TextView = itemView.findViewById(R.id.o6)

        fun bindManga(manga: MangaItem) {
            title.text = manga.manhuaming
            val context = itemView.context

            // If parsing fails, the title keeps whatever colour it already had, which for a
            // recycled view may be the colour from its last bind.
            try {
                // 二选一逻辑：如果启用主题使用主题色，否则使用默认浅灰色
                if (ThemeHelper.getInstance(context).isEnabled()) {
                    val textBlackColor = AppConfigHelper.getTextBlack(context)
                    title.setTextColor(Color.parseColor(textBlackColor))
                } else {
                    title.setTextColor(Color.parseColor("#90d9d9d9"))
                }
            } catch (e: Exception) {
                // 解析失败时保持原有颜色
            }

            // The score is followed by the suffix 分; a score of 8.5 gives "8.5分".
            val score = "${manga.score}分"
            if (score.isNotBlank()) {
                scoreBadge.visibility = View.VISIBLE
                scoreBadge.text = score
                val scoreBackground = GradientDrawable().apply {
                    // Converts dp to pixels: at density 2.0 this is 100px, which fully rounds the
                    // badge ends.
                    cornerRadius = 50f * context.resources.displayMetrics.density
                    // 0x80000000 is black with alpha 0x80 out of 0xFF, about half opacity.
                    setColor(0x80000000.toInt())
                }
                scoreBadge.background = scoreBackground
            } else {
                scoreBadge.visibility = View.GONE
            }

            // The subtitle depends on fenlei. 电视剧, 动漫 and 少儿 show "全N集" when isend is 1 (total 24
            // gives "全24集") and serialDesc otherwise. 电影 shows nothing, 综艺 shows newchapter, and
            // any other category shows zuozhe. Null fields become "".
            subtitle.text = when (manga.fenlei) {
                "电视剧", "动漫", "少儿" -> when {
                    manga.isend == 1 -> "全${manga.total}集"
                    else -> manga.serialDesc.orEmpty()
                }

                "电影" -> ""
                "综艺" -> manga.newchapter.orEmpty()
                else -> manga.zuozhe.orEmpty()
            }

            val subtitleText = subtitle.text
            // Blank subtitles are hidden, so 电影 cards never show the dark strip.
            if (subtitleText.isNotBlank()) {
                val subtitleBackground = GradientDrawable().apply {
                    cornerRadius = 4f * context.resources.displayMetrics.density
                    setColor(0x80000000.toInt())
                }
                subtitle.visibility = View.VISIBLE
                subtitle.background = subtitleBackground
            } else {
                subtitle.visibility = View.GONE
            }

            // Sets every cover corner to 4dp on each bind and copies the rest of the existing
            // shape model.
            cover.shapeAppearanceModel = cover.shapeAppearanceModel
                .toBuilder()
                .setAllCornerSizes(4f * context.resources.displayMetrics.density)
                .build()

            ImageCacheManager.getInstance(context)
                .load(manga.fengmiantu.orEmpty(), cover, R.drawable.b0)

            // The listener is reset on every bind, so a recycled card reports the manga it now
            // shows.
            itemView.setOnClickListener {
                notifyListener(manga)
            }
        }

        private fun notifyListener(manga: MangaItem) {
            onItemClick.invoke(manga)
        }
    }

    fun updateMangaList(newMangaList: List<MangaItem>) {
        // Replaces the list reference and redraws the whole grid.
        mangaList = newMangaList
        notifyDataSetChanged()
    }
}
