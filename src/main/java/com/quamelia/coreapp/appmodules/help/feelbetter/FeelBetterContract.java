package com.quamelia.coreapp.appmodules.help.feelbetter;

import android.content.Context;

/**
 * This specifies the contract between the view
 * and the presenter for the FeelBetter screen.
 */

public interface FeelBetterContract {
    /**
     * Actions the FeelBetter view can ask of its presenter.
     */
    interface Presenter {
        void sendEmail(Context context);
    }
}
