/*
 * Pairs the clear-workout-data screen with its presenter, which drives the progress bar,
 * confirmation dialog, background color and closing of the screen through View.
 */
package com.quamelia.coreapp.appmodules.settings.clearworkoutdata;

public interface ClearWorkoutDataContract {
    interface View {

        void showProgressBar();

        void hideProgressBar();

        void showClearWorkoutDataDialog();

        void closeDetailActivity();

        void changeScreenBackground(int resourceBackground);
    }

    interface Presenter {

        void  checkScreenBackgroundColor();

        void clearWorkoutData();

        void executeClearOfWorkoutData();
    }
}
