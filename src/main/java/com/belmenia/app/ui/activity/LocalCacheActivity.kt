/*
 * Reads the video folder's path from the intent and lists its episode subfolders that hold
 * something playable. It fills EpisodeAdapter with one item per folder, sorted by episode number.
 * mediaOf decides both which folders appear and which file play hands to the VideoView. The view
 * is released before each new url and on destroy, and paused with the activity.
 */
package com.belmenia.app.ui.activity

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.belmenia.app.R
import feedback.EpisodeAdapter
import feedback.LocalEpisodeItem
import org.json.JSONObject
import player.CachingPlayerFactory
import xyz.doikki.videoplayer.player.VideoView
import java.io.File

/**
 * A downloaded video's episodes (the folders under `videoDir` that hold a local playlist or
 * media); a tap plays the episode's local file in the player.
 */
class LocalCacheActivity : AppCompatActivity() {
    private lateinit var videoView: VideoView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_local_cache)
        // Without a videoDir extra the activity finishes at once and builds nothing.
        val dir = File(intent.getStringExtra("videoDir") ?: return finish())
        val name = intent.getStringExtra("videoName").orEmpty()
        findViewById<TextView>(R.id.local_title).text = name
        findViewById<android.view.View>(R.id.local_back).setOnClickListener { finish() }
        videoView = findViewById(R.id.local_video_view)
        videoView.setPlayerFactory(CachingPlayerFactory.createDefault())
        val adapter = EpisodeAdapter { play(it) }
        findViewById<RecyclerView>(R.id.local_episodes).apply {
            layoutManager = LinearLayoutManager(this@LocalCacheActivity)
            this.adapter = adapter
        }
        // Folders with neither index_local.m3u8 nor a video.* file are left out; a null from
        // listFiles gives an empty list.
        adapter.update(dir.listFiles().orEmpty().filter { it.isDirectory && mediaOf(it) != null }.map { ep ->
            val json = runCatching { JSONObject(File(ep, "video.json").readText()) }.getOrNull()
            LocalEpisodeItem(
                name, json?.optInt("episode_ji")?.toString() ?: ep.name, json?.optString("episode_name").orEmpty(),
                ep.walk().filter { it.isFile }.sumOf { it.length() }, ep, episodeIndex = json?.optInt("episode_ji") ?: Int.MAX_VALUE
            )
        }.sortedBy { it.episodeIndex })
    }

    /** The episode's playable file: its local playlist, else the one media file. */
    private fun mediaOf(dir: File): File? = File(dir, "index_local.m3u8").takeIf { it.exists() }
        ?: dir.listFiles()?.firstOrNull { it.isFile && it.name.startsWith("video.") && it.name != "video.json" }

    private fun play(item: LocalEpisodeItem) {
        val file = mediaOf(item.dir) ?: return
        // Releasing first drops the previous episode's player before the new url is set.
        videoView.release()
        videoView.setUrl(Uri.fromFile(file).toString())
        videoView.start()
    }

    override fun onPause() {
        super.onPause()
        videoView.pause()
    }

    override fun onDestroy() {
        videoView.release()
        super.onDestroy()
    }
}
