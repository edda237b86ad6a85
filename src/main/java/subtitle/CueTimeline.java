/*
 * Serves WebVTT cues as an ExoPlayer Subtitle. The constructor records each cue's start and end in
 * startEndTimes, interleaved by cue index, plus a sorted copy in sortedTimes that forms the event
 * timeline. getCues scans every cue for the given time and gives cues without a line position
 * stacked line numbers.
 */
package subtitle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class CueTimeline implements Subtitle {
    public final List<WebvttCueInfo> cues;
    public final long[] sortedTimes;
    public final long[] startEndTimes;

    public CueTimeline(List<WebvttCueInfo> cues) {
        this.cues = java.util.Collections.unmodifiableList(new ArrayList<>(cues));
        startEndTimes = new long[cues.size() * 2];
        for (int i = 0; i < cues.size(); i++) {
            WebvttCueInfo cueCue = cues.get(i);
            int index = i * 2;
            startEndTimes[index] = cueCue.startTimeUs;
            startEndTimes[index + 1] = cueCue.endTimeUs;
        }
        sortedTimes = Arrays.copyOf(startEndTimes, startEndTimes.length);
        Arrays.sort(sortedTimes);
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        List<Cue> result = new ArrayList<>();
        List<WebvttCueInfo> unsetLineCues = new ArrayList<>();
        for (int i = 0; i < this.cues.size(); i++) {
            // A cue is active from its start, inclusive, to its end, exclusive.
            if (startEndTimes[2 * i] <= timeUs) {
                int endIndex = (i * 2) + 1;
                if (timeUs < startEndTimes[endIndex]) {
                    WebvttCueInfo cueCue = cues.get(i);
                    Cue cue = cueCue.cue;
                    // This value is Cue.DIMEN_UNSET, meaning no line was set.
                    if (cue.line == -3.4028235E38f) {
                        unsetLineCues.add(cueCue);
                    } else {
                        result.add(cue);
                    }
                }
            }
        }
        // Cues without a line get one assigned in start-time order
        Collections.sort(unsetLineCues, (first, second) -> Long.compare(first.startTimeUs, second.startTimeUs));
        for (int i2 = 0; i2 < unsetLineCues.size(); i2++) {
            // Line type 1 counts lines, and negative values count up from the bottom: cues
            // starting at 1 s and 3 s get lines -1 and -2.
            result.add((unsetLineCues.get(i2).cue.buildUpon().setLine(-1 - i2, 1).build()));
        }
        return result;
    }

    @Override
    public long getEventTime(int eventIndex) {
        Assertions.checkArgument(eventIndex >= 0);
        Assertions.checkArgument(eventIndex < this.sortedTimes.length);
        return this.sortedTimes[eventIndex];
    }

    @Override
    public int getEventTimeCount() {
        return this.sortedTimes.length;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // With inclusive false, this finds the first time strictly after timeUs. For times 1000,
        // 2000, 3000 and timeUs 2000 it gives 2; past the end it gives the length, reported as -1.
        int index = Util.binarySearchCeil(this.sortedTimes, timeUs, false, false);
        if (index < this.sortedTimes.length) {
            return index;
        }
        return -1;
    }
}
