// Stand-in for the MyFitnessPal SDK's MfpAuthError: an authorization refused or impossible.
package com.myfitnesspal.android.sdk;

public class MfpAuthError extends Exception {

    public MfpAuthError(String error, String description) {
        super(description);
    }
}
