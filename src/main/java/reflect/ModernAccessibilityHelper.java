package reflect;

import java.lang.reflect.AccessibleObject;

/**
 * Chosen by AccessibilityHelper.IMPL when the major Java version is 9 or later.
 */
public final class ModernAccessibilityHelper extends AccessibilityHelper {
    @Override
    public void makeAccessible(AccessibleObject object) {
        object.trySetAccessible();
    }
}
