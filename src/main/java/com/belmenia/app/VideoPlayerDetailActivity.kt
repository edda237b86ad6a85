/*
 * Shows one video's detail screen and plays its episodes. It starts from the item in the intent,
 * then replaces it with the full detail once DetailApi answers, which fills the season tabs, the
 * episode row and the recommendations. Playback goes through the local HLS proxy pointed at the
 * chosen episode's URL, while the player gets the proxy's playlist URL; the position is written to
 * watch history on each play, when switching episode and on pause. A weak static reference to the
 * live screen lets a rewarded ad hide its ad gate from outside.
 */
package com.belmenia.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.DetailApi
import app.api.FavoriteApi
import app.api.HlsProxy
import app.bookshelf.MangaGridAdapter
import app.config.AppConfigHelper
import app.dialogs.FeedbackDialog
import app.dialogs.QrShareDialog
import app.episode.ActiveEpisode
import app.episode.OfflineEpisodeStore
import episode.ActiveEpisodeStore
import com.belmenia.app.data.MangaItem
import com.belmenia.app.data.PlayUrl
import com.belmenia.app.data.manager.BookshelfManager
import com.belmenia.app.data.manager.HistoryManager
import com.belmenia.app.data.model.BookshelfItem
import com.belmenia.app.data.model.ReadingHistory
import com.belmenia.app.databinding.ActivityVideoPlayerDetailBinding
import com.belmenia.app.databinding.ItemEpisodeBinding
import com.belmenia.app.ui.module.ModuleManager
import com.belmenia.app.utils.ThemeHelper
import kotlinx.coroutines.launch
import player.CachingPlayerFactory
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * A video's detail and player: the detail from [DetailApi], its episodes (and seasons), playback
 * through [HlsProxy] in the DKPlayer view, favourite, watch history, recommendations and the
 * playback-problem report.
 */
class VideoPlayerDetailActivity : AppCompatActivity() {

    private lateinit var binding: ActivityVideoPlayerDetailBinding
    private lateinit var item: MangaItem
    /**
     * Index 0 is the main episode list and later entries are the related seasons, in the same
     * order as their tab names.
     */
    private var seasons: List<List<PlayUrl>> = emptyList()
    /**
     * The season currently listed in the episode row; selecting a season tab replaces it.
     */
    private var episodes: List<PlayUrl> = emptyList()
    /**
     * The list the playing episode came from; history and downloads index this list with
     * episodeIndex, even after another season tab is shown.
     */
    private var playing: List<PlayUrl> = emptyList()
    /**
     * -1 until an episode is chosen; saveProgress skips saving while it is negative.
     */
    private var episodeIndex = -1
    private val episodeAdapter = EpisodeAdapter()
    /**
     * A recommendation tap opens a new detail screen over this one.
     */
    private val recommendAdapter = MangaGridAdapter { start2(this, it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPlayerDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        @Suppress("DEPRECATION")
        item = intent.getParcelableExtra(EXTRA_ITEM) ?: return finish()
        // Set early so onAdRewarded reaches this screen; a newer detail screen replaces the
        // reference.
        current = WeakReference(this)
        showInfo(item)
        binding.videoView.setPlayerFactory(CachingPlayerFactory.createDefault())
        binding.rvEpisodes.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvEpisodes.adapter = episodeAdapter
        binding.rvRecommendations.layoutManager = GridLayoutManager(this, 3)
        binding.rvRecommendations.adapter = recommendAdapter
        binding.rvSeasonTabs.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.backButtonKeep.setOnClickListener { finish() }
        binding.ivFavorite.setOnClickListener { toggleFavorite() }
        binding.ivFavoriteTop.setOnClickListener { toggleFavorite() }
        binding.ivDownload.setOnClickListener { queueDownload() }
        listOf(binding.ivShare, binding.ivShareTop, binding.ivShareTopText).forEach { v -> v.setOnClickListener { QrShareDialog(this).showDialog() } }
        listOf(binding.tvDetails, binding.ivDetailsArrow, binding.ivInfo, binding.ivInfoTop, binding.ivInfoTopText).forEach { v -> v.setOnClickListener { toggleDetails() } }
        // Plays the chosen episode, or the first one when none is chosen yet, from the start
        // position given in the intent.
        binding.playButton.setOnClickListener { play(episodeIndex.coerceAtLeast(0), intent.getLongExtra(EXTRA_POSITION, 0)) }
        binding.tvPlayTip.text = "播放有问题？点此反馈"
        binding.playTip.setOnClickListener {
            FeedbackDialog(this).setVideoInfo(item.manhuaid, intent.getStringExtra(EXTRA_SOURCE) ?: "player").show()
        }
        binding.adGateOverlay.visibility = View.GONE
        updateFavoriteIcon()
        // On failure the screen keeps the intent's item and shows only the error text.
        DetailApi.loadDetail(this, item.manhuaid) { detail ->
            if (detail == null) {
                binding.textState.text = "加载失败，请稍后重试"
                return@loadDetail
            }
            // The full detail replaces the passed item, so later history, favourites and downloads
            // use its fields.
            item = detail
            showInfo(detail)
            showEpisodes(detail)
            loadRecommendations()
        }
    }

    private fun showInfo(video: MangaItem) {
        binding.tvVideoTitle.text = video.manhuaming
        binding.tvCategory.text = video.fenlei.orEmpty()
        binding.tvSubcategory.text = video.classz.orEmpty()
        binding.tvRegion.text = video.region.orEmpty()
        binding.tvYear.text = video.year.orEmpty()
        binding.tvScore.text = video.score.orEmpty()
        binding.tvNewChapter.text = video.newchapter.orEmpty()
        binding.tvDetails.text = video.description.orEmpty()
    }

    /** Shows the whole description, or cuts it again at three lines. */
    private fun toggleDetails() {
        // A maxLines of exactly 3 means collapsed; any other value counts as expanded and the tap
        // collapses it to 3.
        binding.tvDetails.maxLines = if (binding.tvDetails.maxLines == 3) Int.MAX_VALUE else 3
    }

    /** The main list of episodes first, then each related season; tabs only when there are several. */
    private fun showEpisodes(detail: MangaItem) {
        // A detail with a main list and two related seasons gives three lists, named "正片" and then
        // each related entry's alias, blank when it has none.
        seasons = listOf(detail.playUrl.orEmpty()) + detail.guanLianPlayUrlList.orEmpty()
        val names = listOf("正片") + detail.guanlian.orEmpty().map { it.bieming ?: "" }
        binding.rvSeasonTabs.visibility = if (seasons.size > 1) View.VISIBLE else View.GONE
        // Names are cut to the number of lists so no tab points past seasons.
        binding.rvSeasonTabs.adapter = SelectableTextAdapter(names.take(seasons.size)) { selectSeason(it) }
        selectSeason(0)
        // The requested chapter is clamped into the main list: with 12 episodes, 20 becomes 11 and
        // -3 becomes 0; an empty list gives 0.
        val chapter = intent.getIntExtra(EXTRA_CHAPTER, 0).coerceIn(0, (episodes.size - 1).coerceAtLeast(0))
        episodeIndex = chapter
        // Set even without auto-play so the play button and history refer to the main list.
        playing = episodes
        if (episodes.isNotEmpty() && intent.getBooleanExtra(EXTRA_AUTO_PLAY, true)) {
            play(chapter, intent.getLongExtra(EXTRA_POSITION, 0))
        }
    }

    private fun selectSeason(position: Int) {
        // A position past the last season yields an empty list instead of failing.
        episodes = seasons.getOrElse(position) { emptyList() }
        binding.tvEpisodesTitle.text = "选集（${episodes.size}）"
        episodeAdapter.notifyDataSetChanged()
    }

    /** Plays an episode through the local HLS proxy, from [positionMs]. */
    private fun play(index: Int, positionMs: Long = 0) {
        // An index outside the listed season returns before anything changes.
        val url = episodes.getOrNull(index)?.url ?: return
        // The previous episode's position is saved first, while episodeIndex and playing still
        // point at it.
        saveProgress()
        episodeIndex = index
        playing = episodes
        // The proxy is prepared on every play: cache directory, server, then the upstream source,
        // before the player gets the proxy's playlist URL.
        val proxy = HlsProxy.getInstance()
        proxy.initCacheDir(this)
        proxy.startServer()
        proxy.changeSource(url)
        // Releasing first stops the previous episode before the new URL is set.
        binding.videoView.release()
        binding.videoView.setUrl(proxy.toPlaylistUrl(url))
        // A resume both tells the player where to start and asks the proxy to seek to the same
        // point.
        if (positionMs > 0) {
            binding.videoView.skipPositionWhenPlay(positionMs.toInt())
            proxy.seekTo(positionMs)
        }
        binding.videoView.start()
        binding.playButton.visibility = View.GONE
        // Redraws the row so the playing marker moves to the new episode.
        episodeAdapter.notifyDataSetChanged()
        // The start is recorded at once, so history names this episode even if no later save
        // happens.
        recordHistory(positionMs)
    }

    /** Records the playing episode's position, once playback has started. */
    private fun saveProgress() {
        // currentPosition is 0 before playback begins, so an episode that never started does not
        // overwrite its saved place.
        if (episodeIndex >= 0 && binding.videoView.currentPosition > 0) recordHistory(binding.videoView.currentPosition)
    }

    /** Where the video was left: the episode, and "name--mm:ss" of the position. */
    private fun recordHistory(positionMs: Long) {
        val ep = playing.getOrNull(episodeIndex) ?: return
        // A position of 3,725,000 ms is 3725 s, written 01:02:05; 125,000 ms gives 02:05.
        val s = positionMs / 1000
        val time = if (s >= 3600) String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
        else String.format(Locale.US, "%02d:%02d", s / 60, s % 60)
        // History is keyed by video, so this replaces the video's earlier entry; the stored index
        // points into the playing list.
        HistoryManager.getInstance(this).saveHistory(
            ReadingHistory(
                item.manhuaid, item.manhuaming.orEmpty(), item.zuozhe.orEmpty(), item.zhuangtai.orEmpty(),
                item.description.orEmpty(), item.fengmiantu.orEmpty(), item.fenlei.orEmpty(),
                episodeIndex, "${ep.name}--$time"
            )
        )
    }

    /** Queues the playing episode for offline viewing; the application's work observer downloads it. */
    private fun queueDownload() {
        // Before any episode is chosen the first one is queued.
        val index = episodeIndex.coerceAtLeast(0)
        val ep = playing.getOrNull(index) ?: return
        // Episodes without a number take their 1-based position: the third episode becomes 3.
        val ji = ep.ji ?: (index + 1)
        // The entry's key is built from the video id and this episode number.
        ActiveEpisodeStore.add(this, ActiveEpisode(ActiveEpisodeStore.keyOf(item.manhuaid, ji), "", item.manhuaid, item.manhuaming.orEmpty(),
            ji, ep.name, ep.ji != null, 0, false, true, false, 0L, "", ep.beizhu.orEmpty(), index))
        (application as QingManApplication).scheduleEpisodeDownloads()
        Toast.makeText(this, "已加入缓存", Toast.LENGTH_SHORT).show()
    }

    private fun toggleFavorite() {
        val shelf = BookshelfManager.getInstance(this)
        // Shelf entries are keyed by the id as text, the same key updateFavoriteIcon checks.
        val id = item.manhuaid.toString()
        // The server copy changes only when a user id exists; otherwise only the local shelf
        // changes.
        val uid = ThemeHelper.getInstance(this).getUserId()
        if (shelf.isInBookshelf(id)) {
            shelf.removeFromBookshelf(id)
            uid?.let { FavoriteApi.removeFavorite(this, it, item.manhuaid) }
            Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show()
        } else {
            shelf.addToBookshelf(
                BookshelfItem(
                    id, item.manhuaming.orEmpty(), episodes.getOrNull(episodeIndex)?.name.orEmpty(),
                    mangaRegion = item.region.orEmpty(), mangaUpdatedTime = item.updatedtime.orEmpty(),
                    mangaDescription = item.description.orEmpty(), mangaCover = item.fengmiantu.orEmpty(),
                    fenlei = item.fenlei.orEmpty()
                )
            )
            uid?.let { FavoriteApi.addFavorite(this, it, item.manhuaid) }
            Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show()
        }
        updateFavoriteIcon()
    }

    private fun updateFavoriteIcon() {
        val saved = BookshelfManager.getInstance(this).isInBookshelf(item.manhuaid.toString())
        binding.ivFavorite.isSelected = saved
        binding.ivFavoriteTop.isSelected = saved
        binding.ivFavoriteTopText.text = if (saved) "已收藏" else "收藏"
    }

    /** Other videos of the same channel, from the channel's modules. */
    private fun loadRecommendations() {
        // A video without a channel shows no recommendations.
        val channel = item.fenlei ?: return
        lifecycleScope.launch {
            // Any failure to load or parse the channel gives an empty list, which hides the
            // section.
            val others = try {
                // Items of all modules are merged, duplicates by id dropped, this video removed,
                // and at most nine kept for the 3-column grid.
                ModuleManager.getInstance(this@VideoPlayerDetailActivity)
                    .loadModulesFromNetwork("${AppConfigHelper.getTextUrl(this@VideoPlayerDetailActivity)}/cache/channel/$channel.json")
                    .flatMap { it.data }.distinctBy { it.manhuaid }.filter { it.manhuaid != item.manhuaid }.take(9)
            } catch (e: Exception) {
                emptyList()
            }
            binding.recommendSection.visibility = if (others.isEmpty()) View.GONE else View.VISIBLE
            recommendAdapter.updateMangaList(others)
        }
    }

    override fun onPause() {
        super.onPause()
        // Saving before pausing keeps the stored position current when the user leaves the screen.
        saveProgress()
        binding.videoView.pause()
    }

    override fun onDestroy() {
        binding.videoView.release()
        // Cleared only while it still points here, so a newer detail screen's reference survives
        // this one's destruction.
        if (current?.get() === this) current = null
        super.onDestroy()
    }

    private inner class EpisodeAdapter : RecyclerView.Adapter<EpisodeAdapter.Holder>() {
        inner class Holder(val b: ItemEpisodeBinding) : RecyclerView.ViewHolder(b.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemEpisodeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        /**
         * Counts the listed season, so the row follows the season tabs.
         */
        override fun getItemCount() = episodes.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val ep = episodes[position]
            holder.b.tvEpisode.text = ep.name
            // The bars mark the row whose position equals episodeIndex.
            holder.b.audioBarView.visibility = if (position == episodeIndex) View.VISIBLE else View.GONE
            // Episodes without a number are never shown as downloaded.
            val downloaded = ep.ji?.let { OfflineEpisodeStore.isDownloaded(this@VideoPlayerDetailActivity, item.manhuaid, it) } == true
            holder.b.ivDownloaded.visibility = if (downloaded) View.VISIBLE else View.GONE
            // The position is read at tap time, so a rebound row plays what it now shows; a row no
            // longer bound gives -1, which play ignores.
            holder.b.root.setOnClickListener { play(holder.bindingAdapterPosition) }
        }
    }

    companion object {
        private const val EXTRA_ITEM = "extra_item"
        private const val EXTRA_CHAPTER = "extra_chapter_index"
        private const val EXTRA_AUTO_PLAY = "extra_auto_play"
        private const val EXTRA_POSITION = "extra_start_position_ms"
        private const val EXTRA_SOURCE = "extra_source"

        /** The detail on screen, told when a rewarded ad lifts its ad gate. */
        private var current: WeakReference<VideoPlayerDetailActivity>? = null

        private fun open(context: Context, item: MangaItem, build: Intent.() -> Unit = {}) {
            val intent = Intent(context, VideoPlayerDetailActivity::class.java).putExtra(EXTRA_ITEM, item).apply(build)
            // A non-activity context has no task to start in, so the screen is given its own task
            // flag.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Opens with the defaults: first chapter, auto-play, from the start.
         */
        fun start(context: Context, item: MangaItem) = open(context, item)

        /**
         * Behaves exactly like start.
         */
        fun start2(context: Context, item: MangaItem) = open(context, item)

        fun startFromSource(context: Context, item: MangaItem, source: String) = open(context, item) { putExtra(EXTRA_SOURCE, source) }

        /**
         * autoPlay false waits for the play button, which then starts from the same position.
         */
        fun startAtPosition(context: Context, item: MangaItem, chapterIndex: Int, autoPlay: Boolean, startPositionMs: Long) =
            open(context, item) {
                putExtra(EXTRA_CHAPTER, chapterIndex)
                putExtra(EXTRA_AUTO_PLAY, autoPlay)
                putExtra(EXTRA_POSITION, startPositionMs)
            }

        /** The detail keeps no pending reward of its own: the ad-free screen holds its tag. */
        @JvmStatic
        fun clearPendingRewardTag(context: Context) {
        }

        /** A reward was earned: the detail on screen drops its ad gate. */
        @JvmStatic
        fun onAdRewarded(context: Context) {
            // Acts only while a detail screen is alive; with none, or one already collected,
            // nothing happens.
            current?.get()?.binding?.adGateOverlay?.visibility = View.GONE
        }
    }
}
