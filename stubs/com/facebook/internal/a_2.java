// Stand-in for the analytics SDK's attribution identifiers (a device service, not rebuilt): the
// app's package name only.
package com.facebook.internal;

import android.content.Context;

public final class a_2 {
    public final String packageName;

    private a_2(String packageName) {
        this.packageName = packageName;
    }

    public static a_2 b(Context context) {
        return new a_2(context.getPackageName());
    }
}
