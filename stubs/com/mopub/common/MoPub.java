// Stand-in for the ad SDK's lifecycle hooks: ads are not rebuilt, so pausing and resuming do nothing.
package com.mopub.common;

import android.app.Activity;

public final class MoPub {
    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}
