// Stand-in for the media library's session player: its callback type (PlayerCallback).
package androidx.media2.common;

import java.util.List;

public abstract class SessionPlayer {
    public abstract static class PlayerCallback {
        public void onTracksChanged(SessionPlayer player, List tracks) {
        }
    }
}
