package tasks;

import ui.SaveTask;

/**
 * Moves the save dialog's progress one step and reposts itself until the save removes it from
 * the handler.
 */
public final class ProgressUpdateRunnable implements Runnable {
    public final SaveTask saveTask;

    public ProgressUpdateRunnable(SaveTask saveTask) {
        this.saveTask = saveTask;
    }

    @Override
    public void run() {
        saveTask.dialog.incrementProgressBy(10);
        saveTask.handler.postDelayed(this, 100);
    }
}
