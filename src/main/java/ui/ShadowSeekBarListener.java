package ui;

import android.graphics.Color;
import android.widget.SeekBar;

import com.torredor.textphotoshayari.photo_maker;

/**
 * Gives the preview text a black shadow whose radius and offset follow the bar (0 to 10); 0
 * removes the shadow.
 */
public final class ShadowSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final photo_maker activity;

    public ShadowSeekBarListener(photo_maker activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.previewText.setShadowLayer(progress, progress, progress, Color.BLACK);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
