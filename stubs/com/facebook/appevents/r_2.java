// Stand-in for the analytics SDK's persisted events: the events of each key.
package com.facebook.appevents;

import java.util.HashMap;
import java.util.List;

public final class r_2 {
    public final HashMap<a_2, List<d_2>> e = new HashMap<>();
}
