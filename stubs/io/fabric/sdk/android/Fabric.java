// Stand-in for Fabric: with() keeps the given kits for the process; no data leaves the device.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Fabric {

    private static volatile Fabric sInstance;

    private final Context mContext;
    private final List<Kit> mKits;

    private Fabric(Context context, Kit[] kits) {
        mContext = context.getApplicationContext();
        mKits = Collections.unmodifiableList(Arrays.asList(kits));
    }

    public static Fabric with(Context context, Kit... kits) {
        if (sInstance == null) {
            synchronized (Fabric.class) {
                if (sInstance == null) {
                    sInstance = new Fabric(context, kits);
                }
            }
        }
        return sInstance;
    }
}
