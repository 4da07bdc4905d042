// Stand-in for the media player library's data source and its factory.
package upstream;

import android.net.Uri;

import java.io.IOException;

public interface StreamSource {
    interface Factory {
        StreamSource create();
    }

    /** Opens the spec; returns the bytes left, or -1 when unknown. */
    long open(StreamSpec spec) throws IOException;

    /** Reads up to length bytes; returns the count, or -1 at the end. */
    int read(byte[] buffer, int offset, int length) throws IOException;

    Uri getUri();

    void close() throws IOException;
}
