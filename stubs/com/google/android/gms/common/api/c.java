// Stand-in for the Play Games sign-in client: it never connects, and each connect reports a failure
// without a resolution to the failed-connection listener.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

public class c {
    public interface b {
        void a(int cause);

        void a(Bundle connectionHint);
    }

    public interface c_2 {
        void a(ConnectionResult result);
    }

    public static class a_2 {
        c_2 failedListener;

        public a_2(Context context) {
        }

        public a_2 a(b callbacks) {
            return this;
        }

        public a_2 a(c_2 listener) {
            failedListener = listener;
            return this;
        }

        public a_2 a(Object api) {
            return this;
        }

        public c b() {
            return new c(failedListener);
        }
    }

    final c_2 failedListener;

    protected c(c_2 failedListener) {
        this.failedListener = failedListener;
    }

    public void b() {
        if (failedListener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    failedListener.a(new ConnectionResult(ConnectionResult.SIGN_IN_FAILED));
                }
            });
        }
    }

    public boolean d() {
        return false;
    }
}
