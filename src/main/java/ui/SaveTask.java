package ui;

import android.app.ProgressDialog;
import android.os.Handler;

import com.torredor.textphotoshayari.photo_maker;

/**
 * The state of one save: its progress dialog, and the handler and runnable that move the
 * progress until SaveLayoutRunnable stops them.
 */
public final class SaveTask {
    public final ProgressDialog dialog;
    public Handler handler;
    public Runnable progressRunnable;

    public SaveTask(photo_maker activity) {
        dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMessage("Saving...");
        dialog.setCancelable(false);
    }
}
