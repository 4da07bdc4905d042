// Stand-in for the media player library's player core: its playback info, seek parameters, pending
// acknowledgements and the handler of its playback loop (messages are posted, not acted on).
package playback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class PlayerCore {
    public static class HandlerWrapper {
        public final Handler handler;

        public HandlerWrapper(Handler handler) {
            this.handler = handler;
        }

        public Message obtainMessage(int what, Object obj) {
            return handler.obtainMessage(what, obj);
        }
    }

    public static class Internal {
        public final HandlerWrapper handlerWrapper;

        public Internal(Looper playbackLooper) {
            handlerWrapper = new HandlerWrapper(new Handler(playbackLooper));
        }
    }

    public final Internal internal;
    public SeekParams seekParameters = SeekParams.DEFAULT;
    public int pendingOperationAcks;
    public boolean hasPendingPrepare;
    public PlaybackSnapshot playbackInfo =
            new PlaybackSnapshot(1, 0, PlaybackSnapshot.TIME_UNSET, PlaybackSnapshot.TIME_UNSET);

    public PlayerCore(Looper playbackLooper) {
        internal = new Internal(playbackLooper);
    }

    /** The info to publish after a reset: resetPosition clears window and position, resetState the duration. */
    public PlaybackSnapshot resetPlaybackInfo(boolean resetPosition, boolean resetState, boolean resetError, int playbackState) {
        PlaybackSnapshot info = playbackInfo;
        return new PlaybackSnapshot(playbackState,
                resetPosition ? 0 : info.windowIndex,
                resetPosition ? PlaybackSnapshot.TIME_UNSET : info.positionMs,
                resetState ? PlaybackSnapshot.TIME_UNSET : info.durationMs);
    }

    /**
     * Only stores the new info and ignores the discontinuity, timeline-change and seek-processed
     * arguments, whereas the library's player also notifies its listeners of these changes.
     */
    public void updatePlaybackInfo(PlaybackSnapshot info, boolean positionDiscontinuity, int discontinuityReason,
            int timelineChangeReason, boolean seekProcessed) {
        playbackInfo = info;
    }

    /**
     * Replaces the position at once, without checking the window index or sending a seek to the
     * playback thread as the library does.
     */
    public void seekTo(int windowIndex, long positionMs) {
        PlaybackSnapshot info = playbackInfo;
        playbackInfo = new PlaybackSnapshot(info.playbackState, windowIndex, positionMs, info.durationMs);
    }

    public long getCurrentPosition() {
        return playbackInfo.positionMs;
    }

    public long getDuration() {
        return playbackInfo.durationMs;
    }
}
