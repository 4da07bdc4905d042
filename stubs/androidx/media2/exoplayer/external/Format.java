// Stand-in for the media player library's track format: only the MIME type (m) that the callers read.
package androidx.media2.exoplayer.external;

public final class Format {
    public final String m;

    public Format(String mimeType) {
        this.m = mimeType;
    }
}
