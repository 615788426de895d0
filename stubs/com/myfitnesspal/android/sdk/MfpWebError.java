// Stand-in for the MyFitnessPal SDK's MfpWebError: the authorization could not reach the service.
package com.myfitnesspal.android.sdk;

public class MfpWebError extends Exception {

    public MfpWebError(String message, int errorCode) {
        super(message);
    }
}
