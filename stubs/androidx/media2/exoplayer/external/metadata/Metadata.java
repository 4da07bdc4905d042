// Stand-in for the media player library's metadata: a list of entries.
package androidx.media2.exoplayer.external.metadata;

public final class Metadata {
    public interface Entry {
    }

    private final Entry[] entries;

    public Metadata(Entry... entries) {
        this.entries = entries;
    }

    public Entry get(int index) {
        return entries[index];
    }
}
