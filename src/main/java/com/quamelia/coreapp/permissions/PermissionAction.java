package com.quamelia.coreapp.permissions;

/**
 * The platform side of a permission request, done on behalf of one screen.
 */
public interface PermissionAction {

    boolean hasSelfPermission(String permission);

    /**
     * The answer arrives in the screen's onRequestPermissionsResult with requestCode.
     */
    void requestPermission(String[] permissions, int requestCode);

    boolean shouldShowRequestPermissionRationale(String permission);
}
