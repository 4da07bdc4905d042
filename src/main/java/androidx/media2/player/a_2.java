package androidx.media2.player;

import upstream.StreamSource;

public class a_2 implements StreamSource.Factory {
    public final androidx.media2.common.b_2 a;

    public a_2(androidx.media2.common.b_2 mediaItemSource) {
        this.a = mediaItemSource;
    }

    @Override
    public StreamSource create() {
        // Each call returns a new stream source over the same media item source.
        return new b_2(a);
    }
}
