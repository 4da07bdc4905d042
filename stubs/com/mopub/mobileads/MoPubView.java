// Stand-in for the ad SDK's banner: an empty view that keeps its settings and never shows an ad.
package com.mopub.mobileads;

import android.content.Context;
import android.view.View;

public class MoPubView extends View {
    public enum MoPubAdSize { HEIGHT_50 }

    public String adUnitId;
    public MoPubAdSize adSize;

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(MoPubAdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
