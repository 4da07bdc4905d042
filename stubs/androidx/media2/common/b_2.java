// Stand-in for the media library's app-supplied data callback: size (a) and positioned read (b).
package androidx.media2.common;

public abstract class b_2 {
    /** The media size in bytes, or -1 when unknown. */
    public abstract long a();

    /** Reads up to size bytes at position into buffer; returns the count, or -1 at the end. */
    public abstract int b(long position, byte[] buffer, int offset, int size);
}
