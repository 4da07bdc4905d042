/*
 * Queued player task that clears flag o on the implementation and turns off play-when-ready on the
 * engine.
 */
package androidx.media2.player;

public class PauseTask extends k_2.k_3 {
    public final k_2 player;

    public PauseTask(final k_2 player, final int sequenceNumber, final boolean canceledBySubsequentTask) {
        player.super(sequenceNumber, canceledBySubsequentTask);
        this.player = player;
    }

    @Override
    public void a() {
        h0_2 impl = player.a;
        impl.o = false;
        impl.g.setPlayWhenReady(false);
    }
}
