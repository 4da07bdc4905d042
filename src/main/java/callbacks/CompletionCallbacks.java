package callbacks;

import android.util.Log;

import tasks.PendingTask;
import tasks.TaskCompleteListener;

/**
 * Completion listeners for the review flow. DEFAULT only logs how the review dialog's task ended.
 */
public final class CompletionCallbacks implements TaskCompleteListener {
    public static final CompletionCallbacks DEFAULT = new CompletionCallbacks();

    @Override
    public void onTaskComplete(PendingTask task) {
        Log.i("reviewlogs", task.isSuccessful() ? "review flow complete" : "review flow failed");
    }
}
