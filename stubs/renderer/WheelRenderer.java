// Stand-in for the colour picker library's wheel renderer: draws the wheel plainly as rings of dots.
package renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class WheelRenderer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] hsv = new float[3];

    public WheelRenderer(boolean filled) {
        paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
    }

    /** Ring i of density lies at i / density of the radius with that saturation; the angle gives the hue. */
    public void draw(Canvas canvas, float cx, float cy, float radius, int density, float lightness, int alpha) {
        float step = radius / density;
        hsv[2] = lightness;
        for (int i = 0; i <= density; i++) {
            int dots = Math.max(1, (int) Math.round(2 * Math.PI * i));
            hsv[1] = (float) i / density;
            for (int j = 0; j < dots; j++) {
                double angle = 2 * Math.PI * j / dots;
                hsv[0] = (float) Math.toDegrees(angle);
                paint.setColor(Color.HSVToColor(alpha, hsv));
                canvas.drawCircle(cx + (float) (step * i * Math.cos(angle)),
                        cy + (float) (step * i * Math.sin(angle)), step * 0.4f, paint);
            }
        }
    }
}
