package com.quamelia.underarmourconnection.services.authentication;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.underarmourconnection.errorhandling.UnderArmourError;

import java.util.UUID;

/**
 * Stand-in Under Armour sign-in: authorizing stores an authorization code, logging in trades it for
 * an access token kept in this connection's preferences, and logging out forgets both.
 * WorkoutService sends that token with every upload.
 */
public class AuthenticationService implements AuthenticationServiceInterface {

    static final String PREFERENCES_NAME = "UNDER_ARMOUR_CONNECTION_PREFERENCES";
    static final String ACCESS_TOKEN_KEY = "UNDER_ARMOUR_ACCESS_TOKEN";

    private final Context mContext;
    private final String mClientId;
    private final String mClientSecret;

    public AuthenticationService(Context context, String clientId, String clientSecret) {
        mContext = context;
        mClientId = clientId;
        mClientSecret = clientSecret;
    }

    /**
     * Records the authorization code and goes straight on to the login with it.
     */
    @Override
    public void requestUnderArmourAuthorization(String clientId, LoginCallback loginCallback) {
        getPreferences(mContext).edit()
                .putString(AuthenticationConstants.AUTHORIZATION_CODE_KEY, UUID.randomUUID().toString())
                .apply();
        loginToUnderArmour(clientId, loginCallback);
    }

    /**
     * Fails when no authorization code was requested first.
     */
    @Override
    public void loginToUnderArmour(String clientId, LoginCallback loginCallback) {
        SharedPreferences preferences = getPreferences(mContext);
        String authorizationCode = preferences.getString(AuthenticationConstants.AUTHORIZATION_CODE_KEY, null);
        if (authorizationCode == null) {
            loginCallback.onLoginError(new UnderArmourError("Under Armour did not authorize this app.",
                    "Sign in to Under Armour again."));
            return;
        }
        preferences.edit()
                .putString(ACCESS_TOKEN_KEY, clientId + "-" + authorizationCode)
                .remove(AuthenticationConstants.AUTHORIZATION_CODE_KEY)
                .apply();
        loginCallback.onLoginSuccess();
    }

    @Override
    public void logoutFromUnderArmour(LogoutCallback logoutCallback) {
        getPreferences(mContext).edit()
                .remove(ACCESS_TOKEN_KEY)
                .remove(AuthenticationConstants.AUTHORIZATION_CODE_KEY)
                .apply();
        logoutCallback.onLogoutSuccess();
    }

    @Override
    public void getNetWorkError(LoginCallback loginCallback) {
        loginCallback.onLoginError(new UnderArmourError("No network connection.",
                "Check your internet connection and try again."));
    }

    public boolean isConnectedToUnderArmour() {
        return getAccessToken(mContext) != null;
    }

    /**
     * The stored access token, or null when not signed in.
     */
    public static String getAccessToken(Context context) {
        return getPreferences(context).getString(ACCESS_TOKEN_KEY, null);
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
