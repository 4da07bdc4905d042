/*
 * Hands each create call a new CallbackStreamSource built on the one source object that the
 * constructor received.
 */
package androidx.media2.player;

import upstream.StreamSource;

public class CallbackStreamSourceFactory implements StreamSource.Factory {
    public final androidx.media2.common.b_2 source;

    public CallbackStreamSourceFactory(androidx.media2.common.b_2 mediaItemSource) {
        this.source = mediaItemSource;
    }

    @Override
    public StreamSource create() {
        return new CallbackStreamSource(source);
    }
}
