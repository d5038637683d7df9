// Stand-in for the AdMob interstitial under its long names: never loaded, never shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd extends g {
    public InterstitialAd(Context context) {
        super(context);
    }

    public void setAdUnitId(String unitId) {
        a(unitId);
    }

    public void loadAd(AdRequest request) {
        a(request);
    }

    public void setAdListener(AdListener listener) {
        a(listener);
    }

    public boolean isLoaded() {
        return a();
    }

    public void show() {
        b();
    }
}
