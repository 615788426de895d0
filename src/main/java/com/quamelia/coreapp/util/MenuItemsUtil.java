/*
 * Updates toolbar menu icons and plays a timed Bluetooth sync animation. showMenuItemSyncFlow
 * chains delayed steps: it waits, shows the active icon, then either finishes or shows the
 * disconnected icon a step later, depending on the SYNC_IN_PROGRESS preference. The listener fires
 * once at the end of either branch. Each step creates a new Handler(), which binds to the calling
 * thread's Looper, so the flow must start on a thread that has one, such as the main thread.
 */
package com.quamelia.coreapp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.Menu;
import android.view.MenuItem;

import com.quamelia.coreapp.R;

public class MenuItemsUtil {
    /**
     * Each step waits this many milliseconds, so the active icon appears at 2000 ms and the
     * disconnected icon at 3000 ms.
     */
    private static final int MENU_ITEM_STEP_TIME = 1000;

    /**
     * Does nothing when menu is null. If findItem returns null, setMenuItemIcon ignores it.
     */
    public static void updateMenuItemIcon(Menu menu, @IdRes int menuItemId, @DrawableRes int iconId) {
        if (menu != null) {
            MenuItem menuItem = menu.findItem(menuItemId);
            setMenuItemIcon(menuItem, iconId);
        }
    }

    public static void hideMenuItemIcon(MenuItem menuItem) {
        if (menuItem != null) {
            menuItem.setVisible(false);
        }
    }

    public interface MenuItemSyncFlowFinishListener {
        void onMenuItemSyncFlowFinish();
    }

    /**
     * menuItem may be null because setMenuItemIcon checks it. sharedPreferences and the listener
     * are used without a null check.
     */
    public static void showMenuItemSyncFlow(final MenuItem menuItem,
                                            final SharedPreferences sharedPreferences,
                                            final MenuItemSyncFlowFinishListener menuItemSyncFlowFinishListener) {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showSyncingState(menuItem, sharedPreferences, menuItemSyncFlowFinishListener);
            }
        }, MENU_ITEM_STEP_TIME);
    }

    private static void showSyncingState(final MenuItem menuItem, final SharedPreferences sharedPreferences,
                                         final MenuItemSyncFlowFinishListener menuItemSyncFlowFinishListener) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setMenuItemIcon(menuItem, R.drawable.ic_bluetooth_active);

                // The preference is read at 2000 ms, not when the flow starts. If sync is still
                // flagged, the active icon stays and the flow finishes at once; otherwise the
                // disconnected icon follows a step later.
                if (!sharedPreferences.getBoolean("SYNC_IN_PROGRESS", false)) {
                    showNoConnectedIcon(menuItem, menuItemSyncFlowFinishListener);
                } else {
                    menuItemSyncFlowFinishListener.onMenuItemSyncFlowFinish();
                }
            }
        }, MENU_ITEM_STEP_TIME);
    }

    private static void showNoConnectedIcon(final MenuItem menuItem, final MenuItemSyncFlowFinishListener menuItemSyncFlowFinishListener) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setMenuItemIcon(menuItem, R.drawable.ic_bluetooth_disconnected);
                menuItemSyncFlowFinishListener.onMenuItemSyncFlowFinish();
            }
        }, MENU_ITEM_STEP_TIME);
    }

    /**
     * The action view is cleared first because an item that has one displays the view in place of
     * its icon.
     */
    public static void setMenuItemIcon(MenuItem menuItem, @DrawableRes int iconId) {
        if (menuItem != null) {
            menuItem.setActionView(null);
            menuItem.setIcon(iconId);
        }
    }

    /**
     * The icon is wrapped so tinting also works through the support library on older API levels.
     * Setting the wrapped drawable back on the item is what makes the tint visible.
     */
    public static void tintMenuIcon(Context context, MenuItem item, @ColorRes int color) {
        if (item != null) {
            Drawable drawable = DrawableCompat.wrap(item.getIcon());
            DrawableCompat.setTint(drawable, ContextCompat.getColor(context, color));
            item.setIcon(drawable);
        }
    }

}
