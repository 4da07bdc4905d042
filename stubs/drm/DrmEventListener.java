// Stand-in for the media player library's DRM event listener: only its error callback.
package drm;

public interface DrmEventListener {
    void onDrmError(Exception error);
}
