// Stand-in for Crashlytics: the kit object handed to Fabric.with; reports nothing anywhere.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
