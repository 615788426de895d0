/*
 * Shows and edits two workout goals, calories burned per workout and workouts per week, through
 * two spinners, an on/off switch and a Save/Cancel button bar. The fragment is the view side of a
 * presenter pair. onActivityCreated injects the presenter, registers this view, loads the current
 * user and wires the widgets. The presenter then calls back into the picker loaders, the
 * current-goal loaders, enableGoals or disableGoals, and showGoalsSavedToast. Choosing a value
 * that differs from the stored Goal fades the button bar in; Save sends both spinner texts to the
 * presenter, Cancel restores the stored values, and both fade the bar out. Touch, visibility and
 * toast flags shared by these callbacks keep the bar consistent across onStop, and a view model
 * flag carries an open warning dialog across view recreation.
 */
package com.quamelia.coreapp.appmodules.goals.view;

import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.goals.presenter.GoalsContract;
import com.quamelia.coreapp.appmodules.goals.presenter.GoalsPresenter;
import com.quamelia.coreapp.dependencyinjection.components.MainComponent;
import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.util.GoalsCustomSpinner;
import com.quamelia.coreapp.util.SnackbarCallback;

import javax.inject.Inject;

/**
 * Goals fragment to visualize all the user's goals status
 */
public class GoalsFragment extends BaseSupportFragment
        implements GoalsContract.View, AdapterView.OnItemSelectedListener, View.OnTouchListener,
        SnackbarCallback, GoalsCustomSpinner.OnSpinnerEventsListener {
    /**
     * Opacity for the labels, dividers and spinners: 0.4 while goals are switched off, 1 while
     * they are on.
     */
    private static final float DISABLE_ALPHA = 0.4f;
    private static final float ENABLE_ALPHA = 1f;
    /**
     * Filled by the members injector when setActivityGraph runs, so nothing may use it before
     * onActivityCreated.
     */
    @Inject
    GoalsPresenter mGoalsPresenter;
    @BindView(R.id.txt_calories_burned)
    TextView mTxtCaloriesBurned;
    @BindView(R.id.txt_number_per_week)
    TextView mTxtNumberWeek;
    @BindView(R.id.calories_divider)
    View mDividerCaloriesBurned;
    @BindView(R.id.number_divider)
    View mDividerNumberWeek;
    @BindView(R.id.spinner_calories_burned)
    GoalsCustomSpinner mSpinnerCaloriesBurned;
    @BindView(R.id.spinner_number_workouts)
    GoalsCustomSpinner mSpinnerWorkoutsPerWeek;
    @BindView(R.id.buttons_layout)
    LinearLayout mButtonsLayout;
    @BindView(R.id.switch_goals)
    SwitchCompat mSwitchGoals;
    @BindView(R.id.cancel_button)
    CardView mCardCancel;
    @BindView(R.id.save_button)
    CardView mCardSave;
    @BindView(R.id.goals_parent)
    CoordinatorLayout mMainView;
    @Nullable
    @BindView(R.id.top_section)
    LinearLayout mTopSection;
    /**
     * Rebuilt each time the presenter loads a picker. loadCurrentCalorieGoal,
     * loadCurrentNumberWorkoutsGoal and resetSpinnerValues look positions up in these adapters, so
     * the pickers must be loaded before any goal is applied.
     */
    private ArrayAdapter<String> mSpinnerCaloriesPerWorkoutAdapter;
    private ArrayAdapter<String> mSpinnerWorkoutsPerWeekAdapter;
    /**
     * True after showButtons and false as soon as a fade-out starts; buttonsLayoutStatus uses it
     * to make the bar visible again without animating it.
     */
    private boolean mBottomButtonsVisible;
    /**
     * The goals last loaded or saved. Spinner choices are compared against them, and Cancel
     * restores them. Both stay null until the presenter delivers goals.
     */
    private Goal mCurrentWorkoutsPerWeekGoal;
    private Goal mCurrentCaloriePerWorkoutGoal;
    /**
     * Set by any touch on a spinner, and by onStop when the bar was not gone; it lets the next
     * selection fade the bar in.
     */
    private boolean mSpinnerIsTouched;
    /**
     * Set by Save and cleared by enableGoals(false), so showGoalsSavedToast shows the snackbar
     * only after the user saves.
     */
    private boolean mShowGoalsSavedToast;
    /**
     * Lives in the view model so it outlasts view recreation; it holds whether the enable-goals
     * warning dialog is open.
     */
    private GoalsViewModel mGoalsViewModel;

    /**
     * Used only by hideButtons. Spinners and both cards are disabled for the whole fade-out so no
     * input lands mid-animation; then the bar is removed from layout and input is allowed again.
     */
    private Animation.AnimationListener hideButtonsListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation anim) {
            setElementsClickable(false);
        }

        @Override
        public void onAnimationRepeat(Animation anim) {
        }

        @Override
        public void onAnimationEnd(Animation anim) {
            mButtonsLayout.setVisibility(View.GONE);
            setElementsClickable(true);
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained fragment keeps its fields across configuration changes and only its view is
        // rebuilt, which is why the view model and onStop flags are needed to restore the dialog
        // and the button bar.
        setRetainInstance(true);
        setHasOptionsMenu(true);
        mSpinnerIsTouched = false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goals, container, false);
        // Fills the @BindView fields and the Save/Cancel click handlers from the new layout.
        // top_section is optional, so mTopSection may be null.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters: injection must come first because the next lines use mGoalsPresenter,
        // and the view must be registered before the presenter is asked for anything. The user is
        // requested before configureViews because loadCurrentGoals skips fetching goals while
        // getCurrentUser() is null.
        setActivityGraph();
        mGoalsViewModel = ViewModelProviders.of(this).get(GoalsViewModel.class);
        mGoalsPresenter.setGoalsView(this);
        mGoalsPresenter.getCurrentUserFromDatabase();
        configureViews();
        mGoalsPresenter.loadGoalsOnInitualSetup();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes any items already in the menu so that only the goals menu is shown.
        if (menu != null) {
            menu.clear();
        }

        inflater.inflate(R.menu.goals_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    protected void setActivityGraph() {
        // Looks up MainComponent through the base fragment and fills the @Inject fields.
        getComponent(MainComponent.class).inject(this);

    }

    @Override
    public void configureViews() {
        // Listeners are attached first so that selections made while the pickers load are reported
        // to onItemSelected. Pickers are loaded before the current goals because the goal loaders
        // look values up in the picker adapters.
        loadSpinnerListeners();
        loadGoalsPickers();
        loadCurrentGoals();
        initGoalsSwitch();
        checkIfShouldShowEnableGoalsDialog();
    }

    /**
     * In case of dialog being showed before the view has been recreated
     * we should show the dialog again
     */
    private void checkIfShouldShowEnableGoalsDialog() {
        if (mGoalsViewModel.mIsGoalsEnableToastBeingShowed) {
            showGoalsDisabledDialog();
        }
    }

    @Override
    public void loadSpinnerListeners() {
        mSpinnerWorkoutsPerWeek.setOnTouchListener(this);
        mSpinnerWorkoutsPerWeek.setOnItemSelectedListener(this);
        mSpinnerWorkoutsPerWeek.setSpinnerEventsListener(this);

        mSpinnerCaloriesBurned.setOnItemSelectedListener(this);
        mSpinnerCaloriesBurned.setOnTouchListener(this);
        mSpinnerCaloriesBurned.setSpinnerEventsListener(this);

    }

    private void loadGoalsPickers() {
        mGoalsPresenter.loadGoalPickerValues();
    }

    private void loadCurrentGoals() {
        // Without a user there are no stored goals to fetch, so the spinners keep the selections
        // chosen when the pickers were loaded.
        if (mGoalsPresenter.getCurrentUser() != null) {
            mGoalsPresenter.loadCurrentGoals();
        }
    }

    private void initGoalsSwitch() {
        // If either spinner has no selection, toggling the switch does nothing. With the button
        // bar showing (unsaved edits), the edits are reverted and the bar fades out before the
        // status change is sent; otherwise the status change is sent at once with the current
        // selections.
        mSwitchGoals.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isGoalEnabled) {
                Object caloriesItem = mSpinnerCaloriesBurned.getSelectedItem();
                Object workoutsItem = mSpinnerWorkoutsPerWeek.getSelectedItem();

                if (caloriesItem != null && workoutsItem != null) {
                    if (mButtonsLayout.getVisibility() == View.VISIBLE) {
                        cancelGoalsByDisableGoalSwitch(isGoalEnabled, caloriesItem.toString(), workoutsItem.toString());
                    } else {
                        mGoalsPresenter.changeGoalsStatus(isGoalEnabled, caloriesItem.toString(), workoutsItem.toString());
                    }

                }


            }
        });
    }

    @Override
    public void loadCaloriePicker(String[] caloriesStringArray, String selectedText) {
        // getPosition matches by string equality, so selectedText must be written exactly like one
        // of the array entries.
        mSpinnerCaloriesPerWorkoutAdapter = new ArrayAdapter<>(getActivity(), R.layout.custom_goals_spinner_item, caloriesStringArray);
        mSpinnerCaloriesPerWorkoutAdapter.setDropDownViewResource(R.layout.custom_goals_spinner_dropdown_item);
        mSpinnerCaloriesBurned.setAdapter(mSpinnerCaloriesPerWorkoutAdapter);
        int spinnerPosition = mSpinnerCaloriesPerWorkoutAdapter.getPosition(selectedText);
        mSpinnerCaloriesBurned.setSelection(spinnerPosition);
    }

    @Override
    public void loadNumberWorkoutsPicker(String[] workoutsStringArray, String selectedText) {
        mSpinnerWorkoutsPerWeekAdapter = new ArrayAdapter<>(getActivity(), R.layout.custom_goals_spinner_item, workoutsStringArray);
        mSpinnerWorkoutsPerWeekAdapter.setDropDownViewResource(R.layout.custom_goals_spinner_dropdown_item);
        mSpinnerWorkoutsPerWeek.setAdapter(mSpinnerWorkoutsPerWeekAdapter);
        int spinnerPosition = mSpinnerWorkoutsPerWeekAdapter.getPosition(selectedText);
        mSpinnerWorkoutsPerWeek.setSelection(spinnerPosition);
    }

    @Override
    public void disableGoals() {
        // Disabled state: the switch is turned off, the bar is hidden at once without animation,
        // labels, dividers and spinners are dimmed, the spinners stop responding, and the top
        // section is shown.
        mSwitchGoals.setEnabled(true); //Always enable to accept listener callbacks
        mSwitchGoals.setChecked(false);
        mButtonsLayout.setVisibility(View.GONE);
        textViewsDisableGoalsAlpha();
        disableSpinners();

        if (mTopSection != null) {
            mTopSection.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void disableGoalSwitch() {
        // Only the switch is blocked here; enableGoals and disableGoals both enable it again.
        mSwitchGoals.setEnabled(false);
    }


    @Override
    public void showGoalsDisabledDialog() {
        // The dialog is built anew on every call, so when it is shown again after recreation it
        // belongs to the current activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Alert);
        builder.setTitle(getString(R.string.goals_fragment_enable_goals_warning_title));
        builder.setMessage(getString(R.string.goals_fragment_enable_goals_warning_message));
        builder.setPositiveButton(getString(R.string.ok_label), new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mGoalsViewModel.mIsGoalsEnableToastBeingShowed = false;
                    }
                });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mGoalsViewModel.mIsGoalsEnableToastBeingShowed = false;
            }
        });

        builder.show();
        // The flag is set after show() and lets checkIfShouldShowEnableGoalsDialog show the dialog
        // again when the view is recreated. Tapping OK or cancelling the dialog clears it.
        mGoalsViewModel.mIsGoalsEnableToastBeingShowed = true;
    }

    @Override
    public void enableGoals(boolean showDialog) {
        // Enabled state mirrors disableGoals: the switch is turned on, full opacity, and the
        // spinners respond again. The button bar is left as it is.
        mSwitchGoals.setEnabled(true); //Always enable to accept listener callbacks
        mSwitchGoals.setChecked(true);
        textViewsEnableGoalsAlpha();
        enableSpinners();


        // With showDialog true, the toast flag keeps whatever value saveClick gave it.
        if (!showDialog) { //In case of already saved goals just do not show Snackbar toast
            mShowGoalsSavedToast = false;
        }

        // The top section is shown only while goals are disabled.
        if (mTopSection != null) {
            mTopSection.setVisibility(View.GONE);
        }

    }

    @Override
    public void loadCurrentCalorieGoal(Goal currentCaloriePerWorkoutGoal) {
        // The goal's numeric value becomes text through String.valueOf and has to match an adapter
        // entry. The stored goal becomes the baseline for isNewGoal and resetSpinnerValues.
        mCurrentCaloriePerWorkoutGoal = currentCaloriePerWorkoutGoal;
        int spinnerPosition = mSpinnerCaloriesPerWorkoutAdapter.getPosition(String.valueOf(mCurrentCaloriePerWorkoutGoal.getValue()));
        mSpinnerCaloriesBurned.setSelection(spinnerPosition);
    }


    @Override
    public void loadCurrentNumberWorkoutsGoal(Goal currentWorkoutsPerWeekGoal) {
        mCurrentWorkoutsPerWeekGoal = currentWorkoutsPerWeekGoal;
        int spinnerPosition = mSpinnerWorkoutsPerWeekAdapter.getPosition(String.valueOf(mCurrentWorkoutsPerWeekGoal.getValue()));
        mSpinnerWorkoutsPerWeek.setSelection(spinnerPosition);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // setSelection calls, such as those in the goal loaders and resetSpinnerValues, can also
        // arrive here, not only choices made by the user. This is why buttonsLayoutStatus relies
        // on the touch flag before it shows the bar.
        buttonsLayoutStatus();
        int id = adapterView.getId();
        switch (id) {
            case R.id.spinner_calories_burned:
                executeGoalSpinnerSelection(mCurrentCaloriePerWorkoutGoal, mSpinnerCaloriesBurned.getSelectedItem().toString());
                break;

            case R.id.spinner_number_workouts:
                executeGoalSpinnerSelection(mCurrentWorkoutsPerWeekGoal, mSpinnerWorkoutsPerWeek.getSelectedItem().toString());
                break;
        }

    }

    /**
     * Handles the case where the bar is INVISIBLE; buttonsLayoutStatus, called just before this,
     * handles the GONE case.
     */
    private void executeGoalSpinnerSelection(Goal currentGoal, String selectedValue) {
        if (isNewGoal(currentGoal, selectedValue)) {
            showButtons();
        }
    }

    private boolean isNewGoal(Goal currentGoal, String selectedItem) {
        if (currentGoal == null) { //In case of selecting from initial spinner
            return false;

        } else { //Selected value does not correspond with the current goal
            // Spinner entries must parse as integers, or parseInt throws. Example: stored goal 3,
            // selected "4", bar INVISIBLE gives true and the bar fades in; selecting "3", or a bar
            // that is VISIBLE or GONE, gives false.
            boolean isNewValue = Integer.parseInt(selectedItem) != currentGoal.getValue()
                    && (mButtonsLayout.getVisibility() == View.INVISIBLE);

            return isNewValue;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        //In case of no selection
    }


    @Override
    public void onStop() {
        // Counts the bar as touched when it was VISIBLE or INVISIBLE. When the view comes back,
        // the next selection callback then shows the bar again through buttonsLayoutStatus.
        mSpinnerIsTouched = mButtonsLayout.getVisibility() != View.GONE;
        super.onStop();
    }

    private void buttonsLayoutStatus() {
        // First case: the bar is gone and a spinner was touched (or onStop saw the bar showing),
        // so it fades in. Second case: showButtons ran earlier but the bar is no longer visible,
        // so it is made visible without animation.
        if (mButtonsLayout.getVisibility() == View.GONE && mSpinnerIsTouched) {
            showButtons();
        } else if (mBottomButtonsVisible) {// It has been invisible while onStop was called
            mButtonsLayout.setVisibility(View.VISIBLE);
        }
    }

    private void disableSpinners() {
        mSpinnerWorkoutsPerWeek.setEnabled(false);
        changeViewAlpha(mSpinnerWorkoutsPerWeek, false);

        mSpinnerCaloriesBurned.setEnabled(false);
        changeViewAlpha(mSpinnerCaloriesBurned, false);
    }

    private void enableSpinners() {
        mSpinnerWorkoutsPerWeek.setEnabled(true);
        changeViewAlpha(mSpinnerWorkoutsPerWeek, true);

        mSpinnerCaloriesBurned.setEnabled(true);
        changeViewAlpha(mSpinnerCaloriesBurned, true);
    }

    private void textViewsEnableGoalsAlpha() {
        changeViewAlpha(mTxtCaloriesBurned, true);
        changeViewAlpha(mTxtNumberWeek, true);
        changeViewAlpha(mDividerCaloriesBurned, true);
        changeViewAlpha(mDividerNumberWeek, true);
    }

    private void textViewsDisableGoalsAlpha() {
        changeViewAlpha(mTxtCaloriesBurned, false);
        changeViewAlpha(mTxtNumberWeek, false);
        changeViewAlpha(mDividerCaloriesBurned, false);
        changeViewAlpha(mDividerNumberWeek, false);
    }

    public void changeViewAlpha(View textView, boolean enable) {
        // Example: enable false gives an alpha of 0.4; enable true gives 1.
        float value = enable ? ENABLE_ALPHA : DISABLE_ALPHA;
        textView.setAlpha(value);
    }

    @OnClick(R.id.save_button)
    public void saveClick() {
        // Set before saving so that showGoalsSavedToast, which the presenter calls after it saves,
        // shows the snackbar. The bar starts fading before the save request, and the spinner
        // selections stay as they are.
        mShowGoalsSavedToast = true;
        hideButtons();
        executeSaveGoalsOperation();
    }

    private void executeSaveGoalsOperation() {
        // Both spinner texts are sent even when only one of them changed.
        String calorie = mSpinnerCaloriesBurned.getSelectedItem().toString();
        String week = mSpinnerWorkoutsPerWeek.getSelectedItem().toString();
        mGoalsPresenter.saveGoals(calorie, week);
    }

    @Override
    public void showGoalsSavedToast(Goal calorieGoal, Goal weekGoal) {
        if (mShowGoalsSavedToast) {
            // Whether or not the snackbar shows, the saved goals become the new baseline for
            // comparisons and for Cancel.
            showSnackBar(mMainView, R.string.goals_fragment_snack_bar_text, this, 0, -1, -1);
        }

        updateCurrentGoals(calorieGoal, weekGoal);
    }

    private void updateCurrentGoals(Goal calorieGoal, Goal weekGoal) {
        mCurrentCaloriePerWorkoutGoal = calorieGoal;
        mCurrentWorkoutsPerWeekGoal = weekGoal;
    }

    @OnClick(R.id.cancel_button)
    public void cancelClick() {
        // Selections go back to the stored goals first, then the bar fades out.
        resetSpinnerValues();
        hideButtons();
    }

    public void cancelGoalsByDisableGoalSwitch(boolean isGoalEnabled, String calorie, String week) {
        // Edits are reverted before the fade, and the presenter gets the status change only when
        // the fade ends.
        resetSpinnerValues();
        this.hideButtonsWhenDisablingGoalsAndTheyAreVisible(isGoalEnabled, calorie, week);
    }

    public void hideButtonsWhenDisablingGoalsAndTheyAreVisible(boolean isGoalEnabled, String calorie, String week) {
        // This fade has its own listener. Unlike hideButtons, it does not lock input or set the
        // bar to GONE, and it leaves the touch flag unchanged.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out_animation);
        mButtonsLayout.startAnimation(animation);
        mBottomButtonsVisible = false; //Avoiding showing buttons after animation

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs only after the fade-out ends, using the switch state and the spinner texts
                // captured when the switch changed.
                mGoalsPresenter.changeGoalsStatus(isGoalEnabled, calorie, week);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void resetSpinnerValues() {
        // Does nothing until both goals are loaded. Otherwise each spinner goes back to the entry
        // whose text equals its goal's value.
        if (mCurrentCaloriePerWorkoutGoal != null && mCurrentWorkoutsPerWeekGoal != null) {
            int caloriePosition = mSpinnerCaloriesPerWorkoutAdapter.getPosition(String.valueOf(mCurrentCaloriePerWorkoutGoal.getValue()));
            int workoutsPosition = mSpinnerWorkoutsPerWeekAdapter.getPosition(String.valueOf(mCurrentWorkoutsPerWeekGoal.getValue()));
            mSpinnerCaloriesBurned.setSelection(caloriePosition);
            mSpinnerWorkoutsPerWeek.setSelection(workoutsPosition);
        }
    }

    public void hideButtons() {
        // The bar stays VISIBLE during the fade and hideButtonsListener sets it to GONE at the
        // end. Both flags are cleared at once, so a selection during the fade cannot bring the bar
        // back through buttonsLayoutStatus.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out_animation);
        animation.setAnimationListener(hideButtonsListener);
        mButtonsLayout.startAnimation(animation);
        mBottomButtonsVisible = false; //Avoding showing buttons after animation
        mSpinnerIsTouched = false;
    }

    public void showButtons() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_animation);
        // The bar becomes visible at once while the animation fades it in; the flag tells
        // buttonsLayoutStatus that the bar is meant to be shown.
        mButtonsLayout.startAnimation(animation);
        mButtonsLayout.setVisibility(View.VISIBLE);
        mBottomButtonsVisible = true;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so the spinner still opens its dropdown.
        mSpinnerIsTouched = true;
        return false;
    }

    private void setElementsClickable(boolean clickable) {
        // Spinners are blocked through setEnabled, while the Save and Cancel cards only stop
        // taking clicks.
        mSpinnerCaloriesBurned.setEnabled(clickable);
        mSpinnerWorkoutsPerWeek.setEnabled(clickable);
        mCardCancel.setClickable(clickable);
        mCardSave.setClickable(clickable);
    }

    /**
     * GoalsSpinner Listener when opened
     */
    @Override
    public void onSpinnerOpened(AppCompatSpinner spinner) {
        // Only the opened spinner's label is highlighted; closing either spinner resets both
        // labels to the normal colour.
        if (spinner.getId() == R.id.spinner_number_workouts) {
            mTxtNumberWeek.setTextColor(ContextCompat.getColor(getActivity(), R.color.goals_fragment_spinner_selected_text_color));
        } else if (spinner.getId() == R.id.spinner_calories_burned) {
            mTxtCaloriesBurned.setTextColor(ContextCompat.getColor(getActivity(), R.color.goals_fragment_spinner_selected_text_color));
        }
    }

    @Override
    public void onSpinnerClosed(AppCompatSpinner spinner) {
        mTxtCaloriesBurned.setTextColor(ContextCompat.getColor(getActivity(), R.color.goals_fragment_text_color));
        mTxtNumberWeek.setTextColor(ContextCompat.getColor(getActivity(), R.color.goals_fragment_text_color));
    }

    /**
     * The fragment passes itself as the snackbar callback, and none of the snackbar events change
     * its state.
     */
    @Override
    public void onSnackBarShown() {
        // No action needed
    }

    @Override
    public void onSnackBarDissed() {
        // No action needed
    }

    @Override
    public void onActionClick(int id) {
        //No action needed
    }
}
