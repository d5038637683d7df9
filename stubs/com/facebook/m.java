// Stand-in for the Facebook SDK initialiser: it does nothing.
package com.facebook;

import android.content.Context;

public class m {
    public static void a(Context context) {
    }
}
