// Stand-in for the analytics library's tracker: only the listener that receives the sun times.
package analytics;

public final class Tracker {
    public interface Listener {
        void onUpdate(int status, long sunrise, long sunset);
    }
}
