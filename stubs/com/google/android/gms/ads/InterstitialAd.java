// Stand-in for the AdMob interstitial: requests are accepted, no ad ever loads, and nothing shows.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    String unitId;
    AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
