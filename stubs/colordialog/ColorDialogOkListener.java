// Stand-in for the colour picker library's OK button listener: hands the wheel's colour to the picked-colour listener.
package colordialog;

import android.content.DialogInterface;

import androidx.media2.player.ColorPickedListener;

public class ColorDialogOkListener implements DialogInterface.OnClickListener {
    private final ColorDialogBuilder builder;
    private final ColorPickedListener listener;

    public ColorDialogOkListener(ColorDialogBuilder builder, ColorPickedListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onColorSelected(dialog, builder.colorView.getSelectedColor());
    }
}
