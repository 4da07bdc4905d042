/*
 * Adapts a callback that offers a size query and a positioned read into a stream source. open
 * fixes the start position and how many bytes remain. read pulls bytes from the callback at the
 * current position and advances it. The opened flag pairs the transferStarted call in open with
 * one transferEnded call in close, so a close without an earlier open reports nothing.
 */
package androidx.media2.player;

import android.annotation.SuppressLint;
import android.net.Uri;

import java.io.EOFException;
import java.util.Objects;

import upstream.BaseStreamSource;
import upstream.StreamSpec;

@SuppressLint("RestrictedApi")
public final class CallbackStreamSource extends BaseStreamSource {
    public Uri uri;
    public long position;
    /**
     * -1 means the length is unknown, and reads then continue until the callback itself reports
     * the end.
     */
    public long bytesRemaining;
    public boolean opened;
    public final androidx.media2.common.b_2 source;

    public CallbackStreamSource(androidx.media2.common.b_2 source) {
        super(false);
        Objects.requireNonNull(source);

        this.source = source;
    }

    @Override
    public long open(StreamSpec dataSpec) {
        uri = dataSpec.uri;
        position = dataSpec.position;
        transferInitializing(dataSpec);
        long mediaSize=source.a();
        long bytesRemaining;
        // A requested length takes priority. Otherwise the rest of the media from the start
        // position is used, e.g. a size of 1000 opened at 400 leaves 600. When neither is known
        // the count stays -1.
        if (dataSpec.length != -1) {
            bytesRemaining = dataSpec.length;
        } else if (mediaSize != -1L) {
            bytesRemaining = mediaSize - position;
        } else {
            bytesRemaining = -1;
        }
        this.bytesRemaining = bytesRemaining;

        opened = true;
        transferStarted(dataSpec);
        return bytesRemaining;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() {
        uri = null;

        if (opened) {
            opened = false;
            transferEnded();
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws EOFException {
        // A zero-length read returns 0 even when nothing remains. Once bytesRemaining reaches 0,
        // reads return -1.
        if (readLength == 0) {
            return 0;
        } else if (bytesRemaining == 0) {
            return -1;
        } else {
            int bytesToRead;
            if (bytesRemaining == -1L) bytesToRead=readLength;
            else {
                long min = Math.min(bytesRemaining,readLength);
                bytesToRead=(int) min;
            }

            int read =source.b(position,buffer,offset,bytesToRead);
            if (read < 0) {
                // A known remaining count means the callback ended before the promised bytes
                // arrived, so that is an error. With an unknown length, -1 is the normal end of
                // the stream.
                if (bytesRemaining != -1) throw new EOFException();
                else return -1;
            }
            // The position advances by the bytes actually read, which can be fewer than requested,
            // so the next read continues exactly where this one stopped.
            position += read;
            if (bytesRemaining != -1) {
                bytesRemaining -= read;
            }
            bytesTransferred(read);
            return read;
        }
    }
}
