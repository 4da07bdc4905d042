// Stand-in for the media player library's data spec: what to read (uri, from position, length or -1).
package upstream;

import android.net.Uri;

public final class StreamSpec {
    public final Uri uri;
    public final long position;
    public final long length;

    public StreamSpec(Uri uri, long position, long length) {
        this.uri = uri;
        this.position = position;
        this.length = length;
    }
}
