// Stand-in for the Facebook Audience interstitial: a load reports an error to its listener, and nothing shows.
package com.facebook.ads;

import android.content.Context;

public class g implements a_2 {
    final String placementId;
    h listener;

    public g(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void a(h listener) {
        this.listener = listener;
    }

    public void a() {
        if (listener != null) {
            listener.a(this, new b("No ad to show"));
        }
    }

    public void b() {
    }
}
