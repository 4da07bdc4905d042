// Stand-in for the media player library's analytics collector: tracks the media periods still alive.
package analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AnalyticsTracker {
    public static final class PeriodInfo {
        public final int windowIndex;
        public final Object periodId;

        public PeriodInfo(int windowIndex, Object periodId) {
            this.windowIndex = windowIndex;
            this.periodId = periodId;
        }
    }

    public static final class PeriodTracker {
        public final List<PeriodInfo> periods = new ArrayList<>();
    }

    public final PeriodTracker periodTracker = new PeriodTracker();

    /** Drops the first tracked period with this window and id. */
    public void onPeriodReleased(int windowIndex, Object periodId) {
        for (int i = 0; i < periodTracker.periods.size(); i++) {
            PeriodInfo period = periodTracker.periods.get(i);
            if (period.windowIndex == windowIndex && Objects.equals(period.periodId, periodId)) {
                periodTracker.periods.remove(i);
                return;
            }
        }
    }
}
