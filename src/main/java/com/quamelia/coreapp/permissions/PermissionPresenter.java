package com.quamelia.coreapp.permissions;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks and asks for runtime permissions through a {@link PermissionAction} and tells the
 * {@link PermissionCallbacks} the outcome. The screen forwards its onRequestPermissionsResult to
 * checkGrantedPermission.
 */
public class PermissionPresenter {

    private final PermissionAction mPermissionAction;
    private PermissionCallbacks mPermissionCallbacks;

    public PermissionPresenter(PermissionAction permissionAction, PermissionCallbacks permissionCallbacks) {
        mPermissionAction = permissionAction;
        mPermissionCallbacks = permissionCallbacks;
    }

    public void setPermissionCallbacks(PermissionCallbacks permissionCallbacks) {
        mPermissionCallbacks = permissionCallbacks;
    }

    public void requestAccessFineCoarseLocationPermission() {
        checkAndRequestPermission(Action.ACCESS_FINE_COARSE_LOCATION);
    }

    public void requestWriteExternalStorangePermission() {
        checkAndRequestPermission(Action.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Asks the system for the action's permissions without checking first, e.g. after the
     * rationale was shown.
     */
    public void requestPermission(Action action) {
        mPermissionAction.requestPermission(action.getPermissions(), action.getCode());
    }

    public void requestPermission(String[] permissions, int requestCode) {
        mPermissionAction.requestPermission(permissions, requestCode);
    }

    /**
     * Reads the answer of a request: accepted when every permission was granted, denied otherwise
     * with the refused ones. An empty answer (the request was interrupted) counts as denied.
     */
    public void checkGrantedPermission(int[] grantResults, String[] permissions, int requestCode) {
        List<String> deniedPermissions = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
            }
        }

        if (grantResults.length > 0 && deniedPermissions.isEmpty()) {
            mPermissionCallbacks.permissionAccepted(requestCode);
        } else {
            mPermissionCallbacks.permissionDenied(requestCode, deniedPermissions);
        }
    }

    /**
     * Granted already: accepted at once. Refused before: the screen shows the rationale first.
     * Otherwise the system is asked.
     */
    private void checkAndRequestPermission(Action action) {
        boolean allGranted = true;
        boolean showRationale = false;
        for (String permission : action.getPermissions()) {
            if (!mPermissionAction.hasSelfPermission(permission)) {
                allGranted = false;
                if (mPermissionAction.shouldShowRequestPermissionRationale(permission)) {
                    showRationale = true;
                }
            }
        }

        if (allGranted) {
            mPermissionCallbacks.permissionAccepted(action.getCode());
        } else if (showRationale) {
            mPermissionCallbacks.showRationale(action.getCode(), action.getPermissions(), action);
        } else {
            requestPermission(action);
        }
    }
}
