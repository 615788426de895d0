/*
 * Turns off the shifting mode of a support-library BottomNavigationView by setting a private
 * boolean on its menu view through reflection, then clears each item's shifting flag and
 * re-applies its checked state. If the field cannot be found or written, the error is logged and
 * nothing is changed.
 */
package com.quamelia.coreapp.util;

import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.util.Log;

import java.lang.reflect.Field;

public class BottomNavigationViewHelper {

    public static String TAG = "NavigationHelper";

    public static void disableShiftMode(BottomNavigationView navigationView) {
        // Assumes the menu view is child 0; any other child type throws ClassCastException, which
        // is not caught here.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigationView.getChildAt(0);
        try {
            Field shiftMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftMode.setAccessible(true);
            shiftMode.setBoolean(menuView, false);
            shiftMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                item.setShifting(false);
                // set once again checked value, so view will be updated
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
            Log.e(TAG, "DEBUG - Unable to get shift mode field", e);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "DEBUG - Unable to change value of shift mode", e);
        }
    }
}
