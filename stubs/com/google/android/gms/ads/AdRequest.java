// Stand-in for the AdMob ad request under its long names: built and accepted, never filled.
package com.google.android.gms.ads;

public class AdRequest extends c_2 {
    public static final String DEVICE_ID_EMULATOR = a;

    public static class Builder {
        public Builder b(String testDevice) {
            return this;
        }

        public Builder addTestDevice(String testDevice) {
            return b(testDevice);
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
