/*
 * Builds and shows alert dialogs themed with AppTheme_Alert, taking the message as a string
 * resource or as text, with one or two buttons whose labels come from string resources and whose
 * clicks go to the given listeners. Each overload creates a fresh builder and shows the dialog
 * immediately without returning it, so callers hold no reference to the dialog afterwards.
 */
package com.quamelia.coreapp.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.quamelia.coreapp.R;

public class AlertDialogUtil {

    /**
     * Takes the message as a string resource ID and sets no title.
     */
    public static void showAlert(Context context, int messageResource,
                                 int positiveButtonResource, int negativeButtonResource,
                                 DialogInterface.OnClickListener positiveClickListener,
                                 DialogInterface.OnClickListener negativeClickListener,
                                 boolean canBeCanceledProgrammatically) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppTheme_Alert);
        builder.setCancelable(false);
        builder.setMessage(messageResource);
        builder.setPositiveButton(positiveButtonResource, positiveClickListener);
        builder.setNegativeButton(negativeButtonResource, negativeClickListener);
        // This later call sets the dialog's final cancelable state, so the back key dismisses it
        // only when canBeCanceledProgrammatically is true.
        builder.setCancelable(canBeCanceledProgrammatically);

        builder.show();
    }

    /**
     * Same as the resource overload, but the message is given as plain text.
     */
    public static void showAlert(Context context, String message,
                                 int positiveButtonResource, int negativeButtonResource,
                                 DialogInterface.OnClickListener positiveClickListener,
                                 DialogInterface.OnClickListener negativeClickListener,
                                 boolean canBeCanceledProgrammatically) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppTheme_Alert);
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setPositiveButton(positiveButtonResource, positiveClickListener);
        builder.setNegativeButton(negativeButtonResource, negativeClickListener);
        builder.setCancelable(canBeCanceledProgrammatically);

        builder.show();
    }

    /**
     * Adds a title; cancelability is set once, before the content, which has the same effect as in
     * the other overloads.
     */
    public static void showAlert(Context context, String title, String message,
                                 int positiveButtonResource, int negativeButtonResource,
                                 DialogInterface.OnClickListener positiveClickListener,
                                 DialogInterface.OnClickListener negativeClickListener,
                                 boolean canBeCanceledProgrammatically) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppTheme_Alert);
        builder.setCancelable(canBeCanceledProgrammatically);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveButtonResource, positiveClickListener);
        builder.setNegativeButton(negativeButtonResource, negativeClickListener);

        builder.show();
    }

    /**
     * Single-button form: no negative button is added, so the positive listener is the only button
     * callback.
     */
    public static void showAlert(Context context, String title, String message,
                                 int positiveButtonResource,
                                 DialogInterface.OnClickListener positiveClickListener,
                                 boolean canBeCanceledProgrammatically) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppTheme_Alert);
        builder.setCancelable(canBeCanceledProgrammatically);
        builder.setTitle(title);
        builder.setMessage(message);
        // AlertDialog buttons dismiss the dialog after notifying the listener, even when the
        // listener is null.
        builder.setPositiveButton(positiveButtonResource, positiveClickListener);

        builder.show();
    }
}
