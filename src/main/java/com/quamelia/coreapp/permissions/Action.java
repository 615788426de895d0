package com.quamelia.coreapp.permissions;

import android.Manifest;

/**
 * One permission request: the request code the result comes back with and the permissions it asks
 * for. Codes 2 and 3 are the storage and location requests that the screens handle.
 */
public class Action {

    public static final int ACTION_CODE_WRITE_EXTERNAL_STORAGE = 2;
    public static final int ACTION_CODE_ACCESS_FINE_COARSE_LOCATION = 3;

    public static final Action WRITE_EXTERNAL_STORAGE = new Action(ACTION_CODE_WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE);

    public static final Action ACCESS_FINE_COARSE_LOCATION = new Action(ACTION_CODE_ACCESS_FINE_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

    private final int mCode;
    private final String[] mPermissions;

    public Action(int code, String... permissions) {
        mCode = code;
        mPermissions = permissions;
    }

    public int getCode() {
        return mCode;
    }

    public String[] getPermissions() {
        return mPermissions;
    }
}
