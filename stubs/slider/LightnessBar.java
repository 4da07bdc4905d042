// Stand-in for the colour picker library's lightness slider: a touch sets the lightness (HSV value) of the wheel's colour.
package slider;

import android.content.Context;
import android.graphics.Color;

public class LightnessBar extends SliderBar {
    public LightnessBar(Context context) {
        super(context);
    }

    @Override
    int[] ends() {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = 1f;
        return new int[] {Color.BLACK, Color.HSVToColor(hsv)};
    }

    @Override
    float position() {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv[2];
    }

    @Override
    void pick(float fraction) {
        wheel.setLightness(fraction);
    }
}
