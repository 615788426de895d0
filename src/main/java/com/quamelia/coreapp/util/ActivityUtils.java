/*
 * Helpers for activities that attach fragments to a container view with a fragment transaction,
 * optionally recorded on the back stack, and that read whether the device is configured as a
 * tablet.
 */
package com.quamelia.coreapp.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.quamelia.coreapp.R;

public class ActivityUtils {

    /**
     * Adds without a back-stack entry, so pressing back does not undo it; commit() schedules the
     * transaction rather than running it at once.
     */
    public static void addFragmentToActivity(@NonNull FragmentManager fragmentManager,
                                             @NonNull Fragment fragment,
                                             int frameId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        transaction.commit();
    }

    public static void addFragmentToActivityBackStack(@NonNull FragmentManager fragmentManager,
                                                      @NonNull Fragment fragment,
                                                      int frameId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Overload for framework (non-support) fragments; unlike the support versions it replaces
     * whatever occupies frameId, and the back-stack entry lets back restore it.
     */
    public static void addFragmentToActivityBackStack(@NonNull android.app.FragmentManager
                                                              fragmentManager,
                                                      @NonNull android.app.Fragment fragment,
                                                      int frameId) {
        android.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(frameId, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public static boolean isTablet(Context context) {
        // Reads the is_tablet boolean resource, so the answer follows whichever resource qualifier
        // matches the context's current configuration.
        return context.getResources().getBoolean(R.bool.is_tablet);
    }
}
