package androidx.media2.player;

import android.content.DialogInterface;

import com.torredor.textphotoshayari.photo_maker;

/**
 * The colour dialog's OK callback: colours the preview text with the picked colour.
 */
public final class ColorPickedListener {
    public final photo_maker activity;

    public ColorPickedListener(photo_maker activity) {
        this.activity = activity;
    }

    public void onColorSelected(DialogInterface dialog, int color) {
        activity.previewText.setTextColor(color);
    }
}
