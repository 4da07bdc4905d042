// Stand-in for the Play task library's completion listener.
package tasks;

public interface TaskCompleteListener {
    void onTaskComplete(PendingTask task);
}
