package app.ui;

import android.widget.SeekBar;

import com.torredor.textphotoshayari.photo_maker;

/**
 * Sets the preview text's size in sp: the bar's progress above a 10 sp minimum.
 */
public final class TextSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final photo_maker activity;

    public TextSizeSeekBarListener(photo_maker activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.previewText.setTextSize(10 + progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
