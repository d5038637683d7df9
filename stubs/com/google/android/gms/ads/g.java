// Stand-in for the AdMob interstitial: requests are accepted, no ad ever loads, and nothing shows.
package com.google.android.gms.ads;

import android.content.Context;

public class g {
    String unitId;
    a_2 listener;

    public g(Context context) {
    }

    public void a(String unitId) {
        this.unitId = unitId;
    }

    public void a(c_2 request) {
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public boolean a() {
        return false;
    }

    public void b() {
    }
}
