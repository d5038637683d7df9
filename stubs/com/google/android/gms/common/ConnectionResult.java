// Stand-in for the Play services connection result that the stand-in clients report.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SIGN_IN_FAILED = 17;

    final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }
}
