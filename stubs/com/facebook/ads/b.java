// Stand-in for the Facebook Audience ad error.
package com.facebook.ads;

public class b {
    final String message;

    public b(String message) {
        this.message = message;
    }
}
