// Stand-in for the ad SDK's inline ad adapter: its two visibility callbacks do nothing here.
package com.mopub.mobileads;

public class InlineAdAdapter {
    public void onAdShown() {
    }

    public void onAdResumeAutoRefresh() {
    }
}
