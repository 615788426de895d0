/*
 * Keeps the week's first day in shared preferences and mirrors it on the settings screen. The
 * activity supplies the view, then calls onStart and onStop around a preference listener.
 * loadWeekStartDayValues paints the stored state, and user actions write either the manual day or
 * the automatic flag. A write to either key triggers the listener, which looks up the matching
 * InitialDay and updates the one held by the application component. That object follows the
 * preferences only while the listener is registered.
 */
package com.quamelia.coreapp.appmodules.settings.weekstartdate.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.settings.weekstartdate.WeekStartDayContract;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.initialday.specifications.InitialDayByTypeSpecification;
import com.quamelia.coreapp.util.DateUtil;

import javax.inject.Inject;

public class WeekStartDayPresenter extends BasePresenter implements
        WeekStartDayContract.Presenter, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Set through setWeekStartDayView, not the constructor. Every contract method dereferences it,
     * so it must be set before any of them runs.
     */
    private WeekStartDayContract.View mWeekStartDayView;
    private final Repository<InitialDay> mInitialDayRepository;

    @Inject
    public WeekStartDayPresenter(Context context, Repository<InitialDay> initialDayRepository) {
        super(context);
        mInitialDayRepository = initialDayRepository;
    }

    public void setWeekStartDayView(WeekStartDayContract.View weekStartDayView) {
        mWeekStartDayView = weekStartDayView;
    }

    public void onStart() {
        mPreferences.registerOnSharedPreferenceChangeListener(this);
    }

    public void onStop() {
        mPreferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void checkScreenBackgroundColor() {
        // Phones get no call, which leaves the view's own background unchanged.
        if (mIsTablet) {
            mWeekStartDayView.changeScreenBackground(R.color.settings_activity_right_content_background_color);
        }
    }

    @Override
    public void loadWeekStartDayValues() {
        loadCurrentInitialDaySelected();
        loadWeekStartDayAutomaticSettingState();
    }

    private void loadCurrentInitialDaySelected() {
        // 1 = Sunday, 2 = Monday
        int currentInitialDay = mPreferences.getInt("CURRENT_INITIAL_DAY", 1);

        // A missing value falls back to 1, and any stored value other than 1 checks Monday.
        if (currentInitialDay == 1) {
            mWeekStartDayView.checkSundayRadioButton();
        } else {
            mWeekStartDayView.checkMondayRadiosButton();
        }
    }

    private void loadWeekStartDayAutomaticSettingState() {
        // Defaults to true, so before any change the screen shows the country-based day with
        // automatic mode on and ignores the stored manual day.
        boolean isAutomaticSettingEnabled = mPreferences.getBoolean("IS_INITIAL_DAY_AUTOMATIC", true);

        if (isAutomaticSettingEnabled) {
            mWeekStartDayView.enableAutomaticSettingWeekStartDay();

            showDefaultDeviceInitialDayOption();
        } else {
            mWeekStartDayView.disableAutomaticSettingWeekStartDay();
        }
    }

    @Override
    public void changeWeekStartDayAutomaticSetting(boolean isEnabled) {
        mPreferences.edit().putBoolean("IS_INITIAL_DAY_AUTOMATIC", isEnabled).apply();

        // Enabling shows the country default and locks the buttons. Disabling restores the last
        // manual day from preferences and unlocks them; that day was never overwritten while
        // automatic mode was on.
        if (isEnabled) {
            showDefaultDeviceInitialDayOption();
            mWeekStartDayView.disableWeekStartDayRadioButtons();
        } else {
            loadCurrentInitialDaySelected();
            mWeekStartDayView.enableWeekStartDayRadioButtons();
        }
    }

    private void showDefaultDeviceInitialDayOption() {
        int defaultInitialDay = DateUtil.getInitialDayBasedOnCountry();

        if (defaultInitialDay == 1) {
            mWeekStartDayView.checkSundayRadioButton();
        } else {
            mWeekStartDayView.checkMondayRadiosButton();
        }
    }

    @Override
    public void selectSundayAsInitialDay() {
        // The day is stored only in manual mode, so a selection made while automatic mode is on
        // leaves the saved manual day unchanged. The other button is unchecked either way.
        if (!mPreferences.getBoolean("IS_INITIAL_DAY_AUTOMATIC", true)) {
            mPreferences.edit().putInt("CURRENT_INITIAL_DAY", 1).apply();
        }
        mWeekStartDayView.unCheckMondayRadioButton();
    }

    @Override
    public void selectMondayAsInitialDay() {
        if (!mPreferences.getBoolean("IS_INITIAL_DAY_AUTOMATIC", true)) {
            mPreferences.edit().putInt("CURRENT_INITIAL_DAY", 2).apply();
        }
        mWeekStartDayView.unCheckSundayRadioButton();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.equals("CURRENT_INITIAL_DAY") || key.equals("IS_INITIAL_DAY_AUTOMATIC")) {
            // Either key can change the effective day. The matching InitialDay is fetched by that
            // type number, and its name and type are set on the instance the application component
            // returns. This requires mContext to be a CoreApplication.
            int initialDay = DateUtil.getCurrentInitialDay(sharedPreferences);

            InitialDay updatedInitialDay = mInitialDayRepository.queryForFirst(new InitialDayByTypeSpecification(initialDay));

            AppComponent applicationComponent = ((CoreApplication) mContext).getApplicationComponent();
            applicationComponent.getInitialDay().setName(updatedInitialDay.getName());
            applicationComponent.getInitialDay().setType(updatedInitialDay.getType());
        }
    }
}
