/*
 * Declares the two sides of the skip screen. The presenter drives demo-data loading or a plain
 * continue, and the view shows progress or opens the main screen.
 */
package com.quamelia.coreapp.appmodules.connection.skip;

import com.quamelia.coreapp.appmodules.connection.skip.view.SkipWizardActivity;

public interface SkipContract {

    interface View {

        void showAddingDemoDataProgressBar();

        void openMainActivity();
    }

    interface Presenter {

        void initSkipViewModel(SkipWizardActivity skipWizardActivity);

        void addDemoData();

        void continueToMainActivity();
    }
}
