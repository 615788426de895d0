// Stand-in for the MyFitnessPal SDK's MfpAuthError: an authorization refused or impossible.
package com.myfitnesspal.android.sdk;

public class MfpAuthError extends Exception {

    private final String mError;

    public MfpAuthError(String error, String description) {
        super(description);
        mError = error;
    }

    public String getError() {
        return mError;
    }
}
