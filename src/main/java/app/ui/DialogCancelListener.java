package app.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Cancels its dialog: kind 0 is the rating dialog's close, kind 1 the edit dialog's Cancel.
 */
public final class DialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogCancelListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
