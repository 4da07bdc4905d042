// Stand-in for the media player library's concatenating source: an ordered list of holders of sources.
package mediasource;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class PlaylistSource extends AbstractSource {
    public static final class Holder {
        public final Source source;

        public Holder(Source source) {
            this.source = source;
        }
    }

    public final List<Holder> holders = new ArrayList<>();

    public synchronized void add(Source source) {
        holders.add(new Holder(source));
    }

    public synchronized int size() {
        return holders.size();
    }

    public synchronized void removeRange(int fromIndex, int toIndex) {
        removeRangeInternal(fromIndex, toIndex, null, null);
    }

    /** Removes holders [fromIndex, toIndex); onDone, if given, is posted to handler afterwards. */
    public synchronized void removeRangeInternal(int fromIndex, int toIndex, Handler handler, Runnable onDone) {
        holders.subList(fromIndex, toIndex).clear();
        if (onDone != null) handler.post(onDone);
    }
}
