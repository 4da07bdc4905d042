// Stand-in for the media player library's DRM session: only its error type (a_3).
package androidx.media2.exoplayer.external.drm;

public interface a_2 {
    class a_3 extends Exception {
        public a_3(Throwable cause) {
            super(cause);
        }
    }
}
