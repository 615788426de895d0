package com.quamelia.underarmourconnection.services.authentication;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.quamelia.underarmourconnection.errorhandling.UnderArmourError;
import com.quamelia.underarmourconnection.services.workouts.WorkoutService;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Under Armour sign-in by authorization code: authorizing opens the authorization page in the
 * browser, whose redirect to AuthenticationConstants.REDIRECT_URI brings the code back to the app;
 * logging in trades that code for an access token at the token endpoint and keeps the token in
 * this connection's preferences, and logging out forgets both. WorkoutService sends that token
 * with every upload.
 *
 * GET {base}/v7.1/oauth2/uacf/authorize/?client_id&response_type=code&redirect_uri redirects to
 * REDIRECT_URI?code=...; POST {base}/v7.1/oauth2/uacf/access_token/ with the form grant_type
 * authorization_code, client_id, client_secret, code answers {"access_token": ...}. The base is
 * WorkoutService's.
 */
public class AuthenticationService implements AuthenticationServiceInterface {

    static final String PREFERENCES_NAME = "UNDER_ARMOUR_CONNECTION_PREFERENCES";
    static final String ACCESS_TOKEN_KEY = "UNDER_ARMOUR_ACCESS_TOKEN";

    private static final int TIMEOUT_IN_MS = 15000;

    private final Context mContext;
    private final String mClientSecret;

    public AuthenticationService(Context context, String clientId, String clientSecret) {
        mContext = context;
        mClientSecret = clientSecret;
    }

    /**
     * Opens the authorization page; the result comes back through the redirect, not the callback,
     * unless no browser can open the page.
     */
    @Override
    public void requestUnderArmourAuthorization(String clientId, LoginCallback loginCallback) {
        Uri page = Uri.parse(getBaseUrl() + "/v7.1/oauth2/uacf/authorize/").buildUpon()
                .appendQueryParameter("client_id", clientId)
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("redirect_uri", AuthenticationConstants.REDIRECT_URI)
                .build();
        try {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, page).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            loginCallback.onLoginError(new UnderArmourError("No browser can open the Under Armour sign-in.",
                    "Install a web browser and try again."));
        }
    }

    /**
     * Keeps the code that the redirect brought (null when it brought none) for loginToUnderArmour.
     */
    public void setAuthorizationCode(String authorizationCode) {
        getPreferences(mContext).edit()
                .putString(AuthenticationConstants.AUTHORIZATION_CODE_KEY, authorizationCode)
                .apply();
    }

    /**
     * Fails when no authorization code came first. The code is traded off the main thread, and the
     * callback is called on the main thread.
     */
    @Override
    public void loginToUnderArmour(final String clientId, final LoginCallback loginCallback) {
        SharedPreferences preferences = getPreferences(mContext);
        final String authorizationCode = preferences.getString(AuthenticationConstants.AUTHORIZATION_CODE_KEY, null);
        if (authorizationCode == null) {
            loginCallback.onLoginError(new UnderArmourError("Under Armour did not authorize this app.",
                    "Sign in to Under Armour again."));
            return;
        }
        // A code is good for one trade only.
        preferences.edit().remove(AuthenticationConstants.AUTHORIZATION_CODE_KEY).apply();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final UnderArmourError error = requestAccessToken(clientId, authorizationCode);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (error == null) {
                            loginCallback.onLoginSuccess();
                        } else {
                            loginCallback.onLoginError(error);
                        }
                    }
                });
            }
        }).start();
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

    private static String getBaseUrl() {
        return System.getProperty(WorkoutService.BASE_URL_PROPERTY, WorkoutService.DEFAULT_BASE_URL);
    }

    /**
     * Trades the code for an access token and keeps it; blocks until the server answers.
     *
     * @return null on success, else the error
     */
    private UnderArmourError requestAccessToken(String clientId, String authorizationCode) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(getBaseUrl() + "/v7.1/oauth2/uacf/access_token/").openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(TIMEOUT_IN_MS);
            connection.setReadTimeout(TIMEOUT_IN_MS);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setRequestProperty("Api-Key", clientId);
            String form = "grant_type=authorization_code&client_id=" + Uri.encode(clientId)
                    + "&client_secret=" + Uri.encode(mClientSecret) + "&code=" + Uri.encode(authorizationCode);
            try (OutputStream outputStream = connection.getOutputStream()) {
                outputStream.write(form.getBytes(StandardCharsets.UTF_8));
            }

            int responseCode = connection.getResponseCode();
            if (responseCode < 200 || responseCode >= 300) {
                return new UnderArmourError("Under Armour refused the sign-in (HTTP " + responseCode + ").",
                        "Sign in to Under Armour again.");
            }
            String accessToken;
            try (InputStream inputStream = connection.getInputStream()) {
                accessToken = new JSONObject(new Scanner(inputStream, "UTF-8").useDelimiter("\\A").next())
                        .getString("access_token");
            }
            getPreferences(mContext).edit().putString(ACCESS_TOKEN_KEY, accessToken).apply();
            return null;
        } catch (IOException | JSONException e) {
            return new UnderArmourError("Could not reach Under Armour: " + e.getMessage(),
                    "Check your internet connection and try again.");
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
