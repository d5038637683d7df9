// Stand-in for the Facebook app invite dialog with a callback: it cannot show, so the callback is never told.
package com.facebook.share.a;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

public class b {
    public static class a_2 {
        public void a() {
        }
    }

    public b(Activity activity) {
    }

    public void a(CallbackManager manager, FacebookCallback<a_2> callback) {
    }
}
