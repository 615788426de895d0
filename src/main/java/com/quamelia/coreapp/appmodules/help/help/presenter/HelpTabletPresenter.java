/*
 * Combines the help list presenter and the help detail presenter into one object that answers both
 * contracts, so one screen can drive both panes. List calls such as loadSelectedPosition and
 * removeSelectedOption go to HelpPresenter, and every detail load, page move and activity result
 * goes to HelpDetailPresenter. The open methods and loadDefaultFragment first store a section code
 * in the HelpMvpController, and updatePagePosition stores the pager position there.
 * setHelpMvpController must be called before any of those methods, because the constructor leaves
 * the controller null.
 */
package com.quamelia.coreapp.appmodules.help.help.presenter;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.quamelia.coreapp.appmodules.help.controller.HelpMvpController;
import com.quamelia.coreapp.appmodules.help.helpdetail.HelpDetailContract;
import com.quamelia.coreapp.appmodules.help.helpdetail.presenter.HelpDetailPresenter;
import com.quamelia.coreapp.appmodules.help.helpdetail.view.HelpDetailFragment;
import com.quamelia.coreapp.appmodules.help.helplist.HelpContract;
import com.quamelia.coreapp.appmodules.help.helplist.presenter.HelpPresenter;

public class HelpTabletPresenter implements HelpContract.Presenter, HelpDetailContract.Presenter {

    /**
     * Both presenters are fixed at construction; only the controller is set later.
     */
    @NonNull
    private final HelpDetailPresenter mHelpDetailPresenter;
    private final HelpPresenter mHelpPresenter;

    /**
     * Set only by setHelpMvpController and null until then, so the open methods,
     * loadDefaultFragment and updatePagePosition throw NullPointerException if they run first.
     */
    private HelpMvpController mHelpMvpController;

    public HelpTabletPresenter(@NonNull HelpDetailPresenter helpDetailPresenter, HelpPresenter helpPresenter) {
        mHelpDetailPresenter = helpDetailPresenter;
        mHelpPresenter = helpPresenter;
    }

    @Override
    public void loadSelectedPosition() {
        mHelpPresenter.loadSelectedPosition();
    }

    @Override
    public void openCantConnectToMaxTrainerM5() {
        // Each open method stores its own code (1 here, then 2, 3, 4 and 5 for openFeelBetter) and
        // then loads the detail with isTablet false. The load pass-throughs below instead forward
        // the caller's flag.
        mHelpMvpController.setSelectedSectionCode(1);
        mHelpDetailPresenter.loadCantConnectToMaxTrainerM5(false);
    }

    @Override
    public void openCantConnectToMaxTrainerM7() {
        mHelpMvpController.setSelectedSectionCode(2);
        mHelpDetailPresenter.loadCantConnectToMaxTrainerM7(false);
    }

    @Override
    public void openCantSyncWithMaxTrainerM5() {
        mHelpMvpController.setSelectedSectionCode(3);
        mHelpDetailPresenter.loadCantSyncWithMaxTrainerM5(false);
    }

    @Override
    public void openCantSyncWithMaxTrainerM7() {
        mHelpMvpController.setSelectedSectionCode(4);
        mHelpDetailPresenter.loadCantSyncWithMaxTrainerM7(false);
    }

    @Override
    public void openFeelBetter() {
        mHelpMvpController.setSelectedSectionCode(5);
        mHelpDetailPresenter.loadFeelBetter(false);
    }

    @Override
    public void removeSelectedOption() {
        mHelpPresenter.removeSelectedOption();
    }

    @Override
    public void loadHelpView(boolean isTablet) {
        mHelpDetailPresenter.loadHelpView(isTablet);
    }

    @Override
    public void loadCantConnectToMaxTrainerM5(boolean isTablet) {
        mHelpDetailPresenter.loadCantConnectToMaxTrainerM5(isTablet);
    }

    @Override
    public void loadCantConnectToMaxTrainerM7(boolean isTablet) {
        mHelpDetailPresenter.loadCantConnectToMaxTrainerM7(isTablet);
    }

    @Override
    public void loadCantSyncWithMaxTrainerM5(boolean isTablet) {
        mHelpDetailPresenter.loadCantSyncWithMaxTrainerM5(isTablet);
    }

    @Override
    public void loadCantSyncWithMaxTrainerM7(boolean isTablet) {
        mHelpDetailPresenter.loadCantSyncWithMaxTrainerM7(isTablet);
    }

    @Override
    public void loadFeelBetter(boolean isTablet) {
        mHelpDetailPresenter.loadFeelBetter(isTablet);
    }

    @Override
    public void loadDefaultFragment(boolean isTablet) {
        // Section 0 is also HelpActivity's default when no state was saved. After storing it, this
        // loads the default detail and then clears the list highlight, so neither pane keeps the
        // previous selection.
        mHelpMvpController.setSelectedSectionCode(0);
        mHelpDetailPresenter.loadDefaultFragment(isTablet);
        mHelpPresenter.removeSelectedOption();
    }

    @Override
    public void loadNextPage() {
        mHelpDetailPresenter.loadNextPage();
    }

    @Override
    public void loadPrevPage() {
        mHelpDetailPresenter.loadPrevPage();
    }

    @Override
    public void updatePagePosition(int position) {
        // The position is stored in the controller before the detail pager is told, so the stored
        // value matches the page now shown.
        mHelpMvpController.setPagerPosition(position);
        mHelpDetailPresenter.updatePagePosition(position);
    }

    @Override
    public void setHelpDetailFragment(HelpDetailFragment helpDetailFragment) {
        mHelpDetailPresenter.setHelpDetailFragment(helpDetailFragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mHelpDetailPresenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Must be called before any method that touches the controller.
     */
    public void setHelpMvpController(HelpMvpController helpMvpController) {
        mHelpMvpController = helpMvpController;
    }
}
