// Stand-in for the AdMob ad listener under its long names: no ad ever closes, so nothing calls it.
package com.google.android.gms.ads;

public abstract class AdListener extends a_2 {
    public void onAdClosed() {
    }
}
