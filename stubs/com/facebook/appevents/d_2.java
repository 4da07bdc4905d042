// Stand-in for the analytics SDK's app event: its name.
package com.facebook.appevents;

public final class d_2 {
    public final String name;

    public d_2(String name) {
        this.name = name;
    }
}
