// Stand-in for the Facebook Audience interstitial listener.
package com.facebook.ads;

public interface h {
    void a(a_2 ad);

    void a(a_2 ad, b error);

    void b(a_2 ad);

    void c(a_2 ad);

    void d(a_2 ad);
}
