package com.quamelia.coreapp.permissions;

import java.util.List;

/**
 * What a screen hears back from {@link PermissionPresenter}. The int is the request code of the
 * {@link Action}.
 */
public interface PermissionCallbacks {

    /**
     * Every permission of the request is granted.
     */
    void permissionAccepted(int actionCode);

    /**
     * The request was not granted. deniedPermissions holds the refused permissions; it is empty
     * when the request was interrupted before the user answered.
     */
    void permissionDenied(int actionCode, List<String> deniedPermissions);

    /**
     * The user refused before, so the screen should explain why the permissions are needed and then
     * ask again with PermissionPresenter.requestPermission.
     */
    void showRationale(int actionCode, String[] permissions, Action action);
}
