// Stand-in for the media player library's session player: its callback notifier (j0_2) and the tracks-changed notifier (e0_2).
package androidx.media2.player;

import androidx.media2.common.SessionPlayer;

public class MediaPlayer extends SessionPlayer {
    public interface j0_2 {
        void d(SessionPlayer.PlayerCallback callback);
    }

    public static final class e0_2 {
        public final MediaPlayer this$0;

        public e0_2(MediaPlayer player) {
            this.this$0 = player;
        }
    }
}
