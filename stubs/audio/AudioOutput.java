// Stand-in for the media player library's audio sink: its session id and the bytes queued for output.
package audio;

public class AudioOutput {
    public int sessionId;
    public long queuedBytes;

    /** Drops the queued output. */
    public void flush() {
        queuedBytes = 0;
    }
}
