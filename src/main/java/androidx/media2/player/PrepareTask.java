/*
 * Queued task that prepares the engine with the playlist manager's media source, and it fails when
 * flag n is set. Any previous source is detached and its tracked periods are released before the
 * new source is attached. Play-when-ready is then recomputed through audio focus. Last, the core's
 * playback info is reset, a prepare message is posted to the internal handler with the
 * pending-acknowledgement count raised, and the reset snapshot is published.
 */
package androidx.media2.player;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Objects;

import analytics.AnalyticsTracker;
import audio.FocusManager;
import checks.Checks;
import mediasource.AbstractSource;
import mediasource.Source;
import playback.PlaybackSnapshot;
import playback.PlayerCore;
import playback.PlayerEngine;

public class PrepareTask extends k_2.k_3 {
    public final k_2 player;

    public PrepareTask(final k_2 player, final int sequenceNumber, final boolean canceledBySubsequentTask) {
        player.super(sequenceNumber, canceledBySubsequentTask);
        this.player = player;
    }

    @Override
    public void a() {
        h0_2 impl = player.a;
        Checks.checkState(!impl.n);
        h0_2.d_2 playlistManager = impl.k;
        PlayerEngine exoPlayer = playlistManager.c;
        AbstractSource mediaSource = playlistManager.e;
        exoPlayer.verifyThread();
        Source previousSource = exoPlayer.mediaSource;
        if (previousSource != null) {
            // Detach the previous source and release the periods tracked for it
            previousSource.removeListener(exoPlayer.analytics);
            AnalyticsTracker analytics = exoPlayer.analytics;
            Objects.requireNonNull(analytics);
            // Iterating over a copy keeps the loop valid if releasing a period changes the tracked
            // list.
            for (AnalyticsTracker.PeriodInfo period : new ArrayList<>(analytics.periodTracker.periods)) {
                analytics.onPeriodReleased(period.windowIndex, period.periodId);
            }
        }
        exoPlayer.mediaSource = mediaSource;
        mediaSource.addListener(exoPlayer.eventHandler, exoPlayer.analytics);
        FocusManager audioFocus = exoPlayer.audioFocus;
        boolean playWhenReady = exoPlayer.getPlayWhenReady();
        Objects.requireNonNull(audioFocus);
        // Audio focus is consulted only when playback should start; otherwise -1 is passed as the
        // command.
        int playerCommand = playWhenReady ? audioFocus.handlePrepare() : -1;
        exoPlayer.updatePlayWhenReady(exoPlayer.getPlayWhenReady(), playerCommand);
        PlayerCore core = exoPlayer.impl;
        Objects.requireNonNull(core);
        PlaybackSnapshot playbackInfo = core.resetPlaybackInfo(true, true, true, 2);
        core.hasPendingPrepare = true;
        core.pendingOperationAcks++;
        ((Handler) core.internal.handlerWrapper.handler).obtainMessage(0, 1, 1, mediaSource).sendToTarget();
        // The reset snapshot is published only after the prepare message has been queued.
        core.updatePlaybackInfo(playbackInfo, false, 4, 1, false);
    }
}
