// Stand-in for the analytics library's shared tracker state: its table of entries.
package analytics;

import java.util.HashMap;
import java.util.Map;

public final class TrackerState {
    public static final Map<String, Object> ENTRIES = new HashMap<>();
}
