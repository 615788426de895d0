// Stand-in for the MyFitnessPal SDK's ResponseType: what the authorization hands back.
package com.myfitnesspal.android.sdk;

public enum ResponseType {
    Token("token");

    private final String mValue;

    ResponseType(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }
}
