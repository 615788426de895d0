/*
 * Receives a login's outcome: a success signal carrying no data, or an UnderArmourError.
 */
package com.quamelia.underarmourconnection.services.authentication;

import com.quamelia.underarmourconnection.errorhandling.UnderArmourError;

public interface LoginCallback {
    public void onLoginSuccess();
    public void onLoginError(UnderArmourError underArmourError);
}
