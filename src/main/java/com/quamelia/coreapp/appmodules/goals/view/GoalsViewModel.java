/*
 * Holds one public flag, false at construction, for whether the goals-enable toast is showing.
 */
package com.quamelia.coreapp.appmodules.goals.view;

import android.arch.lifecycle.ViewModel;

public class GoalsViewModel extends ViewModel {
    public boolean mIsGoalsEnableToastBeingShowed;

    public GoalsViewModel(){
        mIsGoalsEnableToastBeingShowed = false;
    }
}
