package androidx.media2.player;

import java.util.concurrent.Callable;

import checks.Checks;
import playback.PlayerEngine;

public class g_2 implements Callable {
    public final k_2 a;

    public g_2(final k_2 player) {
        this.a = player;
    }

    @Override
    public Object call() {
        h0_2 impl = a.a;
        int playerState = impl.c();
        // Throws in state 1001. Unlike the position query, the duration is returned without
        // mapping any unset value.
        Checks.checkState(playerState != 1001);
        PlayerEngine exoPlayer = impl.g;
        exoPlayer.verifyThread();
        return exoPlayer.impl.getDuration();
    }
}
