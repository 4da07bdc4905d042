// Stand-in for the media player library's loadable media part (a "sequence loader").
package source;

public interface Loadable {
    /** Long.MIN_VALUE when the part has no position (it is fully loaded or ended). */
    long getBufferedPositionUs();

    long getNextLoadPositionUs();

    /** @return whether loading made progress */
    boolean continueLoading(long positionUs);

    void reevaluateBuffer(long positionUs);
}
