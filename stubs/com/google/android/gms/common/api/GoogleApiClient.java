// Stand-in for the Play Games sign-in client under its long names: it never connects.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient extends c {
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        OnConnectionFailedListener failedListener;

        public Builder(Context context) {
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListener = listener;
            return this;
        }

        public Builder a(Object api) {
            return this;
        }

        public GoogleApiClient build() {
            final OnConnectionFailedListener listener = failedListener;
            return new GoogleApiClient(listener == null ? null : new c_2() {
                @Override
                public void a(ConnectionResult result) {
                    listener.onConnectionFailed(result);
                }
            });
        }
    }

    GoogleApiClient(c_2 failedListener) {
        super(failedListener);
    }
}
