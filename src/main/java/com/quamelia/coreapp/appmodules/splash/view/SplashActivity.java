/*
 * Splash screen that waits for the preference IMPORT_DB_SUCCESS, then injects its presenter and
 * asks it which screen to open. The flow starts either in onCreate, when the import already
 * succeeded, or in a preference listener when the key is written later. isStartedSplashTime is
 * kept across recreation so the start runs at most once per saved state. The presenter calls back
 * into startNextActivity, which launches the target and finishes the task's activities.
 */
package com.quamelia.coreapp.appmodules.splash.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.appmodules.splash.SplashContract;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.dependencyinjection.components.DaggerSplashComponent;
import com.quamelia.coreapp.dependencyinjection.modules.SplashModule;
import com.quamelia.coreapp.global.Constants;
import com.quamelia.coreapp.permissions.Action;
import com.quamelia.coreapp.permissions.PermissionCallbacks;

import io.fabric.sdk.android.Fabric;

import java.util.List;

import javax.inject.Inject;

public class SplashActivity extends AppCompatActivity implements SplashContract.View, PermissionCallbacks {

    @Inject
    SplashContract.Presenter mSplashPresenter;
    /**
     * Guard against starting the presenter twice; restored from the saved bundle so a recreated
     * activity does not restart the delay and navigation.
     */
    private boolean isStartedSplashTime;

    private final String SPLASH_ACTIVITY_START_STATUS = "SPLASH_ACTIVITY_START_STATUS";
    /**
     * Fires on any preference change; only a write to IMPORT_DB_SUCCESS reacts, and the new value
     * of that key is not read.
     */
    SharedPreferences.OnSharedPreferenceChangeListener mPreferencesListener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {

                @Override
                public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

                    if (key.equals("IMPORT_DB_SUCCESS")
                            && !isStartedSplashTime) {

                        // Injection must come before the presenter call, because mSplashPresenter
                        // is only set by the component's inject.
                        setActivityGraph();
                        mSplashPresenter.checkNextScreenToShow();
                        isStartedSplashTime = true;
                    }
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        startCrashlytics();
        setContentView(R.layout.activity_splash);
        // Mode 0 is MODE_PRIVATE; the same file is opened again in onDestroy to unregister the
        // listener.
        SharedPreferences pref = getApplicationContext()
                .getSharedPreferences("CORE_APP_PREFERENCES", 0);

        if (savedInstanceState != null) {

            isStartedSplashTime = savedInstanceState.getBoolean(SPLASH_ACTIVITY_START_STATUS, false);
        }

        // Fast path: the import already succeeded and this instance has not started the flow yet.
        if (pref.getBoolean("IMPORT_DB_SUCCESS", false)
                && !isStartedSplashTime) {

            setActivityGraph();
            mSplashPresenter.checkNextScreenToShow();
            isStartedSplashTime = true;

        } else {

            // Wait for the database import to finish before continuing
            pref.registerOnSharedPreferenceChangeListener(mPreferencesListener);
        }

    }

    private void startCrashlytics() {

        if (Constants.CRASHLYTICS_ENABLED) {
            // Crashlytics is set up through Fabric only when the constant enables it.
            Fabric.with(this, new Crashlytics());
        }
    }

    protected void setActivityGraph() {

        // The component combines the application component with a SplashModule given this
        // activity, and inject fills mSplashPresenter through SplashActivity_MembersInjector.
        DaggerSplashComponent.builder()
                .appComponent(getApplicationComponent())
                .splashModule(new SplashModule(this))
                .build()
                .inject(SplashActivity.this);
    }

    protected AppComponent getApplicationComponent() {

        // Assumes the application object is a CoreApplication; any other application class fails
        // this cast.
        return ((CoreApplication)getApplication()).getApplicationComponent();
    }

    protected void configureViews() {

    }

    @Override
    public void startNextActivity(Class nextScreen) {

        Intent intent = new Intent(this, nextScreen);

        if (nextScreen == MainActivity.class) {

            // Only MainActivity receives SKIP_ACTION, always set to false.
            intent.putExtra("SKIP_ACTION", false);
        }

        startActivity(intent);
        // finishAffinity closes this activity and those below it with the same affinity, so going
        // back from the next screen does not return to the splash.
        finishAffinity();
    }

    @Override
    public void startNextActivity(Class nextScreen, Bundle bundleExtras) {

        Intent intent = new Intent(this, nextScreen);
        // The bundle is copied before SKIP_ACTION is put, so for MainActivity a SKIP_ACTION inside
        // the bundle is overwritten with false.
        intent.putExtras(bundleExtras);

        if (nextScreen == MainActivity.class) {

            intent.putExtra("SKIP_ACTION", false);
        }

        startActivity(intent);
        finishAffinity();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        outState.putBoolean(SPLASH_ACTIVITY_START_STATUS, isStartedSplashTime);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {

        // Unregistered even if it was never registered, so the listener no longer holds this
        // activity once it is destroyed.
        getApplicationContext().getSharedPreferences("CORE_APP_PREFERENCES", 0)
                .unregisterOnSharedPreferenceChangeListener(mPreferencesListener);
        super.onDestroy();
    }

    @Override
    public void permissionAccepted(int requestCode) {

    }

    @Override
    public void permissionDenied(int requestCode, List<String> deniedPermissionsList) {

    }

    @Override
    public void showRationale(int requestCode, String[] permissions, Action action) {

    }
}
