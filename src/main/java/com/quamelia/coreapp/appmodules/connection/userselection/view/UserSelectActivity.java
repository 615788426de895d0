/*
 * Lets the user pick one of up to four numbered user slots after pairing, and then hands off to
 * the main screen or back to the connection wizard. A tap on an option card highlights that card,
 * fades in the confirm card and reports the number to the presenter. Confirming locks the screen,
 * calls the presenter and starts the sync service. The presenter calls back through the contract's
 * view methods to hide two options, swap the prompt text for a spinner, show a snackbar or show an
 * error dialog. mContinueConnectionProcess and mErrorDialogIsShown decide where the snackbar
 * dismissal leads and whether onDestroy stops the sync service.
 */
package com.quamelia.coreapp.appmodules.connection.userselection.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.view.ConnectionWizardActivity;
import com.quamelia.coreapp.appmodules.connection.skip.view.SkipWizardActivity;
import com.quamelia.coreapp.appmodules.connection.userselection.UserSelectContract;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.dependencyinjection.components.DaggerUserSelectComponent;
import com.quamelia.coreapp.dependencyinjection.modules.UserSelectModule;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncProcessService;
import com.quamelia.coreapp.util.SnackbarCallback;

import javax.inject.Inject;

public class UserSelectActivity extends BaseActivity
        implements UserSelectContract.View, SnackbarCallback {

    /**
     * Card indices 1 to 4 are used both to pick which card to highlight and as the number passed
     * to the presenter, so card one means number 1, and so on.
     */
    private static final int INDEX_ONE = 1;
    private static final int INDEX_TWO = 2;
    private static final int INDEX_THREE = 3;
    private static final int INDEX_FOURTH = 4;
    /**
     * Intent extra key that carries the presenter's pairing result to the main screen in
     * onSnackBarDissed.
     */
    public static final String PAIRING_IS_SUCCESSFUL_ON_SELECT_USER = "PAIRING_IS_SUCCESSFUL_ON_SELECT_USER";
    /**
     * Intent extra marking that the main screen was opened from the user selection.
     */
    public static final String FROM_SELECT_USER = "FROM_SELECT_USER";
    /**
     * A reference to the clickable option layout.
     */
    @BindView(R.id.option_one)
    CardView mOptionOne;
    /**
     * A reference to the clickable option layout.
     */
    @BindView(R.id.option_two)
    CardView mOptionTwo;
    /**
     * A reference to the clickable option layout.
     */
    @BindView(R.id.option_three)
    CardView mOptionThree;
    /**
     * A reference to the clickable option layout.
     */
    @BindView(R.id.option_fourth)
    CardView mOptionFourth;
    /**
     * A reference to the select user number text view.
     */
    @BindView(R.id.connect_now_text_view)
    TextView mSelectUserNumberTextView;
    /**
     * Skip text view reference.
     */
    @BindView(R.id.cwa_skip_text_view)
    TextView mTxtSkip;
    /**
     * Progress bar reference
     */
    @BindView(R.id.progress_bar_connect_now)
    ProgressBar mProgressBar;
    /**
     * Main RelativeLayout reference.
     */
    @BindView(R.id.user_select_activity_main_layout)
    RelativeLayout mMainView;
    /**
     * Layout reference.
     */
    @BindView(R.id.confirm_layout)
    CardView mConfirmLayout;
    /**
     * Presenter reference.
     */
    @Inject
    UserSelectContract.Presenter mUserSelectPresenter;
    /**
     * True if the connection flow goes on in another screen, so the sync service is kept running.
     */
    private boolean mContinueConnectionProcess;
    /**
     * Set only when the unable-to-connect dialog is actually shown, so that a later snackbar
     * dismissal does not open the main screen over the restart path.
     */
    private boolean mErrorDialogIsShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_select);
        // The graph is built and the views are bound before configureViews, because configureViews
        // calls the injected presenter and its callbacks may touch the bound cards.
        setActivityGraph();
        ButterKnife.bind(this);
        configureViews();
        mErrorDialogIsShown = false;
    }

    @Override
    protected void setActivityGraph() {
        DaggerUserSelectComponent.builder()
                .appComponent(getApplicationComponent())
                .userSelectModule(new UserSelectModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onPause() {
        // The presenter is paused before the base class pauses, the reverse of onResume, where the
        // base class resumes first.
        mUserSelectPresenter.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on each resume, so that after coming back from the skip screen a later destroy
        // stops the sync service again.
        mContinueConnectionProcess = false;
        mUserSelectPresenter.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed: only a toast is shown and the activity is not finished.
        Toast.makeText(getApplicationContext(), getString(R.string.connection_back_navigation_not_allowed),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void configureViews() {
        // The presenter decides whether two or four options apply; the two-option case arrives as
        // show2UserOptionsUI.
        mUserSelectPresenter.checkIfShouldShow4or2UsersOptions();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into the same bundle before the base class saves, and
        // restores it after the base class in onRestoreInstanceState.
        mUserSelectPresenter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mUserSelectPresenter.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * On the option clicked.
     *
     * @param view the clicked option view.
     */
    public void clickNumberOne(View view) {
        // The highlight is updated locally first, then the presenter is told which number was
        // chosen.
        updateUserSelectedUi(INDEX_ONE);
        mUserSelectPresenter.numberClick(INDEX_ONE);
    }

    /**
     * On the option clicked.
     *
     * @param view the clicked option view.
     */
    public void clickNumberTwo(View view) {
        updateUserSelectedUi(INDEX_TWO);
        mUserSelectPresenter.numberClick(INDEX_TWO);
    }

    /**
     * On the option clicked.
     *
     * @param view the clicked option view.
     */
    public void clickNumberThree(View view) {
        updateUserSelectedUi(INDEX_THREE);
        mUserSelectPresenter.numberClick(INDEX_THREE);
    }

    /**
     * On the option clicked.
     *
     * @param view the clicked option view.
     */
    public void clickNumberFourth(View view) {
        updateUserSelectedUi(INDEX_FOURTH);
        mUserSelectPresenter.numberClick(INDEX_FOURTH);
    }

    /**
     * Resets all four cards to the unselected colour, then colours the chosen one; for example, 3
     * resets all cards and colours mOptionThree. A value outside 1 to 4 matches no case and leaves
     * every card unselected.
     */
    @Override
    public void updateUserSelectedUi(int userDefaultNumber) {
        switch (userDefaultNumber) {
            case INDEX_ONE:
                removeSelectedBackgroundColor();
                mOptionOne.setCardBackgroundColor(ContextCompat.getColor(this,
                        R.color.select_user_activity_selected_background_color));
                break;
            case INDEX_TWO:
                removeSelectedBackgroundColor();
                mOptionTwo.setCardBackgroundColor(ContextCompat.getColor(this,
                        R.color.select_user_activity_selected_background_color));
                break;
            case INDEX_THREE:
                removeSelectedBackgroundColor();
                mOptionThree.setCardBackgroundColor(ContextCompat.getColor(this,
                        R.color.select_user_activity_selected_background_color));
                break;
            case INDEX_FOURTH:
                removeSelectedBackgroundColor();
                mOptionFourth.setCardBackgroundColor(ContextCompat.getColor(this,
                        R.color.select_user_activity_selected_background_color));
                break;
        }
        // Runs for every value, including ones that match no case, so the confirm card appears
        // after any call.
        changeConfirmUserVisibility();
    }

    public void skipConnection(View view) {
        // Set before leaving so that onDestroy keeps the sync service running while the skip flow
        // goes on.
        mContinueConnectionProcess = true;
        startActivity(new Intent(this, SkipWizardActivity.class));
    }

    /**
     * On the select user option clicked.
     *
     * @param view confirm_layout view.
     */
    public void selectUserClick(View view) {
        // The screen is locked first so the options and the confirm card can't be tapped twice.
        // Only then is the presenter told, and the sync service started.
        selectUserClickedChangeUI();
        mUserSelectPresenter.selectUser();
        startSyncDataService();
    }

    @Override
    public void selectUserClickedChangeUI() {
        disableClickableOptions();
        // The confirm card stops taking taps and is dimmed to 30% opacity to show it is inactive.
        mConfirmLayout.setClickable(false);
        mConfirmLayout.setAlpha(0.3f);
    }

    @Override
    public void show2UserOptionsUI() {
        // GONE rather than INVISIBLE, so the hidden cards take no space in the layout.
        mOptionThree.setVisibility(View.GONE);
        mOptionFourth.setVisibility(View.GONE);
    }

    private void disableClickableOptions() {
        mOptionOne.setClickable(false);
        mOptionTwo.setClickable(false);
        mOptionThree.setClickable(false);
        mOptionFourth.setClickable(false);
        // Skip is disabled as well, so the user can't leave once a number is confirmed.
        mTxtSkip.setEnabled(false);
    }

    @Override
    public void hideConfirmUserNumberText() {
        // Fades the prompt out. The listener hides it when the fade ends and then calls
        // showSpinner, so the spinner only appears after the text is gone.
        Animation animation =
                AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out_animation);
        animation.setAnimationListener(hideSelectUserNumberTextViewAnimationListener);
        mSelectUserNumberTextView.startAnimation(animation);
    }

    @Override
    public void showSpinner() {
        Animation animation =
                AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in_animation);
        animation.setAnimationListener(showSelectUserNumberProgressBarAnimationListener);
        mProgressBar.startAnimation(animation);
    }

    @Override
    public void showSnackBar(int userSelectedNumber) {
        // The chosen number is inserted into the localized message template.
        String message = String
                .format(getString(R.string.select_user_activity_toast_text), userSelectedNumber);
        // This activity is passed as the callback, so the snackbar's dismissal reaches
        // onSnackBarDissed.
        showSnackBar(mMainView,
                message, this,
                0, -1, -1);
    }

    /**
     * Starts the sync data service.
     */
    private void startSyncDataService() {
        // The action string tells SyncProcessService that the sync was started from the connection
        // flow.
        SyncProcessService.startSyncProcessService(getApplicationContext(), "SYNC_FROM_CONNECTION_WIZARD");
    }

    @Override
    public void onActionClick(int delegate) {
        // Not used.
    }

    @Override
    public void onSnackBarShown() {
        // Not used.
    }

    @Override
    public void onSnackBarDissed() {
        // Skipped while the error dialog is up, so the dialog's restart button is the only way
        // out.
        if (!mErrorDialogIsShown) {
            // The flag is set before finish so that onDestroy does not stop the sync service the
            // main screen depends on.
            mContinueConnectionProcess = true;
            mUserSelectPresenter.saveDefaultDevicePreference();
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("SKIP_ACTION", true);
            // NEW_TASK with CLEAR_TOP plus finish() removes this screen, so the user can't return
            // to it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(PAIRING_IS_SUCCESSFUL_ON_SELECT_USER, mUserSelectPresenter.isSuccessfulPairing());
            intent.putExtra(FROM_SELECT_USER, true);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showUnableToConnectDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(getString(R.string.connection_unable_to_connect_with_console));
        alertDialogBuilder.setPositiveButton(R.string.restart_pairing,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        restartConnectionWizard();
                    }
                });
        // Not cancelable, so only the restart button closes the dialog.
        alertDialogBuilder.setCancelable(false);
        // No dialog is shown on a finishing activity, and the flag is set only when it really
        // appears.
        if (!isFinishing()) {
            mErrorDialogIsShown = true;
            alertDialogBuilder.create().show();
        }
    }

    /**
     * Fades in the confirm layout if it is still hidden.
     */
    private void changeConfirmUserVisibility() {
        // Only the first selection animates; later ones find the card already visible and do
        // nothing.
        if (mConfirmLayout.getVisibility() == View.INVISIBLE) {
            Animation animation =
                    AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in_animation);
            mConfirmLayout.startAnimation(animation);
            mConfirmLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restart the connection wizard if there some error.
     */
    private void restartConnectionWizard() {
        // The flag keeps the sync service alive when CLEAR_TASK destroys this activity. Console
        // data is deleted before the wizard starts over.
        mContinueConnectionProcess = true;
        mUserSelectPresenter.deleteConsoleData();
        Intent msgIntent = new Intent(getApplicationContext(), ConnectionWizardActivity.class);
        msgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(msgIntent);
    }

    /**
     * Reset the background color to not selected.
     */
    private void removeSelectedBackgroundColor() {
        mOptionOne.setCardBackgroundColor(ContextCompat.getColor(this,
                R.color.select_user_activity_number_background_color));
        mOptionTwo.setCardBackgroundColor(ContextCompat.getColor(this,
                R.color.select_user_activity_number_background_color));
        mOptionThree.setCardBackgroundColor(ContextCompat.getColor(this,
                R.color.select_user_activity_number_background_color));
        mOptionFourth.setCardBackgroundColor(ContextCompat.getColor(this,
                R.color.select_user_activity_number_background_color));
    }

    /**
     * First link of the chain started by hideConfirmUserNumberText: the text fades out, then the
     * spinner fades in.
     */
    private Animation.AnimationListener hideSelectUserNumberTextViewAnimationListener =
            new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Don't do anything.
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mSelectUserNumberTextView.setVisibility(View.GONE);
                    showSpinner();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // Don't do anything.
                }
            };

    private Animation.AnimationListener showSelectUserNumberProgressBarAnimationListener =
            new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The bar is made visible when the fade-in starts, otherwise the animation
                    // would run on a hidden view.
                    mProgressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Don't do anything.
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // Don't do anything.
                }
            };

    @Override
    protected void onDestroy() {
        // The sync service is stopped unless a skip, a success or a restart path marked the
        // connection as continuing elsewhere.
        if (!mContinueConnectionProcess) {
            stopSyncService();
        }
        super.onDestroy();
    }
}
