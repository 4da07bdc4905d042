// Stand-in for the media player library's base data source: tells its transfer listeners of each step.
package upstream;

import java.util.ArrayList;
import java.util.List;

/**
 * Listener callbacks get no isNetwork flag here, while the media library passes it to each one.
 */
public abstract class BaseStreamSource implements StreamSource {
    public interface TransferListener {
        default void onTransferInitializing(StreamSource source, StreamSpec spec) {
        }

        default void onTransferStart(StreamSource source, StreamSpec spec) {
        }

        default void onBytesTransferred(StreamSource source, StreamSpec spec, int bytes) {
        }

        default void onTransferEnd(StreamSource source, StreamSpec spec) {
        }
    }

    public final boolean isNetwork;
    private final List<TransferListener> listeners = new ArrayList<>();
    private StreamSpec spec;

    protected BaseStreamSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }

    /**
     * Adds a listener again when repeated, unlike the library, which registers each listener only
     * once.
     */
    public void addTransferListener(TransferListener listener) {
        listeners.add(listener);
    }

    protected void transferInitializing(StreamSpec spec) {
        for (TransferListener listener : listeners) listener.onTransferInitializing(this, spec);
    }

    protected void transferStarted(StreamSpec spec) {
        this.spec = spec;
        for (TransferListener listener : listeners) listener.onTransferStart(this, spec);
    }

    protected void bytesTransferred(int bytes) {
        for (TransferListener listener : listeners) listener.onBytesTransferred(this, spec, bytes);
    }

    protected void transferEnded() {
        for (TransferListener listener : listeners) listener.onTransferEnd(this, spec);
        spec = null;
    }
}
