/*
 * Drives the clear-workout-data screen. clearWorkoutData shows the progress bar and dialog, and
 * executeClearOfWorkoutData clears the workout data through the inherited database helper, hides
 * the progress bar and, on phones, closes the detail activity.
 */
package com.quamelia.coreapp.appmodules.settings.clearworkoutdata.presenter;

import android.content.Context;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.settings.clearworkoutdata.ClearWorkoutDataContract;

import javax.inject.Inject;

public class ClearWorkoutDataPresenter extends BasePresenter implements ClearWorkoutDataContract.Presenter {

    private ClearWorkoutDataContract.View mClearWorkoutDataView;

    @Inject
    public ClearWorkoutDataPresenter(Context context) {
        super(context);
    }

    /**
     * Must be called before the contract methods, which use the view without a null check.
     */
    public void setClearWorkoutDataView(ClearWorkoutDataContract.View clearWorkoutDataView) {
        mClearWorkoutDataView = clearWorkoutDataView;
    }

    @Override
    public void checkScreenBackgroundColor() {
        // Phones keep the layout's own background; only tablets get the settings right-pane color.
        if (mIsTablet) {
            mClearWorkoutDataView.changeScreenBackground(R.color.settings_activity_right_content_background_color);
        }
    }

    @Override
    public void clearWorkoutData() {
        mClearWorkoutDataView.showProgressBar();
        mClearWorkoutDataView.showClearWorkoutDataDialog();
    }

    @Override
    public void executeClearOfWorkoutData() {
        mDatabaseHelper.clearWorkoutData();
        mClearWorkoutDataView.hideProgressBar();
        if (!mIsTablet) mClearWorkoutDataView.closeDetailActivity();
    }
}
