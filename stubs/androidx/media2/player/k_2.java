// Stand-in for the media player library's player implementation: the wrapper it drives (a) and its task and listener types.
package androidx.media2.player;

public class k_2 {
    public final h0_2 a;

    public k_2(h0_2 wrapper) {
        this.a = wrapper;
    }

    /** A listener role that is handed the player's event callback. */
    public interface j_2 {
        void b(k0_2.b_2 callback);
    }

    /** A queued player task; a() does its work. */
    public abstract class k_3 {
        public final int sequenceNumber;
        public final boolean canceledBySubsequentTask;

        public k_3(int sequenceNumber, boolean canceledBySubsequentTask) {
            this.sequenceNumber = sequenceNumber;
            this.canceledBySubsequentTask = canceledBySubsequentTask;
        }

        public abstract void a();
    }
}
