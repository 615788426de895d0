/*
 * Acts as the home screen view for HomePresenter. It opens pop-up child fragments (goals, records,
 * or the combined achievements-and-records pager) over a dimming mesh, and keeps the toolbar's
 * user-count and connection icons up to date. The tag of the open pop-up is stored in an
 * activity-scoped HomeViewModel, and an empty tag means nothing is open. In onActivityCreated the
 * presenter is injected, given this view and asked to load the current user and device info. Only
 * after that do onStart, onResume, onPause and onStop forward to the presenter, and onResume
 * relies on the view model that setActivityGraph obtains.
 */
package com.quamelia.coreapp.appmodules.home.mainsection.view;

import android.arch.lifecycle.ViewModelProviders;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.home.achievements.view.AchievementsFragment;
import com.quamelia.coreapp.appmodules.home.mainsection.HomeContract;
import com.quamelia.coreapp.appmodules.home.mainsection.presenter.HomePresenter;
import com.quamelia.coreapp.appmodules.home.mainsection.viewmodel.HomeViewModel;
import com.quamelia.coreapp.appmodules.home.records.view.RecordsFragment;
import com.quamelia.coreapp.dependencyinjection.components.MainComponent;
import com.quamelia.coreapp.util.MenuItemsUtil;

import javax.inject.Inject;

public class HomeFragment extends BaseSupportFragment implements HomeContract.View {

    public final static String TAG = HomeFragment.class.getSimpleName();
    private final static String SECTION = "section";
    /**
     * Each of these tags names the child fragment, its back-stack entry and the open-pop-up value
     * in HomeViewModel.
     */
    public static final String ACHIEVEMENTS_RECORDS_DIALOG_FRAGMENT = "ACHIEVEMENTS_RECORDS_DIALOG_FRAGMENT";
    public static final String GOALS_DIALOG_FRAGMENT = "GOALS_DIALOG_FRAGMENT";
    public static final String RECORDS_DIALOG_FRAGMENT = "RECORDS_DIALOG_FRAGMENT";

    @Inject HomePresenter mHomePresenter;

    /**
     * Marked nullable because the layout may lack pop_up_mesh, and unbind sets it back to null, so
     * every use checks it first.
     */
    @Nullable @BindView(R.id.pop_up_mesh)
    RelativeLayout mPopUpMesh;

    /**
     * Obtained from the activity's ViewModelProvider, so it is shared with other fragments of that
     * activity and outlives this fragment's view.
     */
    private HomeViewModel mHomeViewModel;

    private Unbinder mUnbinder;

    private MenuItem mUserMenuItem;
    private MenuItem mConnectionMenuItem;

    public static HomeFragment newInstance(String section){
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(SECTION, section);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "DEBUG - ON CREATE - HOME FRAGMENT...");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        Log.d(TAG, "DEBUG - ON CREATE VIEW - HOME FRAGMENT...");
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check together with the reset makes a repeated onDestroyView call do nothing.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "DEBUG - ON ACTIVITY CREATED - HOME FRAGMENT...");
        setActivityGraph();
        // Needed so that onCreateOptionsMenu is called and the menu items get cached.
        setHasOptionsMenu(true);
    }

    @Override
    protected void setActivityGraph() {
        getComponent(MainComponent.class).inject(this);
        mHomePresenter.setHomeView(this);
        mHomePresenter.getCurrentUserFromDatabase();
        mHomePresenter.getCurrentDeviceInfo();
        // mHomeViewModel stays null until this point; setPopUpMeshVisibility and the pop-up
        // methods rely on it being set.
        mHomeViewModel = ViewModelProviders.of(getActivity()).get(HomeViewModel.class);

        Log.d(TAG, "DEBUG - PRESENTER INJECTED AND INITIZLIZED - HOME FRAGMENT...");
    }

    @Override
    protected void configureViews() {

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "DEBUG - ON RESUME - HOME FRAGMENT...");
        mHomePresenter.onResume();
        setPopUpMeshVisibility();
    }

    @Override
    public void onStart() {
        super.onStart();
        mHomePresenter.start();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Log.d(TAG, "DEBUG - ON CREATE OPTIONS MENU - HOME FRAGMENT...");
        // Clears any earlier items first, so inflating again does not duplicate the menu.
        if (menu != null) menu.clear();
        inflater.inflate(R.menu.home_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);

        // The items are cached before the presenter calls below, so the hide and show callbacks
        // have items to act on.
        if (menu != null){
            mConnectionMenuItem = menu.findItem(R.id.action_bluetooth);
            mUserMenuItem = menu.findItem(R.id.action_user_number);
        }
        mHomePresenter.showConnectionMenuStateFlow();
        mHomePresenter.checkIfShouldShowUserAndConnectionMenuItems();
    }

    @Override
    public void onStop() {
        mHomePresenter.stop();
        super.onStop();
    }

    @Override
    public void hideUserAndConnectionMenuIcons() {
        MenuItemsUtil.hideMenuItemIcon(mUserMenuItem);
        MenuItemsUtil.hideMenuItemIcon(mConnectionMenuItem);
    }

    @Override
    public void showCurrentUserMenu(int numberOfUsers) {
        MenuItemsUtil.setMenuItemIcon(mUserMenuItem, numberOfUsers);
    }

    @Override
    public void updateConnectionIconIcon(@DrawableRes int status) {
        MenuItemsUtil.setMenuItemIcon(mConnectionMenuItem, status);
    }

    @Override
    public void showMenuItemSyncFlow(SharedPreferences sharedPreferences, MenuItemsUtil.MenuItemSyncFlowFinishListener menuItemSyncFlowFinishListener) {
        MenuItemsUtil.showMenuItemSyncFlow(this.mConnectionMenuItem, sharedPreferences, menuItemSyncFlowFinishListener);
    }

    private void setPopUpMeshVisibility(){

        // The result is not used.
        isPopUpFragmentVisible();

        // Keep the mesh while a pop-up is open; otherwise clear the stored tag and hide it
        if(!mHomeViewModel.getOpenPopUpFragmentTag().equals("") && getCurrentFragmentInstance() != null || mPopUpMesh == null){
            if(mPopUpMesh != null)
                mPopUpMesh.setVisibility(View.VISIBLE);
        } else {
            mHomeViewModel.setOpenPopUpFragmentTag("");
            mPopUpMesh.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAwardsAndGoalsPopUp() {

        // Reuses the fragment already registered under this tag, so opening it again shows that
        // instance instead of adding a duplicate; the instanceof check replaces a fragment of
        // another type found under the tag.
        Fragment fragment = getChildFragmentManager().findFragmentByTag(GOALS_DIALOG_FRAGMENT);

        if(fragment == null || !(fragment instanceof AchievementsFragment))
            fragment = AchievementsFragment.newInstance(true);

        showPopUpFragment(fragment, GOALS_DIALOG_FRAGMENT, R.id.pop_up_container);

        mHomeViewModel.setOpenPopUpFragmentTag(GOALS_DIALOG_FRAGMENT);

    }

    @Override
    public void showRecordsPopUp() {

        Fragment fragment = getChildFragmentManager().findFragmentByTag(RECORDS_DIALOG_FRAGMENT);

        if(fragment == null || !(fragment instanceof RecordsFragment))
            fragment = RecordsFragment.newInstance(true);

        showPopUpFragment(fragment, RECORDS_DIALOG_FRAGMENT, R.id.pop_up_container);

        mHomeViewModel.setOpenPopUpFragmentTag(RECORDS_DIALOG_FRAGMENT);
    }


    @Override
    public void showAchievementsRecordsPopUp() {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(ACHIEVEMENTS_RECORDS_DIALOG_FRAGMENT);
        if(fragment == null || !(fragment instanceof AchievementsAndRecordsFragment))
            fragment = new AchievementsAndRecordsFragment();

        // Unlike the other two pop-ups, this one goes into R.id.container rather than
        // pop_up_container.
        showPopUpFragment(fragment, ACHIEVEMENTS_RECORDS_DIALOG_FRAGMENT, R.id.container);
        mHomeViewModel.setOpenPopUpFragmentTag(ACHIEVEMENTS_RECORDS_DIALOG_FRAGMENT);
    }

    private void showPopUpFragment(Fragment fragment, String tag, int container){
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.anim_slide_up, R.anim.anim_slide_down);


        // A fragment that hidePopUpFragment hid earlier is still added, so it is shown again. A
        // new one is added under the tag so that findFragmentByTag can find it next time.
        if(fragment.isAdded())
            fragmentTransaction.show(fragment);
        else
            fragmentTransaction.add(container, fragment, tag);

        // The back stack entry is named after the tag, so pressing Back reverses this transaction,
        // undoing the show or add.
        fragmentTransaction.addToBackStack(tag);
        // commitAllowingStateLoss does not throw if the state has already been saved, but the
        // transaction can then be lost when the state is restored.
        fragmentTransaction.commitAllowingStateLoss();

        if(mPopUpMesh != null)
            mPopUpMesh.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePopUpFragment() {
        FragmentManager fm = getChildFragmentManager();
        Fragment fragment = fm.findFragmentByTag(mHomeViewModel.getOpenPopUpFragmentTag());
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.anim_slide_up, R.anim.anim_slide_down);

        if(fragment != null)
            fragmentTransaction.hide(fragment);

        fragmentTransaction.commit();

        mHomeViewModel.setOpenPopUpFragmentTag("");
        if(mPopUpMesh != null)
            mPopUpMesh.setVisibility(View.GONE);
    }

    @Override
    public boolean isPopUpFragmentVisible() {
        Fragment fragment = getCurrentFragmentInstance();
        // isVisible also requires that the fragment is not hidden and that its view is attached,
        // so a pop-up hidden by hidePopUpFragment counts as not visible.
        return fragment != null && fragment.isAdded() && fragment.isVisible();
    }

    private Fragment getCurrentFragmentInstance(){
        // getChildFragmentManager throws when the fragment is not attached to a host, so null is
        // returned in that case.
        if(isAdded())
            return getChildFragmentManager().findFragmentByTag(mHomeViewModel.getOpenPopUpFragmentTag());
        else
            return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        mHomePresenter.onPause();
    }
}
