// Stand-in for the AdMob interstitial listener: the stand-in ads never close, so c() is never called.
package com.google.android.gms.ads;

public abstract class a_2 {
    public void c() {
    }
}
