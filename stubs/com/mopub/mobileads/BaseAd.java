// Stand-in for the ad SDK's base ad: d() (impression tracking) does nothing here.
package com.mopub.mobileads;

public class BaseAd {
    public void d() {
    }
}
