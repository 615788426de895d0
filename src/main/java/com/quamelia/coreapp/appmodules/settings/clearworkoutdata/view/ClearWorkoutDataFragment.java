/*
 * Hosts the settings screen for clearing workout data and shows the confirmation dialog. After the
 * view is bound, the presenter is injected and linked to this fragment, and then the saved dialog
 * flag is restored. The presenter calls back into the fragment to change the background, show or
 * hide the progress state, open the dialog and finish the activity. The flag
 * mIsClearWorkoutDialogVisible is what lets an open dialog survive view recreation: it is set when
 * the dialog opens, cleared on dismiss, and saved in the state bundle.
 */
package com.quamelia.coreapp.appmodules.settings.clearworkoutdata.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.settings.clearworkoutdata.ClearWorkoutDataContract;
import com.quamelia.coreapp.appmodules.settings.clearworkoutdata.presenter.ClearWorkoutDataPresenter;
import com.quamelia.coreapp.dependencyinjection.components.SettingsComponent;

import javax.inject.Inject;

public class ClearWorkoutDataFragment extends BaseSupportFragment implements ClearWorkoutDataContract.View {
	private static final String CLEAR_WORKOUT_DIALOG_VISIBLE = "CLEAR_WORKOUT_DIALOG_VISIBLE";
	/**
	 * True while the confirmation dialog is open. When this is true at view setup, the dialog and
	 * the progress state are shown again.
	 */
	private boolean mIsClearWorkoutDialogVisible = false;
	/**
	 * Holds the open dialog so onDestroyView can dismiss it. This prevents the dialog from leaking
	 * past the view that created it.
	 */
	private AlertDialog mClearWorkoutDialog;

	@Inject
	ClearWorkoutDataPresenter mClearWorkoutDataPresenter;

	@BindView(R.id.clear_workout_progress_bar)
	ProgressBar mProgressBarClearWorkout;

	@BindView(R.id.clear_all_card_button)
	CardView mCardButtonClearAll;

	@BindView(R.id.clear_workout_container)
	RelativeLayout mContainerLayout;

	@BindView(R.id.clear_all_text_view)
	TextView mTxtViewClearAll;

	public static ClearWorkoutDataFragment newInstance() {
		return new ClearWorkoutDataFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Because the instance is retained, the presenter and the dialog flag survive
		// configuration changes even without the saved bundle.
		setRetainInstance(true);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View fragmentView = inflater.inflate(R.layout.fragment_clear_workout_data, container, false);
		ButterKnife.bind(this, fragmentView);
		return fragmentView;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Injection must run first, because configureViews calls the presenter.
		setActivityGraph();
		// Restoring before configureViews makes the flag valid when
		// checkIfShouldShowClearWorkoutDialog reads it.
		restoreState(savedInstanceState);
		configureViews();
	}

	@Override
	public void onDestroyView() {
		if (mClearWorkoutDialog != null && mClearWorkoutDialog.isShowing()) {
			// Keep the flag set so the dialog is shown again when the view is recreated.
			mClearWorkoutDialog.setOnDismissListener(null);
			// With the listener removed, dismissing here leaves the flag true. A recreated view
			// then reopens the dialog.
			mClearWorkoutDialog.dismiss();
		}
		mClearWorkoutDialog = null;
		super.onDestroyView();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saving the flag covers the case where the process is killed and the retained instance is
		// lost.
		outState.putBoolean(CLEAR_WORKOUT_DIALOG_VISIBLE, mIsClearWorkoutDialogVisible);
	}

	private void restoreState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			// If the bundle is null, as on a first launch, the flag keeps its current value.
			mIsClearWorkoutDialogVisible = savedInstanceState.getBoolean(CLEAR_WORKOUT_DIALOG_VISIBLE, false);
		}
	}

	@Override
	protected void setActivityGraph() {
		getComponent(SettingsComponent.class).inject(this);
		// Gives the presenter its view reference, which it needs before any callback into this
		// fragment.
		mClearWorkoutDataPresenter.setClearWorkoutDataView(this);
	}

	@Override
	protected void configureViews() {
		mClearWorkoutDataPresenter.checkScreenBackgroundColor();
		checkIfShouldShowClearWorkoutDialog();
	}

	private void checkIfShouldShowClearWorkoutDialog() {
		if (mIsClearWorkoutDialogVisible) {
			// The progress state is shown together with the dialog, so the screen looks the same
			// as before recreation.
			showProgressBar();
			showClearWorkoutDataDialog();
		}
	}

	@Override
	public void changeScreenBackground(int color) {
		mContainerLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), color, null));
	}

	@OnClick(R.id.clear_all_card_button)
	public void clearAllClick() {
		mClearWorkoutDataPresenter.clearWorkoutData();
	}

	@Override
	public void showProgressBar() {
		// Dims the card to 30% and blocks clicks, so the clear action cannot be started again
		// while it is pending.
		mCardButtonClearAll.setAlpha(0.3f);
		mProgressBarClearWorkout.setAlpha(1f);
		mCardButtonClearAll.setClickable(false);
		mTxtViewClearAll.setVisibility(View.GONE);
		Animation showProgressAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_animation);
		// The progress bar becomes visible only when the fade-in starts, through the listener
		// below.
		showProgressAnimation.setAnimationListener(showConnectNowProgressBarAnimationListener);
		mProgressBarClearWorkout.startAnimation(showProgressAnimation);
	}

	@Override
	public void hideProgressBar() {
		mCardButtonClearAll.setAlpha(1f);
		mProgressBarClearWorkout.setAlpha(0f);
		mCardButtonClearAll.setClickable(true);
		// Setting the view to GONE is needed because the listener set it to VISIBLE when the
		// animation started.
		mProgressBarClearWorkout.setVisibility(View.GONE);
		mTxtViewClearAll.setVisibility(View.VISIBLE);
	}


	private Animation.AnimationListener showConnectNowProgressBarAnimationListener = new Animation.AnimationListener() {
		@Override
		public void onAnimationStart(Animation animation) {
			// Delaying visibility to the start of the animation avoids a frame where the bar
			// appears before it fades in.
			mProgressBarClearWorkout.setVisibility(View.VISIBLE);
		}

		@Override
		public void onAnimationEnd(Animation animation) {

		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}
	};

	@Override
	public void showClearWorkoutDataDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Alert);
		builder.setTitle(getString(R.string.clear_workout_dialog_title));
		builder.setMessage(getString(R.string.clear_workout_dialog_message));
		builder.setPositiveButton(R.string.ok_label, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The dialog closes after this click, and the dismiss listener clears the flag.
				// The progress state stays up while the presenter clears the data.
				mClearWorkoutDataPresenter.executeClearOfWorkoutData();

			}
		});

		builder.setNegativeButton(R.string.cancel_label, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				hideProgressBar();
				mIsClearWorkoutDialogVisible = false;
			}
		});

		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				// Back press or an outside touch only restores the button here. The dismiss that
				// follows a cancel clears the flag.
				hideProgressBar();
			}
		});

		builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				// Every normal dismissal clears the flag. onDestroyView removes this listener
				// first, so its dismiss keeps the flag.
				mIsClearWorkoutDialogVisible = false;
			}
		});
		// The flag is set before show(), so it is already true if state is saved while the dialog
		// is open.
		mIsClearWorkoutDialogVisible = true;
		mClearWorkoutDialog = builder.create();
		mClearWorkoutDialog.show();
	}

	@Override
	public void closeDetailActivity() {
		// Closes the whole host activity, not only this fragment.
		getActivity().finish();
	}
}
