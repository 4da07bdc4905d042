// Stand-in for the colour picker library's dialog builder: an AlertDialog.Builder whose view is a vertical layout holding the wheel.
package colordialog;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import colorview.ColorWheelView;
import slider.AlphaBar;
import slider.LightnessBar;

public class ColorDialogBuilder {
    public AlertDialog.Builder dialogBuilder;
    public Integer[] initialColors = new Integer[5];
    public ColorWheelView colorView;
    public LinearLayout pickerLayout;
    public LightnessBar lightnessBar;
    public AlphaBar alphaBar;

    public ColorDialogBuilder(Context context) {
        dialogBuilder = new AlertDialog.Builder(context);
        pickerLayout = new LinearLayout(context);
        pickerLayout.setOrientation(LinearLayout.VERTICAL);
        colorView = new ColorWheelView(context);
        pickerLayout.addView(colorView, new LinearLayout.LayoutParams(-1, -2));
        dialogBuilder.setView(pickerLayout);
    }

    /** The index of the first set entry, or 0 when none is set. */
    public int findSelectedIndex(Integer[] colors) {
        for (int i = 0; i < colors.length; i++) {
            if (colors[i] != null) {
                return i;
            }
        }
        return 0;
    }

    /** The colour at findSelectedIndex, or 0 when that entry is not set. */
    public int findSelectedColor(Integer[] colors) {
        Integer color = colors[findSelectedIndex(colors)];
        return color != null ? color : 0;
    }

    public static int getDimensionAsPx(Context context, int dimenResId) {
        return context.getResources().getDimensionPixelSize(dimenResId);
    }
}
