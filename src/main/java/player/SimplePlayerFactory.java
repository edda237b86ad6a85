/*
 * Creates CachingVideoPlayer instances with the same memory-aware wrapper as CachingPlayerFactory.
 * Here the DefaultLoadControl's minimum, maximum and start thresholds all follow one buffer
 * duration, and create substitutes 180000 ms for zero or negative values.
 */
package player;

import android.content.Context;

import xyz.doikki.videoplayer.exo.ExoMediaPlayer;

import com.google.android.exoplayer2.DefaultLoadControl;

import xyz.doikki.videoplayer.player.PlayerFactory;

public class SimplePlayerFactory extends PlayerFactory {

    public final int bufferDurationMs;

    public SimplePlayerFactory(int bufferDurationMs) {
        this.bufferDurationMs = bufferDurationMs;
    }

    public static SimplePlayerFactory create(int bufferDurationMs) {
        return new SimplePlayerFactory(bufferDurationMs <= 0 ? 180000 : bufferDurationMs);
    }

    @Override
    public ExoMediaPlayer createPlayer(Context context) {
        // Math.min keeps the minimum and start thresholds at or below the maximum, as the builder
        // requires. For example, create(5000) gives 5000, 5000 and 10 ms, and both memory-aware
        // bounds are 5000.
        DefaultLoadControl defaultControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(
                        Math.min(15000, bufferDurationMs),
                        bufferDurationMs,
                        Math.min(10, bufferDurationMs),
                        0
                )
                .setPrioritizeTimeOverSizeThresholds(true)
                .build();

        long memoryMaxBufferMs = Math.min(bufferDurationMs, 1200000);
        MemoryAwareLoadControl memoryAwareControl =
                new MemoryAwareLoadControl(defaultControl, bufferDurationMs, memoryMaxBufferMs);

        ExoMediaPlayer player = new CachingVideoPlayer(context);
        player.setLoadControl(memoryAwareControl);
        return player;
    }
}
