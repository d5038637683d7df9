// Stand-in for AdColony's configuration call: it accepts the call and does nothing.
package com.jirbo.adcolony;

import android.app.Activity;

public class AdColony {
    public static void configure(Activity activity, String options, String appId, String... zoneIds) {
    }
}
