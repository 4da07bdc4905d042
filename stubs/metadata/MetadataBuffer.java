// Stand-in for the media player library's metadata input buffer: the sample's data and time.
package metadata;

import java.nio.ByteBuffer;

public class MetadataBuffer {
    public ByteBuffer data;
    public long timeUs;
}
