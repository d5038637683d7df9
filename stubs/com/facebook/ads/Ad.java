// Stand-in for the Facebook Audience ad type that its listener receives.
package com.facebook.ads;

public interface Ad {
}
