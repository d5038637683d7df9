// Stand-in for the Facebook app events logger: it does nothing.
package com.facebook.a;

import android.app.Application;

public class g {
    public static void a(Application application) {
    }
}
