// Stand-in for the Play task library's completion source: the producer side of its task.
package tasks;

public class TaskSource {
    public final PendingTask task = new PendingTask();
}
