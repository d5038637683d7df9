// Stand-in for the Facebook app invite dialog: it cannot show, so its callback is never told.
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.model.AppInviteContent;

public class AppInviteDialog {
    public static class Result {
        final Bundle data = new Bundle();

        public Bundle getData() {
            return data;
        }
    }

    public AppInviteDialog(Activity activity) {
    }

    public static boolean canShow() {
        return false;
    }

    public static void show(Activity activity, AppInviteContent content) {
    }

    public void registerCallback(CallbackManager manager, FacebookCallback<Result> callback) {
    }
}
