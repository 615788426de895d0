/*
 * Shows the screen for disconnecting MyFitnessPal and hands the decision to an injected presenter.
 * onCreateView binds the views. onActivityCreated then injects the presenter, registers this
 * fragment as its view and asks it for the background colour, which comes back through
 * changeScreenBackground. Tapping the disconnect button opens a confirmation dialog whose OK
 * button calls the presenter. On phones the view closes by finishing the host activity; on tablets
 * it calls a listener taken from a SettingsActivity host during onAttach.
 */
package com.quamelia.coreapp.appmodules.settings.myfitnesspal.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.settings.myfitnesspal.DisconnectMyFitnessPalContract;
import com.quamelia.coreapp.appmodules.settings.myfitnesspal.presenter.MyFitnessPalDisconnectPresenter;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsActivity;
import com.quamelia.coreapp.dependencyinjection.components.SettingsComponent;

import javax.inject.Inject;

public class DisconnectMyFitnessPalFragment extends BaseSupportFragment implements DisconnectMyFitnessPalContract.View {

  @Inject
  MyFitnessPalDisconnectPresenter mMyFitnessPalDisconnectPresenter;

  @BindView(R.id.my_fitness_pal_container)
  RelativeLayout mContainerLayout;

  private Unbinder mUnbinder;

  private DisconnectMyFitnessPalFragment.MyFitnessPalDisconnectedListener mMyFitnessPalDisconnectedListener;

  /**
   * The arguments are an empty Bundle, so the fragment reads no per-instance settings.
   */
  public static DisconnectMyFitnessPalFragment newInstance() {
    DisconnectMyFitnessPalFragment fragment = new DisconnectMyFitnessPalFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_disconnect_my_fitness_pal, container, false);
    // Binds mContainerLayout and the button click; the returned unbinder must be released in
    // onDestroyView.
    mUnbinder = ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding twice throws IllegalStateException, so the unbinder is cleared after use; the null
    // check also covers a view that was never created.
    if (mUnbinder != null) {
      mUnbinder.unbind();
      mUnbinder = null;
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Injection must come before configureViews, because that call uses the presenter, which stays
    // null until setActivityGraph runs.
    setActivityGraph();
    configureViews();
  }

  @Override
  protected void setActivityGraph() {
    getComponent(SettingsComponent.class).inject(this);
    // Gives the presenter this fragment as its view so it can call back methods such as
    // changeScreenBackground.
    mMyFitnessPalDisconnectPresenter.setDisconnectMfpView(this);
  }

  @Override
  protected void configureViews() {
    mMyFitnessPalDisconnectPresenter.checkScreenBackgroundColor();
  }

  @OnClick(R.id.disconnect_mfp_card_view_button)
  public void disconnectMyFitnessPalClick() {
    showAreYouSureWantToDisconnectDialog();
  }

  @Override
  public void changeScreenBackground(int colorResId) {
    // colorResId must be a colour resource; passing a null theme resolves it without theme
    // attributes.
    mContainerLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), colorResId, null));
  }

  @Override
  public void showAreYouSureWantToDisconnectDialog() {
    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Alert);
    dialog.setTitle(getString(R.string.mfp_app_disconnect_title));
    dialog.setMessage(getString(R.string.mfp_app_disconnect_msg));
    // A null listener lets Cancel just dismiss the dialog.
    dialog.setNegativeButton(R.string.cancel_label, null);
    dialog.setPositiveButton(R.string.ok_label, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        mMyFitnessPalDisconnectPresenter.disconnectFromMfp();
      }
    });
    dialog.create().show();
  }

  @Override
  public void closeSmartphoneView() {
    getActivity().finish();
  }

  @Override
  public void closeTabletView() {
    // mMyFitnessPalDisconnectedListener is set only when the host is a SettingsActivity.
    mMyFitnessPalDisconnectedListener.onMyFitnessPalDisconnectedCloseViewActionForTablets();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    Activity activity = null;
    if(context instanceof Activity) {
      activity = (Activity)context;
    }
    if (activity != null) {
      attachActivity(activity);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Below API 23 this overload also runs attachActivity; repeating the assignment leaves the
    // same listener.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      attachActivity(activity);
    }
  }

  private void attachActivity(Activity activity) {
    // The cast relies on SettingsActivity implementing MyFitnessPalDisconnectedListener; any other
    // host leaves the listener null.
    if (activity != null && activity instanceof SettingsActivity) {
      mMyFitnessPalDisconnectedListener = (DisconnectMyFitnessPalFragment.MyFitnessPalDisconnectedListener) activity;
    }
  }

  /**
   * Implement this interface in any activity that needs
   * to know about this fragment state
   */
  public interface MyFitnessPalDisconnectedListener {

    /**
     * This method will be called from the fragment, when the activity
     * has to close the view or remove it from the tree
     */
    void onMyFitnessPalDisconnectedCloseViewActionForTablets();
  }
}
