/*
 * The splash presenter decides which activity comes next, and the view starts it, with or without
 * a bundle of extras.
 */
package com.quamelia.coreapp.appmodules.splash;

import android.os.Bundle;

public interface SplashContract {

  interface View {
    void startNextActivity(Class activityToStart);

    void startNextActivity(Class activityToStart, Bundle bundle);

  }

  interface Presenter {

    void checkNextScreenToShow();

  }
}
