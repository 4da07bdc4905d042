/*
 * Selected by AccessibilityHelper.IMPL when the major Java version is below 9. It calls
 * setAccessible(true) directly.
 */
package reflect;

import java.lang.reflect.AccessibleObject;

public final class LegacyAccessibilityHelper extends AccessibilityHelper {
    @Override
    public void makeAccessible(AccessibleObject object) {
        object.setAccessible(true);
    }
}
