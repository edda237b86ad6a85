/*
 * Creates CachingVideoPlayer instances. Their loading is governed by a MemoryAwareLoadControl
 * wrapped around a DefaultLoadControl, both built from one buffer duration in milliseconds.
 * createDefault uses 180000 ms, and createWithBufferMs falls back to it for zero or negative
 * values.
 */
package player;

import android.content.Context;

import xyz.doikki.videoplayer.exo.ExoMediaPlayer;

import com.google.android.exoplayer2.DefaultLoadControl;

import xyz.doikki.videoplayer.player.PlayerFactory;

public class CachingPlayerFactory extends PlayerFactory {

    public final int bufferDurationMs;

    public CachingPlayerFactory(int bufferDurationMs) {
        this.bufferDurationMs = bufferDurationMs;
    }

    public static CachingPlayerFactory createDefault() {
        return new CachingPlayerFactory(180000);
    }

    public static CachingPlayerFactory createWithBufferMs(int bufferDurationMs) {
        return new CachingPlayerFactory(bufferDurationMs <= 0 ? 180000 : bufferDurationMs);
    }

    @Override
    public ExoMediaPlayer createPlayer(Context context) {
        // Sets a minimum buffer of 15000 ms and a maximum of at least that, so the builder's
        // max-not-below-min check holds. Playback starts after 10 ms buffered, and after 0 ms
        // following a rebuffer.
        DefaultLoadControl defaultControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(
                        15000,
                        Math.max(15000, bufferDurationMs),
                        10,
                        0
                )
                .setTargetBufferBytes(-1)
                .setPrioritizeTimeOverSizeThresholds(true)
                .build();

        // Caps the memory-aware limit at 1200000 ms; with the default 180000 ms, both bounds are
        // 180000.
        long memoryMaxBufferMs = Math.min(bufferDurationMs, 1200000);
        MemoryAwareLoadControl memoryAwareControl =
                new MemoryAwareLoadControl(defaultControl, bufferDurationMs, memoryMaxBufferMs);

        ExoMediaPlayer player = new CachingVideoPlayer(context);
        player.setLoadControl(memoryAwareControl);
        return player;
    }
}
