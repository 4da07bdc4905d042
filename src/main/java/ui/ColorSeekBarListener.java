/*
 * Turns each bar change, whether made by the user or by code, into a fully saturated,
 * full-brightness hue on photo_maker's preview text.
 */
package ui;

import android.graphics.Color;
import android.widget.SeekBar;

import com.torredor.textphotoshayari.photo_maker;

/**
 * Colours the preview text with the hue that the bar's progress picks along its range.
 */
public final class ColorSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final photo_maker activity;

    public ColorSeekBarListener(photo_maker activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Dividing by max + 1 keeps the top end below 360, which would repeat the red of 0. With
        // max 100, progress 100 gives 356.4.
        float hue = 360f * progress / (seekBar.getMax() + 1);
        activity.previewText.setTextColor(Color.HSVToColor(new float[]{hue, 1f, 1f}));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
