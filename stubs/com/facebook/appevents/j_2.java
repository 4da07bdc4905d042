// Stand-in for the analytics SDK's event logger: the anonymous id of this app install, made on
// first use and kept in the app's preferences.
package com.facebook.appevents;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class j_2 {
    public static synchronized String a(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("app_events", Context.MODE_PRIVATE);
        String id = prefs.getString("anonymous_id", null);
        if (id == null) {
            id = "XZ" + UUID.randomUUID();
            prefs.edit().putString("anonymous_id", id).apply();
        }
        return id;
    }
}
