/*
 * Tests two floating action button animation helpers in isolation. One test covers the evaluator's
 * snap to zero. The other covers how the pre-draw listener syncs rotation and when it triggers an
 * update.
 */
package fab.animation;

import static org.junit.Assert.*;

import android.view.View;

import com.google.android.material.floatingactionbutton.d_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FabAnimationTest {
    @Test
    public void evaluatorSnapsSmallValuesToZero() {
        // A fraction of 0.05 evaluates to 0 instead of 0.05, while 0.5 passes through unchanged.
        ClampedFloatEvaluator evaluator = new ClampedFloatEvaluator(null);
        assertEquals(0f, evaluator.evaluate(0.05f, 0f, 1f));
        assertEquals(0.5f, evaluator.evaluate(0.5f, 0f, 1f));
    }

    /**
     * After one rotation change to 45, two pre-draws both return true and copy 45 into r. The
     * update hook runs once, because the second pass sees no change.
     */
    @Test
    public void preDrawCopiesRotationAndUpdatesOnlyOnChange() {
        int[] updates = {0};
        d_2 fab = new d_2(new View(RuntimeEnvironment.getApplication())) {
            @Override
            public void v() {
                updates[0]++;
            }
        };
        RotationPreDrawListener listener = new RotationPreDrawListener(fab);
        fab.y.setRotation(45f);
        assertTrue(listener.onPreDraw());
        assertTrue(listener.onPreDraw());
        assertEquals(45f, fab.r, 0f);
        assertEquals(1, updates[0]);
    }
}
