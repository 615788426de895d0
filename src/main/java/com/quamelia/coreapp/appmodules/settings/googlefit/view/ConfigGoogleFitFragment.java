/*
 * Shows the Google Fit configuration screen: one layout starts a sync when not connected, another
 * disconnects when connected, and both carry three switches that choose which values are synced.
 * Setup injects the presenter, registers this fragment as its configuration view, restores the
 * dialog and progress flags, then configures the views. Taps go to the presenter, which calls back
 * through the ConfigurationView methods. The three flags are saved to instance state so the same
 * dialogs and spinner reappear after recreation, and tablet transitions go to the hosting
 * SettingsActivity through GoogleFitConfigActionsListener.
 */
package com.quamelia.coreapp.appmodules.settings.googlefit.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.settings.googlefit.GoogleFitContract;
import com.quamelia.coreapp.appmodules.settings.googlefit.presenter.GoogleFitPresenter;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsActivity;
import com.quamelia.coreapp.dependencyinjection.components.SettingsComponent;

import javax.inject.Inject;

/**
 * A {@link Fragment} subclass.
 */
public class ConfigGoogleFitFragment extends BaseSupportFragment implements GoogleFitContract.ConfigurationView {
	
	//region Constants
	
	public static final String IS_GOOGLE_FIT_CONNECTED = "IS_GOOGLE_FIT_CONNECTED";
	/**
	 * Bundle keys for the three flags below; onSaveInstanceState and restoreState must use the
	 * same key for each flag.
	 */
	private static final String IS_DISCONNECTION_ERROR_DIALOG_VISIBLE = "IS_DISCONNECTION_ERROR_DIALOG_VISIBLE";
	private static final String IS_DISCONNECTION_DIALOG_VISIBLE = "IS_DISCONNECTION_DIALOG_VISIBLE";
	private static final String IS_DISCONNECTION_IN_PROGRESS = "IS_DISCONNECTION_IN_PROGRESS";
	
	//endregion
	
	
	//region Variables
	private boolean mIsDisconnectionErrorDialogVisible = false;
	/**
	 * configureViews reads these flags after restoreState to rebuild the dialogs and the spinner.
	 */
	private boolean mIsDisconnectionDialogVisible = false;
	private boolean misDisconnectionInProgress = false;
	
	//endregion
	
	
	//region Dependencies
	@Inject
	GoogleFitPresenter mGoogleFitPresenter;
	
	/**
	 * Set only when the host is a SettingsActivity and null otherwise, yet the tablet transition
	 * methods dereference it.
	 */
	private GoogleFitConfigActionsListener mGoogleFitConfigActionsListener;
	//endregion
	
	
	//region Views
	@BindView(R.id.google_fit_sync_layout)
	RelativeLayout mContainerLayout;
	
	@BindView(R.id.switch_calories)
	SwitchCompat mSwitchCalories;
	
	@BindView(R.id.switch_avg_heart_rate)
	SwitchCompat mSwitchAvgHeartRate;
	
	@BindView(R.id.switch_avg_rpm)
	SwitchCompat mSwitchAvgRpm;
	
	//region Disconnect Views
	private CardView mCardViewBtnDisconnect;
	
	/**
	 * The disconnect card, progress bar and text view are found only when the disconnect layout is
	 * inflated, and the sync card only with the sync layout, so each stays null under the other
	 * layout.
	 */
	private CardView mCardViewBtnSyncData;

	private ProgressBar mProgressBar;
	
	private TextView mTxtViewDisconnect;
	
	//endregion
	
	//endregion
	
	//region Listeners
	private Animation.AnimationListener showDisconnectProgressBarAnimationListener = new Animation.AnimationListener() {
		// The fade-in starts on a bar that showDisconnectButton left GONE, so the bar is made
		// visible as the animation begins.
		@Override
		public void onAnimationStart(Animation animation) {
			mProgressBar.setVisibility(View.VISIBLE);
		}
		
		@Override
		public void onAnimationEnd(Animation animation) {
		}
		
		@Override
		public void onAnimationRepeat(Animation animation) {
		}
	};
	
	//endregion
	
	
	public ConfigGoogleFitFragment() {
		// Required empty public constructor
	}
	
	/**
	 * The flag goes into the arguments rather than a field, so it survives recreation and
	 * onCreateView can choose the layout from it.
	 */
	public static ConfigGoogleFitFragment newInstance(boolean googleFitConnected) {
		Bundle args = new Bundle();
		args.putBoolean(IS_GOOGLE_FIT_CONNECTED, googleFitConnected);
		ConfigGoogleFitFragment fragment = new ConfigGoogleFitFragment();
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps this instance and its field values across configuration changes while the view is
		// rebuilt.
		setRetainInstance(true);
	}
	
	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View fragment;
		Bundle arguments = getArguments();
		
		// Missing arguments count as not connected and give the sync layout; for example,
		// newInstance(true) inflates the disconnect layout and wires its card to the confirmation
		// dialog.
		if (arguments != null &&
				arguments.getBoolean(IS_GOOGLE_FIT_CONNECTED, false)) {
			fragment = inflater.inflate(R.layout.fragment_config_disconnect_google_fit, container, false);
			
			setDisconnectButtonOnClickListener(fragment);
		}  else {
			fragment = inflater.inflate(R.layout.fragment_config_sync_google_fit, container, false);
			setSyncDataButtonOnClickListener(fragment);
		}
		
		// Binding happens after inflation and needs the container layout and the three switches in
		// whichever layout was chosen.
		ButterKnife.bind(this, fragment);
		return fragment;
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Order matters here: injection supplies the presenter used on the next line, and the
		// flags must be restored before configureViews reads them.
		setActivityGraph();
		mGoogleFitPresenter.setConfigView(this);
		restoreState(savedInstanceState);
		configureViews();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(IS_DISCONNECTION_DIALOG_VISIBLE, mIsDisconnectionDialogVisible);
		outState.putBoolean(IS_DISCONNECTION_ERROR_DIALOG_VISIBLE, mIsDisconnectionErrorDialogVisible);
		outState.putBoolean(IS_DISCONNECTION_IN_PROGRESS, misDisconnectionInProgress);
	}
	
	private void restoreState(@Nullable Bundle savedInstanceState) {
		// With no saved state the flags keep their false defaults; missing keys also read as
		// false.
		if (savedInstanceState != null) {
			mIsDisconnectionDialogVisible = savedInstanceState.getBoolean(IS_DISCONNECTION_DIALOG_VISIBLE);
			mIsDisconnectionErrorDialogVisible = savedInstanceState.getBoolean(IS_DISCONNECTION_ERROR_DIALOG_VISIBLE);
			misDisconnectionInProgress = savedInstanceState.getBoolean(IS_DISCONNECTION_IN_PROGRESS);
		}
	}
	
	//region GetsAndSets
	@Override
	protected void setActivityGraph() {
		getComponent(SettingsComponent.class).inject(this);
	}
	
	@Override
	protected void configureViews() {
		changeScreenBackground();
		loadSwitches();
		
		checkIfShouldShowDisconnectionDialogs();
		checkIfSHouldShowSpinner();
	}
	
	private void checkIfSHouldShowSpinner() {
		// A restored in-progress disconnect dims the button again and replays the spinner, which
		// needs the disconnect layout's views.
		if (misDisconnectionInProgress) {
			hideDisconnectText();
		}
	}
	//endregion
	
	private void setSyncDataButtonOnClickListener(View view) {
		mCardViewBtnSyncData = (CardView) view.findViewById(R.id.card_view_sync);
		mCardViewBtnSyncData.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mGoogleFitPresenter.syncDataToGoogleFit();
			}
		});
	}

	//region SetsAndGets

	private void setDisconnectButtonOnClickListener(View view) {
		mProgressBar = (ProgressBar) view.findViewById(R.id.google_fit_progress_bar);
		mTxtViewDisconnect = (TextView) view.findViewById(R.id.disconnect_text_view);
		mCardViewBtnDisconnect = (CardView) view.findViewById(R.id.card_view_disconnect);
		mCardViewBtnDisconnect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showDisconnectGoogleFitAppDialog();
			}
		});
	}
	
	private void changeScreenBackground() {
		if (mIsTablet) {
			mContainerLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(),
					R.color.settings_activity_right_content_background_color,
					null));
		}
	}
	
	private void loadSwitches() {
		// presenter.loadSwitches calls back into initSwitches, so by the next line the switches
		// hold the stored values; saving them at once writes the defaults out when no keys existed
		// yet.
		mGoogleFitPresenter.loadSwitches();
		mGoogleFitPresenter.saveCurrentSwitchesStateInPreferences(mSwitchCalories.isChecked(),
				mSwitchAvgHeartRate.isChecked(), mSwitchAvgRpm.isChecked());
	}
	
	//endregion
	
	//region UITreatment
	
	private void checkIfShouldShowDisconnectionDialogs() {
		// The two dialogs are reopened independently, so when both flags were saved, both dialogs
		// are shown.
		if (mIsDisconnectionDialogVisible) {
			showDisconnectGoogleFitAppDialog();
		}
		
		if (mIsDisconnectionErrorDialogVisible) {
			showDisconnectionError();
		}
	}
	//endregion
	
	
	
	//region PublicMethodsImplementation
	
	@Override
	public void initSwitches(boolean calories, boolean heart, boolean rpm) {
		// The states are set before the listener is attached, so restoring them does not trigger a
		// save.
		mSwitchCalories.setChecked(calories);
		mSwitchAvgHeartRate.setChecked(heart);
		mSwitchAvgRpm.setChecked(rpm);
		
		CompoundButton.OnCheckedChangeListener onCheckedChangeListener =
				new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
						mGoogleFitPresenter.saveCurrentSwitchesStateInPreferences(mSwitchCalories.isChecked(),
								mSwitchAvgHeartRate.isChecked(), mSwitchAvgRpm.isChecked());
					}
				};
		
		// The shared listener stores all three states whenever one of the switches changes.
		mSwitchCalories.setOnCheckedChangeListener(onCheckedChangeListener);
		mSwitchAvgHeartRate.setOnCheckedChangeListener(onCheckedChangeListener);
		mSwitchAvgRpm.setOnCheckedChangeListener(onCheckedChangeListener);
		
	}
	
	@Override
	public void showConnectGoogleFitSection() {
		if (mIsTablet) {
			mGoogleFitConfigActionsListener.
					onDisconnectGoogleFitTransitionActionWhenIsTablet();
		}
	}
	
	@Override
	public void showDisconnectGoogleFitSection() {
		mGoogleFitConfigActionsListener.
				onSyncDataWithGoogleFitTransitionActionWhenIsTablet();
	}
	
	@Override
	public void returnToSettingsSection() {
		// getActivity() is null once the fragment is detached, and then nothing is finished.
		if (getActivity() != null) {
			getActivity().finish();
		}
	}
	
	@Override
	public void hideDisconnectText() {
		// Dims the card to 30% opacity and blocks further taps on it while the spinner is shown.
		mCardViewBtnDisconnect.setAlpha(0.3f);
		mProgressBar.setAlpha(1);
		mCardViewBtnDisconnect.setClickable(false);
		mTxtViewDisconnect.setVisibility(View.GONE);
		showDisconnectSpinner();
	}
	
	@Override
	public void showDisconnectSpinner() {
		Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_animation);
		animation.setAnimationListener(showDisconnectProgressBarAnimationListener);
		
		mProgressBar.startAnimation(animation);
	}
	
	@Override
	public void showDisconnectButton() {
		// Reverses hideDisconnectText: clears the in-progress flag, restores full opacity and
		// clicks, and hides the bar so the next fade-in starts from GONE.
		misDisconnectionInProgress = false;
		mCardViewBtnDisconnect.setAlpha(1f);
		mProgressBar.setAlpha(0);
		mCardViewBtnDisconnect.setClickable(true);
		mProgressBar.setVisibility(View.GONE);
		mTxtViewDisconnect.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void showDisconnectGoogleFitAppDialog() {
		// The button stays dimmed while the dialog is open; onDismiss undoes this however the
		// dialog closes, including after OK.
		hideDisconnectText();
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Alert);
		builder.setTitle(getString(R.string.config_google_fit_disconnect_alert_title));
		builder.setMessage(getString(R.string.config_google_fit_disconnect_alert_text));
		builder.setNegativeButton(R.string.cancel_label, null);
		builder.setPositiveButton(R.string.ok_label, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				mIsDisconnectionDialogVisible = false;
				mGoogleFitPresenter.disconnectFitnessService();
			}
		});
		// Set before show so that a state save during the dialog records it; each listener below
		// clears it again.
		mIsDisconnectionDialogVisible = true;
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialogInterface) {
				mIsDisconnectionDialogVisible = false;
			}
		});
		builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				showDisconnectButton();
				mIsDisconnectionDialogVisible = false;
			}
		});
		builder.create().show();
	}
	
	@Override
	public void showDisconnectionError() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Alert);
		builder.setTitle(getString(R.string.google_fit_disconnection_error_title));
		builder.setMessage(getString(R.string.google_fit_disconnection_error_message));
		builder.setPositiveButton(R.string.ok_label, null);
		// The error dialog follows the confirmation dialog's pattern: the flag is saved with
		// instance state, cleared on cancel or dismiss, and dismissal restores the disconnect
		// button.
		mIsDisconnectionErrorDialogVisible = true;
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialogInterface) {
				mIsDisconnectionErrorDialogVisible = false;
			}
		});
		builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				mIsDisconnectionErrorDialogVisible = false;
				showDisconnectButton();
			}
		});
		builder.create().show();
	}
	//endregion
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		Activity activity = null;
		// Only an Activity context can hold the listener; any other context leaves it unset.
		if (context instanceof Activity) {
			activity = (Activity) context;
		}
		
		if (activity != null) {
			attachActivity(activity);
		}
		
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The Activity overload acts only on releases before M, and the Context overload handles
		// later ones; attachActivity only assigns a field, so a repeated call just repeats the
		// same cast.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			attachActivity(activity);
		}
	}
	
	private void attachActivity(Activity activity) {
		if (activity != null) {
			// The cast assumes SettingsActivity implements the listener interface; any other host
			// leaves the listener null.
			if (activity instanceof SettingsActivity) {
				mGoogleFitConfigActionsListener = (GoogleFitConfigActionsListener)activity;
			}
		}
	}
	
	/**
	 * Lets the host react to connect and disconnect transitions on tablets.
	 */
	public interface GoogleFitConfigActionsListener{
		void onDisconnectGoogleFitTransitionActionWhenIsTablet();
		void onSyncDataWithGoogleFitTransitionActionWhenIsTablet();
	}
}
