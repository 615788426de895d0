/*
 * Receives a Snackbar's shown, dismissed and action-click events from SnackBarUtil.
 */
package com.quamelia.coreapp.util;

public interface SnackbarCallback
{
    void onSnackBarShown();

    void onSnackBarDissed();

    void onActionClick(int id);
}
