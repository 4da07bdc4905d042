// Stand-in for the media player library's player: play-when-ready, the prepared source, its helpers, and
// the state held in its core (impl).
package playback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import analytics.AnalyticsTracker;
import audio.FocusManager;
import mediasource.Source;

public class PlayerEngine {
    public final Looper looper;
    public final Handler eventHandler;
    public final AnalyticsTracker analytics = new AnalyticsTracker();
    public final FocusManager audioFocus = new FocusManager();
    public final PlayerCore impl;
    public Source mediaSource;
    private boolean playWhenReady;

    public PlayerEngine(Looper looper) {
        this.looper = looper;
        eventHandler = new Handler(looper);
        impl = new PlayerCore(looper);
    }

    public void verifyThread() {
        if (Looper.myLooper() != looper) {
            Log.w("PlayerEngine", "Player is used off its own thread");
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    /** playerCommand: -1 do not play, 0 wait for audio focus, 1 play when ready. */
    public void updatePlayWhenReady(boolean playWhenReady, int playerCommand) {
        setPlayWhenReady(playWhenReady && playerCommand != -1);
    }

    public int getPlaybackState() {
        return impl.playbackInfo.playbackState;
    }

    public int getCurrentWindowIndex() {
        return impl.playbackInfo.windowIndex;
    }

    public void seekTo(int windowIndex, long positionMs) {
        impl.seekTo(windowIndex, positionMs);
    }
}
