// Stand-in for the MyFitnessPal SDK's Scope: the access the app asks for.
package com.myfitnesspal.android.sdk;

public enum Scope {
    Diary("diary");

    private final String mValue;

    Scope(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }
}
