// Stand-in for the colour picker library's wheel view: keeps an HSV colour and alpha; a touch picks hue and saturation.
package colorview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import renderer.WheelRenderer;
import slider.AlphaBar;
import slider.LightnessBar;

public class ColorWheelView extends View {
    public Integer[] initialColors;
    public int colorSelection;
    private final float[] hsv = {0f, 0f, 1f};
    private int alpha = 255;
    private WheelRenderer renderer;
    private int density = 10;
    private boolean showBorder;
    private LightnessBar lightnessSlider;
    private AlphaBar alphaSlider;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorWheelView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
    }

    public void setRenderer(WheelRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void setLightnessSlider(LightnessBar bar) {
        lightnessSlider = bar;
        bar.wheel = this;
    }

    public void setAlphaSlider(AlphaBar bar) {
        alphaSlider = bar;
        bar.wheel = this;
    }

    public void setColor(int color, boolean updateSliders) {
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color);
        changed(updateSliders);
    }

    /** Sets the lightness (HSV value), 0..1, keeping hue, saturation and alpha. */
    public void setLightness(float lightness) {
        hsv[2] = lightness;
        changed(true);
    }

    /** Sets the alpha, 0..1, keeping the rest of the colour. */
    public void setAlphaValue(float alpha) {
        this.alpha = Math.round(alpha * 255);
        changed(true);
    }

    public int getSelectedColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    private void changed(boolean updateSliders) {
        if (updateSliders) {
            int color = getSelectedColor();
            if (lightnessSlider != null) {
                lightnessSlider.setColor(color);
            }
            if (alphaSlider != null) {
                alphaSlider.setColor(color);
            }
        }
        invalidate();
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) * 0.45f;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int height = MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED ? width : MeasureSpec.getSize(heightSpec);
        setMeasuredDimension(width, Math.min(width, height));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius();
        if (renderer != null) {
            renderer.draw(canvas, cx, cy, r, density, hsv[2], alpha);
        }
        paint.setColor(Color.GRAY);
        if (showBorder) {
            canvas.drawCircle(cx, cy, r * (1 + 0.5f / density), paint);
        }
        double angle = Math.toRadians(hsv[0]);
        canvas.drawCircle(cx + (float) (hsv[1] * r * Math.cos(angle)),
                cy + (float) (hsv[1] * r * Math.sin(angle)), r / density, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
            hsv[0] = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
            hsv[1] = Math.min(1f, (float) Math.hypot(dx, dy) / radius());
            changed(true);
        }
        return true;
    }
}
