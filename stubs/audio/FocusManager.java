// Stand-in for the media player library's audio focus manager: the device here always grants focus.
package audio;

public class FocusManager {
    public boolean hasFocus;

    /** Requests focus for playback; returns the player command 1 (play when ready). */
    public int handlePrepare() {
        hasFocus = true;
        return 1;
    }
}
