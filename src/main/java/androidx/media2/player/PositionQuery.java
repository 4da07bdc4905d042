/*
 * Called as a Callable, this checks that the player state is not 1001 and that the call runs on
 * the engine's thread. It then reads the current playback position from the engine's core.
 */
package androidx.media2.player;

import java.util.concurrent.Callable;

import checks.Checks;
import playback.PlayerEngine;

public class PositionQuery implements Callable {
    public final k_2 player;

    public PositionQuery(final k_2 player) {
        this.player = player;
    }

    @Override
    public Object call() {
        h0_2 impl = player.a;
        int playerState = impl.c();
        Checks.checkState(playerState != 1001);
        PlayerEngine exoPlayer = impl.g;
        exoPlayer.verifyThread();
        long position = exoPlayer.impl.getCurrentPosition();
        // An unset time is reported as -1
        return position == -9223372036854775807L ? -1L : position;
    }
}
