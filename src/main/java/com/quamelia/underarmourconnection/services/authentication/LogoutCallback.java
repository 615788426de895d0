/*
 * Receives a logout's outcome: a success signal carrying no data, or an UnderArmourError.
 */
package com.quamelia.underarmourconnection.services.authentication;

import com.quamelia.underarmourconnection.errorhandling.UnderArmourError;

public interface LogoutCallback {
    public void onLogoutSuccess();
    public void onLogoutError(UnderArmourError underArmourError);
}
