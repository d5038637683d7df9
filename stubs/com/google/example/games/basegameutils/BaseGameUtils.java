// Stand-in for the games sample's sign-in failure helper: it shows the failure text it is given and
// resolves nothing.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class BaseGameUtils {
    public static boolean resolveConnectionFailure(Activity activity, GoogleApiClient client,
            ConnectionResult result, int requestCode, String failureText) {
        Toast.makeText(activity, failureText, Toast.LENGTH_LONG).show();
        return false;
    }

    public static void showActivityResultError(Activity activity, int requestCode, int resultCode,
            int failureTextId) {
        Toast.makeText(activity, activity.getString(failureTextId), Toast.LENGTH_LONG).show();
    }
}
