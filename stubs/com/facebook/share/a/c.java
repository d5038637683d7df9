// Stand-in for the Facebook share dialog: it cannot show any content.
package com.facebook.share.a;

import android.app.Activity;

import com.facebook.share.model.ShareLinkContent;

public class c {
    public c(Activity activity) {
    }

    public static boolean a(Class<?> contentType) {
        return false;
    }

    public void a(ShareLinkContent content) {
    }
}
