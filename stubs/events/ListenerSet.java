// Stand-in for the media player library's listener set: only the event that it hands to each
// listener.
package events;

public final class ListenerSet {
    public interface Event {
        void dispatch(Object listener);
    }
}
