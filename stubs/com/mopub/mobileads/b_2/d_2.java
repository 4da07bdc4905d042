// Stand-in for the ad SDK's visibility listener.
package com.mopub.mobileads.b_2;

public interface d_2 {
    void onVisibilityChanged();
}
