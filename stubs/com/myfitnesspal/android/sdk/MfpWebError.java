// Stand-in for the MyFitnessPal SDK's MfpWebError: the authorization could not reach the service.
package com.myfitnesspal.android.sdk;

public class MfpWebError extends Exception {

    private final int mErrorCode;

    public MfpWebError(String message, int errorCode) {
        super(message);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
