// Stand-in for Fabric: with() takes the kits and starts none; no data leaves the device.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private static final Fabric sInstance = new Fabric();

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        return sInstance;
    }
}
