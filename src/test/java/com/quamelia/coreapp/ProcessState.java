package com.quamelia.coreapp;

import android.arch.lifecycle.ViewModelProvider;

import com.quamelia.coreapp.appmodules.home.videos.list.presenter.VideosViewModel;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.maxtrainerdatabasemanager.DataBaseHelper;
import com.quamelia.coreapp.repository.RealmHelper;

import java.lang.reflect.Field;

/**
 * On a phone each start is a new process. Robolectric runs every test in one class loader, so the
 * static fields that the app and its libraries fill once per process (the Realm configuration,
 * the view model factory holding the Application, the old database helper, the videos list) are
 * cleared after each test that starts the app.
 */
final class ProcessState {

    private ProcessState() {
    }

    static void reset() throws Exception {
        clear(RealmHelper.class, "mRealmConfig");
        clear(ViewModelProvider.AndroidViewModelFactory.class, "sInstance");
        clear(DataBaseHelper.class, "mDatabaseHelper");
        clear(VideosViewModel.class, "mVideoRepository");
        clear(VideosViewModel.class, "mVideoItemsList");
    }

    /**
     * After a start: waits for the bundled database (week start days, device and award types) that
     * the app imports a moment after it starts.
     */
    static AppComponent imported() {
        for (int i = 0; i < 50 && !ConnectConsoleTest.app().getSharedPreferences().getBoolean("IMPORT_DB_SUCCESS", false); i++) {
            AppHost.settle(100);
        }
        return ConnectConsoleTest.app();
    }

    static void clear(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
