// Stand-in for the media player library's base media source: keeps its listeners with their handlers.
package mediasource;

import android.os.Handler;

import java.util.LinkedHashMap;
import java.util.Map;

import analytics.AnalyticsTracker;

public abstract class AbstractSource implements Source {
    public final Map<AnalyticsTracker, Handler> listeners = new LinkedHashMap<>();

    @Override
    public void addListener(Handler handler, AnalyticsTracker listener) {
        listeners.put(listener, handler);
    }

    @Override
    public void removeListener(AnalyticsTracker listener) {
        listeners.remove(listener);
    }
}
