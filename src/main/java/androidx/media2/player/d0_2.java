package androidx.media2.player;

public class d0_2 extends k_2.k_3 {
    public final k_2 j;

    public d0_2(final k_2 player, final int sequenceNumber, final boolean canceledBySubsequentTask) {
        player.super(sequenceNumber, canceledBySubsequentTask);
        this.j = player;
    }

    @Override
    public void a() {
        h0_2 impl = j.a;
        // Clears impl.o, as the play task does, then pauses by dropping play-when-ready.
        impl.o = false;
        impl.g.setPlayWhenReady(false);
    }
}
