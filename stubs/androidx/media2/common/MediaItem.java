// Stand-in for the media library's media item: only its identity is used.
package androidx.media2.common;

public class MediaItem {
}
