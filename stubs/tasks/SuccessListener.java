// Stand-in for the Play task library's success listener: it receives the task's result.
package tasks;

public interface SuccessListener {
    void release(Object result);
}
