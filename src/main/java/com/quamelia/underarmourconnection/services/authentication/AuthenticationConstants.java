package com.quamelia.underarmourconnection.services.authentication;

/**
 * Holds static constants only. AUTHORIZATION_CODE_KEY is the key that names the authorization code
 * value.
 */
public class AuthenticationConstants {

    // Authorization handling constants.
    public static final String AUTHORIZATION_CODE_KEY = "code";
}
