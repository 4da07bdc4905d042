/*
 * Checks that the accessibility helper picks its implementation by the running Java major version:
 * the legacy one below 9, the modern one otherwise. Either way, it must open a private field to
 * reflection.
 */
package reflect;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.Test;

import platform.JavaVersionInfo;

public class AccessibilityHelperTest {
    @Test
    public void implFitsTheRunningJavaAndOpensPrivateFields() throws Exception {
        assertEquals(JavaVersionInfo.majorVersion < 9 ? LegacyAccessibilityHelper.class
                : ModernAccessibilityHelper.class, AccessibilityHelper.IMPL.getClass());
        Field field = Secret.class.getDeclaredField("value");
        AccessibilityHelper.IMPL.makeAccessible(field);
        assertEquals(42, field.get(new Secret()));
    }
}

/**
 * Holds a private field so makeAccessible has something to open; reading it must yield 42.
 */
class Secret {
    private final int value = 42;
}
