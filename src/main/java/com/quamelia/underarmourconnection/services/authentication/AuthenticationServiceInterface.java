/*
 * Declares login, authorization-request, logout and network-error operations; each returns nothing
 * and reports its outcome through a LoginCallback or LogoutCallback.
 */
package com.quamelia.underarmourconnection.services.authentication;

public interface AuthenticationServiceInterface {
    void requestUnderArmourAuthorization(String clientId, LoginCallback loginCallback);

    void loginToUnderArmour(String clientId, LoginCallback loginCallback);

    void logoutFromUnderArmour(LogoutCallback logoutCallback);

    void getNetWorkError(LoginCallback loginCallback);
}
