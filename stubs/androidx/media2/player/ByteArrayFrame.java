// Stand-in for the media player library's raw metadata frame: its bytes and presentation time.
package androidx.media2.player;

import androidx.media2.exoplayer.external.metadata.Metadata;

public final class ByteArrayFrame implements Metadata.Entry {
    public final long timestamp;
    public final byte[] data;

    public ByteArrayFrame(long timestamp, byte[] data) {
        this.timestamp = timestamp;
        this.data = data;
    }
}
