/*
 * Evaluates Float animation values by linear interpolation between start and end, and returns 0
 * for any result below 0.1. The constructor argument is ignored.
 */
package fab.animation;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public class ClampedFloatEvaluator implements TypeEvaluator {

        public FloatEvaluator floatEvaluator = new FloatEvaluator();

        public ClampedFloatEvaluator(com.google.android.material.floatingactionbutton.d_2 floatingActionButton) {
        }

        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            // For example, fraction 0.05 from 0 to 1 gives 0.05, which becomes 0, while fraction
            // 0.5 stays 0.5. Negative results also become 0.
            float clamped = floatEvaluator.evaluate(fraction, (Float) startValue, (Float) endValue);
            // Values below 0.1 snap to zero
            return clamped < 0.1f ? 0f : clamped;
        }
    }
