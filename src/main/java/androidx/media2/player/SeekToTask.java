/*
 * Queued seek task. It maps the stored mode to previous-sync, next-sync, closest-sync or exact
 * seek parameters. It passes them to the engine core only when they differ from the current ones.
 * Then it seeks to the stored position within the current window.
 */
package androidx.media2.player;

import java.util.Objects;

import playback.PlayerCore;
import playback.PlayerEngine;
import playback.SeekParams;

public class SeekToTask extends k_2.k_3 {
    public final k_2 player;
    public final long position;
    public final int mode;

    public SeekToTask(final k_2 player, final int sequenceNumber, final boolean canceledBySubsequentTask, long position, int mode) {
        player.super(sequenceNumber, canceledBySubsequentTask);
        this.player = player;
        this.position=position;
        this.mode=mode;
    }

    @Override
    public void a() {
        h0_2 impl = player.a;
        long position=this.position;
        int seekMode=mode;
        PlayerEngine exoPlayer = impl.g;
        SeekParams seekParameters;
        // Any mode outside 0–3 throws IllegalArgumentException before the engine is touched. For
        // example, mode 2 selects CLOSEST_SYNC and mode 3 selects EXACT.
        switch(seekMode) {
            case 0:
                seekParameters = SeekParams.PREVIOUS_SYNC;
                break;
            case 1:
                seekParameters = SeekParams.NEXT_SYNC;
                break;
            case 2:
                seekParameters = SeekParams.CLOSEST_SYNC;
                break;
            case 3:
                seekParameters = SeekParams.EXACT;
                break;
            default:
                throw new IllegalArgumentException();
        }

        exoPlayer.verifyThread();
        PlayerCore internalPlayer = exoPlayer.impl;
        Objects.requireNonNull(internalPlayer);
        if(seekParameters == null) {
            seekParameters=SeekParams.DEFAULT;
        }

        // Equal parameters post no message. Otherwise the field is updated first, so later
        // comparisons see the new value, and message 5 carries it to the internal thread.
        if (!internalPlayer.seekParameters.equals(seekParameters)) {
            internalPlayer.seekParameters = seekParameters;
            internalPlayer.internal.handlerWrapper.obtainMessage(5,seekParameters).sendToTarget();
        }
        PlayerEngine exoPlayer1 = impl.g;
        // The seek keeps the current window index, so only the position within the current item
        // changes.
        exoPlayer1.seekTo(exoPlayer1.getCurrentWindowIndex(), position);
    }
}
