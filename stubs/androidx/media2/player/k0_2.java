// Stand-in for the media player library's player base type: its event callback (b_2).
package androidx.media2.player;

import java.util.List;

public interface k0_2 {
    interface b_2 {
        /** The player's tracks changed. */
        void g(k_2 player, List tracks);
    }
}
