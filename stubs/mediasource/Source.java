// Stand-in for the media player library's media source: its event listeners.
package mediasource;

import android.os.Handler;

import analytics.AnalyticsTracker;

public interface Source {
    void addListener(Handler handler, AnalyticsTracker listener);

    void removeListener(AnalyticsTracker listener);
}
