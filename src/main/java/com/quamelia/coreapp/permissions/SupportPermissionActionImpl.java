/*
 * Answers PermissionPresenter's permission questions for one AppCompatActivity by passing each
 * call straight to the support library's ContextCompat and ActivityCompat helpers. It holds no
 * state besides the activity, so requestPermission returns at once and its answer arrives later in
 * that activity.
 */
package com.quamelia.coreapp.permissions;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

/**
 * {@link PermissionAction} for a support-library activity; the answers come back to that
 * activity's onRequestPermissionsResult.
 */
public class SupportPermissionActionImpl implements PermissionAction {

    private final AppCompatActivity mActivity;

    public SupportPermissionActionImpl(AppCompatActivity activity) {
        mActivity = activity;
    }

    @Override
    public boolean hasSelfPermission(String permission) {
        // Only PERMISSION_GRANTED counts as held; a denied result gives false.
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void requestPermission(String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(mActivity, permissions, requestCode);
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission);
    }
}
