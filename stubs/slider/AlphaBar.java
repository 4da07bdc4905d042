// Stand-in for the colour picker library's alpha slider: a touch sets the alpha of the wheel's colour.
package slider;

import android.content.Context;
import android.graphics.Color;

public class AlphaBar extends SliderBar {
    public AlphaBar(Context context) {
        super(context);
    }

    @Override
    int[] ends() {
        return new int[] {color & 0x00FFFFFF, color | 0xFF000000};
    }

    @Override
    float position() {
        return Color.alpha(color) / 255f;
    }

    @Override
    void pick(float fraction) {
        wheel.setAlphaValue(fraction);
    }
}
