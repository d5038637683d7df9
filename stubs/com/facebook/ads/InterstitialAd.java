// Stand-in for the Facebook Audience interstitial: a load reports an error to its listener, and nothing shows.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    final String placementId;
    InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError("No ad to show"));
        }
    }

    public void show() {
    }
}
