/*
 * Builds the help screen's fragments and wires them to presenters. It picks a single-pane phone
 * layout or a list-plus-detail tablet layout according to ActivityUtils.isTablet. createHelpView
 * constructs the controller and at once calls initHelpView. Each find-or-create helper reuses a
 * fragment already attached to its container, for example after the activity is recreated, and
 * otherwise adds a new one. On tablets the list fragment gets the tablet presenter, which is
 * handed this controller and receives forwarded activity results; the selected section code and
 * pager position are mutable state open to whoever holds the controller.
 */
package com.quamelia.coreapp.appmodules.help.controller;

import android.content.Intent;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.help.help.presenter.HelpTabletPresenter;
import com.quamelia.coreapp.appmodules.help.helpdetail.presenter.HelpDetailPresenter;
import com.quamelia.coreapp.appmodules.help.helpdetail.view.HelpDetailFragment;
import com.quamelia.coreapp.appmodules.help.helplist.presenter.HelpPresenter;
import com.quamelia.coreapp.appmodules.help.helplist.view.HelpFragment;
import com.quamelia.coreapp.util.ActivityUtils;

public class HelpMvpController {

    private final FragmentActivity mFragmentActivity;
    /**
     * Starts as the constructor argument and can be replaced later through setSelectedSectionCode;
     * this class itself never reads it.
     */
    private int mSelectedSectionCode;
    private int mPagerPosition;
    private final HelpPresenter mHelpPresenter;
    private final HelpDetailPresenter mHelpDetailPresenter;
    private final HelpTabletPresenter mHelpTabletPresenter;

    /**
     * Only stores its arguments and touches no fragments, so initHelpView must be called
     * afterwards, as createHelpView does.
     */
    public HelpMvpController(@NonNull FragmentActivity fragmentActivity, int selectedSectionCode, int pagerPosition,
                             HelpPresenter helpPresenter, HelpDetailPresenter helpDetailPresenter,
                             HelpTabletPresenter helpTabletPresenter) {
        mFragmentActivity = fragmentActivity;
        mSelectedSectionCode = selectedSectionCode;
        mPagerPosition = pagerPosition;
        mHelpPresenter = helpPresenter;
        mHelpDetailPresenter = helpDetailPresenter;
        mHelpTabletPresenter = helpTabletPresenter;
    }

    public static HelpMvpController createHelpView(@NonNull FragmentActivity fragmentActivity, int selectedSectionCode, int pagerPosition,
                                                   HelpPresenter helpPresenter, HelpDetailPresenter helpDetailPresenter,
                                                   HelpTabletPresenter helpTabletPresenter) {
        HelpMvpController helpMvpController = new HelpMvpController(fragmentActivity, selectedSectionCode, pagerPosition
                , helpPresenter, helpDetailPresenter, helpTabletPresenter);

        helpMvpController.initHelpView();
        return helpMvpController;
    }

    /**
     * Safe to repeat on the same activity in the sense that existing fragments are found by
     * container id and reused, but presenter links are set again each time.
     */
    public void initHelpView() {
        if (ActivityUtils.isTablet(mFragmentActivity)) {
            createTabletElements();
        } else {
            createPhoneElements();
        }
    }

    /**
     * Phone layout: the list fragment goes in the single contentFrame, and it and mHelpPresenter
     * are given references to each other.
     */
    private void createPhoneElements() {
        HelpFragment helpFragment = findOrCreateHelpFragment(R.id.contentFrame);

        mHelpPresenter.setHelpFragment(helpFragment);
        helpFragment.setPresenter(mHelpPresenter);

    }

    /**
     * Tablet layout: mHelpPresenter is given the list fragment, but the fragment's own presenter
     * is the tablet presenter, and the detail fragment is only handed to mHelpDetailPresenter.
     */
    private void createTabletElements() {

        HelpFragment helpFragment = findOrCreateHelpFragment(R.id.contentFrame_list);
        mHelpPresenter.setHelpFragment(helpFragment);

        HelpDetailFragment helpDetailFragment = findOrCreateHelpDetailFragmentForTablet();
        mHelpDetailPresenter.setHelpDetailFragment(helpDetailFragment);

        // The tablet presenter receives the controller before the fragment is pointed at it.
        mHelpTabletPresenter.setHelpMvpController(this);
        helpFragment.setPresenter(mHelpTabletPresenter);

    }

    /**
     * Forwards to the tablet presenter whatever the device type, so that presenter receives
     * results on phones too.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        mHelpTabletPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @NonNull
    private HelpFragment findOrCreateHelpFragment(@IdRes int contentFrame) {
        // findFragmentById returns whatever fragment occupies the container, and the cast assumes
        // it is a HelpFragment; null means the container is empty.
        HelpFragment helpFragment = (HelpFragment) getFragmentById(contentFrame);
        if (helpFragment == null) {
            // Create the fragment
            helpFragment = HelpFragment.newInstance();
            // Adds the new fragment to the activity so a later lookup with the same id finds it.
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), helpFragment, contentFrame);
        }
        return helpFragment;
    }

    @NonNull
    private HelpDetailFragment findOrCreateHelpDetailFragmentForTablet() {
        // Same find-or-create pattern, fixed to the tablet detail container.
        HelpDetailFragment helpDetailFragment = (HelpDetailFragment) getFragmentById(R.id.contentFrame_detail);

        if (helpDetailFragment == null) {
            // Create the fragment
            helpDetailFragment = HelpDetailFragment.newInstance();

            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), helpDetailFragment, R.id.contentFrame_detail);
        }
        return helpDetailFragment;
    }

    private Fragment getFragmentById(int id) {
        return getSupportFragmentManager().findFragmentById(id);
    }

    private FragmentManager getSupportFragmentManager() {
        return mFragmentActivity.getSupportFragmentManager();
    }

    public int getSelectedSectionCode() {
        return mSelectedSectionCode;
    }

    public void setSelectedSectionCode(int mSelectedSectionCode) {
        this.mSelectedSectionCode = mSelectedSectionCode;
    }

    public int getPagerPosition() {
        return mPagerPosition;
    }

    public void setPagerPosition(int mPagerPosition) {
        this.mPagerPosition = mPagerPosition;
    }
}
