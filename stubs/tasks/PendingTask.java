// Stand-in for the Play task library's task: completes once, with a result or an exception, and
// then calls its completion listeners (at once for a listener added after completion).
package tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Listeners run on the calling thread, not the main thread as in the Play library.
 */
public class PendingTask {
    private final List<TaskCompleteListener> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Never throws, unlike the library's getResult when incomplete or failed.
     */
    public synchronized Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        finish(result, null);
    }

    public void setException(Exception exception) {
        finish(null, exception);
    }

    private void finish(Object result, Exception exception) {
        List<TaskCompleteListener> toCall;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            toCall = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (TaskCompleteListener listener : toCall) {
            listener.onTaskComplete(this);
        }
    }

    public PendingTask addListener(TaskCompleteListener listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.onTaskComplete(this);
        return this;
    }
}
