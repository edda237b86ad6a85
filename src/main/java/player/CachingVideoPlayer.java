/*
 * Extends ExoMediaPlayer with a disk cache shared by all instances and a retry for source errors.
 * The first player constructed creates a SimpleCache in the app cache directory under a class-wide
 * lock, and each player attaches it to its media source helper when one exists. setDataSource
 * remembers the URL and headers, so onPlayerError can rebuild the source and resume at the same
 * position up to MAX_RETRY times. After that the error is reported, and its type is left for
 * takePendingErrorType to read once.
 */
package player;

import com.google.android.exoplayer2.source.MediaSource;

import android.content.Context;

import xyz.doikki.videoplayer.exo.ExoMediaPlayer;

import java.io.File;
import java.util.Map;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackException;

public class CachingVideoPlayer extends ExoMediaPlayer {

    public String url;
    public Map headers;
    /**
     * Counts retries since the player last reached state 3 or reported an error.
     */
    public int retryCount = 0;
    private static final int MAX_RETRY = 2;

    public static volatile SimpleCache sharedCache;
    public static volatile File cacheDir;
    /**
     * 20 x 1024 x 1024 x 1000 = 20,971,520,000 bytes; the L suffix keeps the product in long
     * arithmetic, where int would overflow.
     */
    private static final long CACHE_SIZE_BYTES = 20L * 1024 * 1024 * 1000;

    public static volatile int pendingErrorType = -1;

    /**
     * Read-and-clear: returns -1 when no error was reported since the previous call.
     */
    public static int takePendingErrorType() {
        int type = pendingErrorType;
        pendingErrorType = -1;
        return type;
    }

    public CachingVideoPlayer(Context context) {
        super(context);
        initCache(context);
    }

    /**
     * Takes the class lock so it cannot interleave with cache creation in initCache. The cache is
     * released and set to null so the next player builds a new one. Files are deleted on a
     * background thread, and the directory itself stays in place.
     */
    public static void releaseSharedCache() {
        synchronized (CachingVideoPlayer.class) {
            if (sharedCache != null) {
                try { sharedCache.release(); } catch (Exception ignored) {}
                sharedCache = null;
            }
            File dir = cacheDir;
            if (dir != null && dir.exists()) {
                final File dirToClean = dir;
                new Thread(() -> {
                    try {
                        File[] files = dirToClean.listFiles();
                        if (files != null) {
                            for (File f : files) {
                                try {
                                    if (f.isDirectory()) deleteRecursively(f);
                                    else f.delete();
                                } catch (Throwable ignored) {}
                            }
                        }
                        dirToClean.getAbsolutePath();
                    } catch (Throwable ignored) {}
                }, "exo-cache-cleanup").start();
            }
        }
    }

    /**
     * Depth first, because File.delete fails on a directory that still has entries; listFiles
     * returns null for a non-directory or on I/O error.
     */
    public static void deleteRecursively(File dir) {
        File[] contents = dir.listFiles();
        if (contents != null) {
            for (File f : contents) {
                if (f.isDirectory()) deleteRecursively(f);
                else f.delete();
            }
        }
        dir.delete();
    }

    public final void initCache(Context context) {
        // Double-checked on the volatile field so only one SimpleCache is built, since SimpleCache
        // allows one instance per folder. If construction throws, sharedCache stays null and the
        // next player tries again.
        if (sharedCache == null) {
            synchronized (CachingVideoPlayer.class) {
                if (sharedCache == null) {
                    cacheDir = new File(context.getApplicationContext().getCacheDir(), "exo_video_cache");
                    try {
                        LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(CACHE_SIZE_BYTES);
                        sharedCache = new SimpleCache(
                                cacheDir,
                                evictor,
                                new StandaloneDatabaseProvider(context.getApplicationContext())
                        );
                        cacheDir.getAbsolutePath();
                    } catch (Exception e) {
                    }
                }
            }
        }
        // mMediaSourceHelper may still be null here. In that case the cache is not attached.
        if (sharedCache != null && mMediaSourceHelper != null) {
            mMediaSourceHelper.setCache(sharedCache);
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // State 3 is the ready state, so a successful recovery restores the full retry allowance.
        if (playbackState == 3) {
            retryCount = 0;
        }
        super.onPlaybackStateChanged(playbackState);
    }

    @Override
    public void setDataSource(String path, Map headers) {
        this.url = path;
        this.headers = headers;
        if (mMediaSourceHelper != null) {
            mMediaSource = mMediaSourceHelper.getMediaSource(path, headers, true);
        } else {
            super.setDataSource(path, headers);
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Only source errors (type 0) are retried, and only while a URL, player and source manager
        // exist. The type is carried by ExoPlaybackException alone.
        int type = error instanceof ExoPlaybackException ? ((ExoPlaybackException) error).type : -1;
        if (type == ExoPlaybackException.TYPE_SOURCE &&
                url != null &&
                retryCount < MAX_RETRY &&
                mInternalPlayer != null &&
                mMediaSourceHelper != null) {

            retryCount++;
            // Rebuild the media source and resume from the same position
            try {
                // Position and play flag are read before stop and restored after the rebuilt
                // source is prepared. Returning keeps the error from reaching super, and any
                // exception falls through to normal reporting.
                long currentPosition = mInternalPlayer.getCurrentPosition();
                boolean playWhenReady = mInternalPlayer.getPlayWhenReady();
                mInternalPlayer.stop();

                MediaSource ms = mMediaSourceHelper.getMediaSource(url, headers, true);
                mMediaSource = ms;
                mInternalPlayer.setMediaSource(ms);
                mInternalPlayer.prepare();
                mInternalPlayer.seekTo(currentPosition);
                mInternalPlayer.setPlayWhenReady(playWhenReady);
                return;
            } catch (Exception ignored) {
            }
        }
        // Reached when retries are used up or the error is not retryable: with MAX_RETRY 2, the
        // third consecutive source error arrives with retryCount 2 and is reported.
        retryCount = 0;
        pendingErrorType = type;
        super.onPlayerError(error);
    }
}
