// Stand-in for the media player library's playback info: state, window, position and duration.
package playback;

public final class PlaybackSnapshot {
    /** An unset time. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    public final int playbackState;
    public final int windowIndex;
    public final long positionMs;
    public final long durationMs;

    public PlaybackSnapshot(int playbackState, int windowIndex, long positionMs, long durationMs) {
        this.playbackState = playbackState;
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
    }
}
