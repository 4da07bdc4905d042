/*
 * Queued task that clears flag o. When the engine's playback state is 4, it rewinds to position 0
 * of the current window, and then it sets play-when-ready.
 */
package androidx.media2.player;

public class PlayTask extends k_2.k_3 {
    public final k_2 player;

    public PlayTask(final k_2 player, final int sequenceNumber, final boolean canceledBySubsequentTask) {
        player.super(sequenceNumber, canceledBySubsequentTask);
        this.player = player;
    }

    @Override
    public void a() {
        h0_2 impl = player.a;
        impl.o = false;
        if (impl.g.getPlaybackState() == 4) impl.g.seekTo(impl.g.getCurrentWindowIndex(),0);
        impl.g.setPlayWhenReady(true);
    }
}
