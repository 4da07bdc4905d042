package androidx.media2.player;

import android.annotation.SuppressLint;
import android.net.Uri;

import java.io.EOFException;
import java.util.Objects;

import upstream.BaseStreamSource;
import upstream.StreamSpec;

@SuppressLint("RestrictedApi")
public final class b_2 extends BaseStreamSource {
    public Uri f;
    public long g;
    public long h;
    public boolean i;
    public final androidx.media2.common.b_2 e;

    public b_2(androidx.media2.common.b_2 source) {
        super(false);
        Objects.requireNonNull(source);

        e = source;
    }

    @Override
    public long open(StreamSpec dataSpec) {
        f = dataSpec.uri;
        g = dataSpec.position;
        transferInitializing(dataSpec);
        long mediaSize=e.a();
        long bytesRemaining;
        // A request length of -1 means unbounded. The code then uses the remaining media size from
        // the position, else -1. Example: size 1000 at position 200 gives 800.
        if (dataSpec.length != -1) {
            bytesRemaining = dataSpec.length;
        } else if (mediaSize != -1L) {
            bytesRemaining = mediaSize - g;
        } else {
            bytesRemaining = -1;
        }
        this.h = bytesRemaining;

        // Marks the transfer open so close() reports its end only once.
        i = true;
        transferStarted(dataSpec);
        return bytesRemaining;
    }

    @Override
    public Uri getUri() {
        return f;
    }

    @Override
    public void close() {
        // The URI is cleared even when open() never ran.
        f = null;

        if (i) {
            i = false;
            transferEnded();
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws EOFException {
        // A zero-length read returns 0 even when nothing remains. Once h reaches 0, reads return
        // -1.
        if (readLength == 0) {
            return 0;
        } else if (h == 0) {
            return -1;
        } else {
            int bytesToRead;
            if (h == -1L) bytesToRead=readLength;
            else {
                // min never exceeds readLength, so the int cast keeps the value.
                long min = Math.min(h,readLength);
                bytesToRead=(int) min;
            }

            int read =e.b(g,buffer,offset,bytesToRead);
            if (read < 0) {
                // With a known length, running out early is an error. With an unknown length it is
                // a normal end.
                if (h != -1) throw new EOFException();
                else return -1;
            }
            g += read;
            if (h != -1) {
                h -= read;
            }
            bytesTransferred(read);
            return read;
        }
    }
}
