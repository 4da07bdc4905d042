// Stand-in for the analytics SDK's per-key event state: who it is for and the events it holds.
package com.facebook.appevents;

import java.util.ArrayList;
import java.util.List;

public final class s_2 {
    public final com.facebook.internal.a_2 identifiers;
    public final String anonymousAppId;
    public List<d_2> a = new ArrayList<>();

    public s_2(com.facebook.internal.a_2 identifiers, String anonymousAppId) {
        this.identifiers = identifiers;
        this.anonymousAppId = anonymousAppId;
    }

    public synchronized void a(d_2 event) {
        a.add(event);
    }
}
