/*
 * Application entry point that sets up storage, dependency injection, Google Fit and the default
 * font at process start, and holds app-wide state. startActivityTransitionTimer and
 * stopActivityTransitionTimer together decide wasInBackground. Two seconds after a start with no
 * stop in between, the flag becomes true. A stop clears it. The Bluetooth-and-permissions flag is
 * only stored and returned for callers.
 */
package com.quamelia.coreapp.app;

import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.dependencyinjection.components.DaggerAppComponent;
import com.quamelia.coreapp.dependencyinjection.modules.AppModule;
import com.quamelia.coreapp.dependencyinjection.modules.DataModule;
import com.quamelia.coreapp.repository.RealmHelper;

import java.util.Timer;
import java.util.TimerTask;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Extends {@link MultiDexApplication} to implement dependency injection with Dagger 2 library.
 */
public class CoreApplication extends MultiDexApplication
{
    private AppComponent appComponent;
    private AppModule appModule;
    private RealmHelper mRealmHelper;
    private boolean mRequiringBluetoothAndPermissions;
    private TimerTask mActivityTransitionTimerTask;
    private Timer mActivityTransitionTimer;
    /**
     * Written from the Timer's background thread and read from other threads; volatile makes each
     * write visible to readers without locking.
     */
    public volatile boolean wasInBackground;

    static
    {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();

        // Must run before the component is built, because DataModule receives mRealmHelper and
        // would otherwise get null.
        initRealmDatabase();

        // Assigned before the builder line, since getApplicationModule() returns this field.
        appModule = new AppModule(this);
        appComponent = DaggerAppComponent.builder().appModule(getApplicationModule()).dataModule(new DataModule(mRealmHelper)).build();
        // Connects Google Fit without an activity, as Settings does, so the syncs of this run send to it
        // once access was granted; without a grant nothing is asked.
        appComponent.getGoogleFitHelper().connectWithGoogleFit(null);

        // The font path is relative to the app's assets, and fontPath is the attribute that
        // layouts use to pick a font.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder().setDefaultFontPath("fonts/Lato-Regular.ttf").setFontAttrId(R.attr.fontPath).build());
    }

    public AppComponent getApplicationComponent()
    {
        return appComponent;
    }

    public AppModule getApplicationModule()
    {
        return appModule;
    }

    private void initRealmDatabase()
    {
        mRealmHelper = new RealmHelper(getApplicationContext());
        mRealmHelper.initRealmDatabase();
    }

    public void setRequiringBluetoothAndPermissions(boolean requiringBluetoothAndPermissions)
    {
        mRequiringBluetoothAndPermissions = requiringBluetoothAndPermissions;
    }

    public boolean isRequiringBluetoothAndPermissions()
    {
        return mRequiringBluetoothAndPermissions;
    }

    /**
     * If stopActivityTransitionTimer is not called within 2000 ms, wasInBackground becomes true.
     * Each call cancels any pending Timer, creates a new Timer and replaces the stored task.
     */
    public void startActivityTransitionTimer()
    {
        if (mActivityTransitionTimer != null)
        {
            mActivityTransitionTimer.cancel();
        }

        Timer timer = new Timer();
        mActivityTransitionTimer = timer;

        mActivityTransitionTimerTask = new TimerTask()
        {
            @Override
            public void run()
            {
                wasInBackground = true;
            }
        };

        // Fires once after the delay. The Timer's thread stays alive until cancel is called on it.
        timer.schedule(mActivityTransitionTimerTask, 2000);
    }

    public void stopActivityTransitionTimer()
    {
        // The null checks let this run before any start. Cancelling the task stops a pending run,
        // and cancelling the Timer ends its thread.
        if (mActivityTransitionTimerTask != null)
        {
            mActivityTransitionTimerTask.cancel();
        }

        if (mActivityTransitionTimer != null)
        {
            mActivityTransitionTimer.cancel();
            mActivityTransitionTimer = null;
        }

        // Cleared whether or not the task already ran, so a stop after a long absence also resets
        // the flag.
        this.wasInBackground = false;
    }
}
