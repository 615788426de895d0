/*
 * Activity for the wizard's skip step, with buttons to add demo data, continue without it, or
 * cancel. onCreate binds views, injects the presenter, then has the presenter attach the
 * ViewModel, which may restore an in-progress load. The presenter calls back into
 * showAddingDemoDataProgressBar and openMainActivity. Back presses are refused while demo data is
 * being evaluated.
 */
package com.quamelia.coreapp.appmodules.connection.skip.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity;
import com.quamelia.coreapp.appmodules.connection.skip.SkipContract;
import com.quamelia.coreapp.appmodules.connection.skip.presenter.SkipPresenter;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.dependencyinjection.components.DaggerSkipWizardComponent;
import com.quamelia.coreapp.dependencyinjection.modules.SkipWizardModule;

import javax.inject.Inject;

public class SkipWizardActivity extends BaseActivity implements SkipContract.View {

    @Inject
    SkipPresenter mSkipPresenter;

    @BindView(R.id.add_demo_data_text_view)
    TextView mTxtViewAddDemoData;

    @BindView(R.id.add_demo_data_progress_bar)
    ProgressBar mProgressBarAddDemoData;

    @BindView(R.id.continue_card_button)
    CardView mCardBtnContinue;

    @BindView(R.id.cancel_text_view)
    TextView mTxtViewCancel;

    @BindView(R.id.add_demo_data_card_button)
    CardView mCardBtnAddDemoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);

        // Views are bound first because the presenter can call showAddingDemoDataProgressBar
        // during initViewModel.
        ButterKnife.bind(this);

        // Injection must come before initViewModel, which uses mSkipPresenter.
        setActivityGraph();

        initViewModel();
    }

    private void initViewModel() {

        mSkipPresenter.initSkipViewModel(this);
    }

    @Override
    protected void configureViews() {

    }

    @Override
    protected void setActivityGraph() {

        DaggerSkipWizardComponent
                .builder()
                .appComponent(getApplicationComponent())
                .skipWizardModule(new SkipWizardModule(this))
                .build()
                .inject(this);
    }

    public void cancelClick(View view) {

        finish();
    }

    public void addDemoDataClick(View view) {

        mSkipPresenter.addDemoData();
    }

    public void continueClick(View view) {

        // All three controls are disabled so no second action starts while continuing.
        mCardBtnAddDemoData.setEnabled(false);
        mTxtViewCancel.setEnabled(false);
        mCardBtnContinue.setEnabled(false);

        mSkipPresenter.continueToMainActivity();
    }

    @Override
    public void showAddingDemoDataProgressBar() {

        mCardBtnAddDemoData.setEnabled(false);
        mTxtViewCancel.setEnabled(false);
        mCardBtnContinue.setEnabled(false);

        // The text is removed and the progress bar fades in. The listener makes the bar visible
        // when the animation starts.
        mTxtViewAddDemoData.setVisibility(View.GONE);
        Animation fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_animation);
        fadeInAnimation.setAnimationListener(showConnectNowProgressBarAnimationListener);
        mProgressBarAddDemoData.startAnimation(fadeInAnimation);

    }

    @Override
    public void openMainActivity() {

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("SKIP_ACTION", true);
        startActivity(intent);
        // finishAffinity also finishes the activities below this one in the task that share its
        // affinity, so back from the main screen does not return to the wizard.
        finishAffinity();
    }

    //region -- Listeners

    private Animation.AnimationListener showConnectNowProgressBarAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

            mProgressBarAddDemoData.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    //endregion


    @Override
    public void onBackPressed() {

        // The flag lives in the ViewModel, so the block also holds after recreation during a load.
        if (mSkipPresenter.areWorkoutsBeingEvaluated()) {

            Toast.makeText(this, getString(R.string.skip_wizard_back_not_allowed_while_adding_demo_data),
                    Toast.LENGTH_SHORT).show();
        } else {

            super.onBackPressed();
        }
    }
}
