package com.quamelia.underarmourconnection.services.authentication;

/**
 * Holds static constants only. AUTHORIZATION_CODE_KEY is the key that names the authorization code
 * value. REDIRECT_URI is the app's address that the authorization page sends the code to.
 */
public class AuthenticationConstants {

    // Authorization handling constants.
    public static final String AUTHORIZATION_CODE_KEY = "code";
    public static final String REDIRECT_URI = "com.quamelia.coreapp://underarmour";
}
