// Stand-in for the sign-in failure helper: it shows the failure text it is given and resolves nothing.
package com.google.a.a.a;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;

public class a_2 {
    public static boolean a(Activity activity, Object client, ConnectionResult result, int requestCode,
            String failureText) {
        Toast.makeText(activity, failureText, Toast.LENGTH_LONG).show();
        return false;
    }

    public static void a(Activity activity, int requestCode, int resultCode, int failureTextId) {
        Toast.makeText(activity, activity.getString(failureTextId), Toast.LENGTH_LONG).show();
    }
}
