// Stand-in for the Facebook app invite dialog: it cannot show.
package com.facebook.share.a;

import android.app.Activity;

import com.facebook.share.model.AppInviteContent;

public class a_2 {
    public static boolean e() {
        return false;
    }

    public static void a(Activity activity, AppInviteContent content) {
    }
}
