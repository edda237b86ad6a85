/*
 * Decides when the player keeps loading media and stops it under heap pressure. Every other
 * LoadControl call is forwarded to a DefaultLoadControl. Its own limits replace the delegate's
 * loading decision, which this class does not consult.
 */
package player;

import com.google.android.exoplayer2.source.TrackGroupArray;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Renderer;

public class MemoryAwareLoadControl implements LoadControl {

    public final DefaultLoadControl delegate;
    /**
     * Compared with the buffered duration in milliseconds; both factories pass millisecond values
     * here.
     */
    public final long minBufferUs;
    public final long maxBufferUs;

    public boolean memoryPressured = false;
    public long lastMemoryCheckMs = 0;

    public MemoryAwareLoadControl(DefaultLoadControl delegate, long minBufferUs, long maxBufferUs) {
        this.delegate = delegate;
        this.minBufferUs = minBufferUs;
        this.maxBufferUs = maxBufferUs;
    }

    @Override
    public boolean shouldContinueLoading(long playbackPositionUs, long bufferedDurationUs, float playbackSpeed) {
        long bufferedMs = bufferedDurationUs / 1000;

        if (isMemoryPressured()) return false;

        // The thresholds shrink with speed: at 2x with maxBufferUs 180000, loading stops at 90000
        // ms buffered. When maxBufferUs is not above minBufferUs, as both factories arrange, any
        // buffer below the maximum also passes the next check.
        if (bufferedMs >= maxBufferUs / playbackSpeed) return false;

        return bufferedMs < minBufferUs / playbackSpeed;
    }

    // Memory usage is sampled at most every two seconds
    public final boolean isMemoryPressured() {
        long now = System.currentTimeMillis();
        // lastMemoryCheckMs starting at 0 makes the first call take a sample.
        if (now - lastMemoryCheckMs < 2000) return memoryPressured;
        lastMemoryCheckMs = now;

        Runtime runtime = Runtime.getRuntime();

        long used = runtime.totalMemory() - runtime.freeMemory();
        long max = runtime.maxMemory();
        // Pressure means used heap above 75% of the maximum: with a 512 MB limit, anything above
        // 384 MB.
        memoryPressured = used > max * 75 / 100;
        return memoryPressured;
    }

    @Override public boolean retainBackBufferFromKeyframe() { return delegate.retainBackBufferFromKeyframe(); }
    @Override public long getBackBufferDurationUs() { return delegate.getBackBufferDurationUs(); }
    /**
     * Playback start still follows the delegate's bufferForPlayback settings from the factory.
     */
    @Override public boolean shouldStartPlayback(long buffered, float speed, boolean rebuffering, long targetOffset) { return delegate.shouldStartPlayback(buffered, speed, rebuffering, targetOffset); }
    @Override public com.google.android.exoplayer2.upstream.Allocator getAllocator() { return delegate.getAllocator(); }
    @Override public void onPrepared() { delegate.onPrepared(); }
    @Override public void onTracksSelected(Renderer[] renderers, TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.ExoTrackSelection[] trackSelections) { delegate.onTracksSelected(renderers, trackGroups, trackSelections); }
    @Override public void onStopped() { delegate.onStopped(); }
    @Override public void onReleased() { delegate.onReleased(); }
}
