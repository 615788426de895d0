/*
 * Declares the contract between the week start day settings screen and its presenter. The
 * presenter reads and stores the Sunday-or-Monday choice and the automatic flag, and drives the
 * view only through these radio-button, automatic-setting and background callbacks.
 */
package com.quamelia.coreapp.appmodules.settings.weekstartdate;

public interface WeekStartDayContract {

    interface View {
        void changeScreenBackground(int backgroundColor);

        void checkSundayRadioButton();

        void checkMondayRadiosButton();

        void unCheckSundayRadioButton();

        void unCheckMondayRadioButton();

        void enableWeekStartDayRadioButtons();

        void disableWeekStartDayRadioButtons();

        void disableAutomaticSettingWeekStartDay();

        void enableAutomaticSettingWeekStartDay();
    }

    interface Presenter {
        void checkScreenBackgroundColor();

        void loadWeekStartDayValues();

        void changeWeekStartDayAutomaticSetting(boolean isEnabled);

        void selectSundayAsInitialDay();

        void selectMondayAsInitialDay();
    }
}
