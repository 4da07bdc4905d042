package reflect;

import java.lang.reflect.AccessibleObject;

import platform.JavaVersionInfo;

public abstract class AccessibilityHelper {
    /**
     * Picked once, when the class loads: versions below 9 get the legacy helper, 9 and later the
     * modern one.
     */
    public static final AccessibilityHelper IMPL = JavaVersionInfo.majorVersion < 9
            ? new LegacyAccessibilityHelper() : new ModernAccessibilityHelper();
    /**
     * Makes the given object accessible.
     *
     * @param o the object to make accessible
     */
    public abstract void makeAccessible(AccessibleObject o);
}
