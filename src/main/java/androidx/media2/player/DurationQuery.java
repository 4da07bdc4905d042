/*
 * Called as a Callable, this reads the engine's media duration for the player's implementation. It
 * first checks that the state is not 1001 and that the call runs on the engine's thread.
 */
package androidx.media2.player;

import java.util.concurrent.Callable;

import checks.Checks;
import playback.PlayerEngine;

public class DurationQuery implements Callable {
    public final k_2 player;

    public DurationQuery(final k_2 player) {
        this.player = player;
    }

    @Override
    public Object call() {
        h0_2 impl = player.a;
        int playerState = impl.c();
        Checks.checkState(playerState != 1001);
        PlayerEngine exoPlayer = impl.g;
        exoPlayer.verifyThread();
        long duration = exoPlayer.impl.getDuration();
        // An unset time is reported as -1, as the position query does
        return duration == -9223372036854775807L ? -1L : duration;
    }
}
