// Stand-in for the analytics SDK's settings: the enabled logging behaviours and the application
// context (null until the SDK is initialized).
package com.facebook;

import android.content.Context;

import java.util.HashSet;

public final class d_2 {
    public static final HashSet<i_2> a = new HashSet<>();
    public static Context i;
}
