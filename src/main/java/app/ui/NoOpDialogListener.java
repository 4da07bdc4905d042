package app.ui;

import android.content.DialogInterface;

/**
 * Cancel buttons that need no action: an AlertDialog closes itself after the click.
 */
public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogListener DELETE_ALL_CANCEL = new NoOpDialogListener();
    public static final NoOpDialogListener COLOR_PICKER_CANCEL = new NoOpDialogListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
