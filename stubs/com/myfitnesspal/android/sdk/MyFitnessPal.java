// Stand-in for the MyFitnessPal SDK's MyFitnessPal: authorize() asks the MyFitnessPal app
// (package com.myfitnesspal.android, action ACTION_AUTHORIZE, extras client_id, scope,
// response_type) for authorization through startActivityForResult; authorizeCallback() reads the
// answer the app returns: RESULT_OK with the extras access_token, refresh_token and user_id goes to
// onComplete as a Bundle; RESULT_OK with an "error" extra goes to onMfpError, with an "http_status"
// extra to onError; any other result goes to onCancel.
package com.myfitnesspal.android.sdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

public class MyFitnessPal {

    public static final String MFP_PACKAGE = "com.myfitnesspal.android";
    public static final String ACTION_AUTHORIZE = "com.myfitnesspal.android.AUTHORIZE";

    private final String mClientId;
    private int mRequestCode = -1;
    private MfpAuthListener mListener;

    public MyFitnessPal(String clientId) {
        mClientId = clientId;
    }

    public void authorize(Activity activity, int requestCode, Scope scope, ResponseType responseType,
            MfpAuthListener listener) {
        mRequestCode = requestCode;
        mListener = listener;
        Intent intent = new Intent(ACTION_AUTHORIZE);
        intent.setPackage(MFP_PACKAGE);
        intent.putExtra("client_id", mClientId);
        intent.putExtra("scope", scope.getValue());
        intent.putExtra("response_type", responseType.getValue());
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            mListener = null;
            listener.onMfpError(new MfpAuthError("app_not_found", e.getMessage()));
        }
    }

    public void authorizeCallback(int requestCode, int resultCode, Intent data) {
        if (requestCode != mRequestCode || mListener == null) {
            return;
        }
        MfpAuthListener listener = mListener;
        mListener = null;
        Bundle values = data != null && data.getExtras() != null ? data.getExtras() : new Bundle();
        if (resultCode != Activity.RESULT_OK) {
            listener.onCancel(values);
        } else if (values.containsKey("error")) {
            listener.onMfpError(new MfpAuthError(values.getString("error"),
                    values.getString("error_description")));
        } else if (values.containsKey("http_status")) {
            listener.onError(new MfpWebError(values.getString("error_description"),
                    values.getInt("http_status")));
        } else {
            listener.onComplete(values);
        }
    }
}
