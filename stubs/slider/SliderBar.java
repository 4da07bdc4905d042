// Stand-in for the colour picker library's slider base: a gradient bar whose touch hands x / width to the linked wheel.
package slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import colorview.ColorWheelView;

public abstract class SliderBar extends View {
    public ColorWheelView wheel;
    int color;
    private boolean showBorder;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    SliderBar(Context context) {
        super(context);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    /** The gradient's colours at the left and right ends. */
    abstract int[] ends();

    /** The marker's place, 0..1. */
    abstract float position();

    /** Hands the touched place, 0..1, to the wheel. */
    abstract void pick(float fraction);

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        int[] ends = ends();
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(new LinearGradient(0, 0, w, 0, ends[0], ends[1], Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, h, paint);
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        if (showBorder) {
            canvas.drawRect(0, 0, w - 1, h - 1, paint);
        }
        float x = position() * w;
        canvas.drawRect(x - 3, 0, x + 3, h - 1, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            pick(Math.max(0f, Math.min(1f, event.getX() / getWidth())));
        }
        return true;
    }
}
