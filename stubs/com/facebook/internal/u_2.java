// Stand-in for the analytics SDK's validation helper: the check that the SDK has been initialized.
package com.facebook.internal;

public final class u_2 {
    public static void e() {
        if (com.facebook.d_2.i == null) {
            throw new IllegalStateException("The SDK has not been initialized");
        }
    }
}
