/*
 * Drives the help list. It holds a selection code fixed at construction and a HelpFragment
 * supplied later, and turns the code into the fragment call that highlights the matching row
 * layout or restores the default colors. Each open method passes its topic's code to
 * showHelpDetail, and removeSelectedOption clears the highlight. setHelpFragment must be called
 * before any other method, because every method dereferences the fragment.
 */
package com.quamelia.coreapp.appmodules.help.helplist.presenter;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.help.helplist.HelpContract;
import com.quamelia.coreapp.appmodules.help.helplist.view.HelpFragment;

public class HelpPresenter implements HelpContract.Presenter {

    /**
     * Selection codes 0 to 5; 0 means no row is highlighted.
     */
    public static final int DEFAULT_FRAGMENT = 0;

    public static final int CANT_CONNECT_TO_M5_CODE = 1;

    public static final int CANT_CONNECT_TO_M7_CODE = 2;

    public static final int CANT_SYNC_TO_M5_CODE = 3;

    public static final int CANT_SYNC_TO_M7_CODE = 4;

    public static final int FEEL_BETTER_CODE = 5;

    private HelpFragment mHelpFragment;

    /**
     * Set only by the constructor and never changed afterwards.
     */
    private int mSelectedCode;

    public HelpPresenter(int mSelectedCode) {
        this.mSelectedCode = mSelectedCode;
    }

    @Override
    public void loadSelectedPosition() {
        // For example, code 3 highlights cant_sync_m5_layout; a code outside 0 to 5 matches no
        // case and changes nothing.
        switch (mSelectedCode){
            case DEFAULT_FRAGMENT:
                mHelpFragment.restoreItemsBackgroundColor();
                break;
            case CANT_CONNECT_TO_M5_CODE:
                mHelpFragment.showSelectedOptionUI(R.id.cant_connect_m5_layout);
                break;
            case CANT_CONNECT_TO_M7_CODE:
                mHelpFragment.showSelectedOptionUI(R.id.cant_connect_m7_layout);
                break;
            case CANT_SYNC_TO_M5_CODE:
                mHelpFragment.showSelectedOptionUI(R.id.cant_sync_m5_layout);
                break;
            case CANT_SYNC_TO_M7_CODE:
                mHelpFragment.showSelectedOptionUI(R.id.cant_sync_m7_layout);
                break;
            case FEEL_BETTER_CODE:
                mHelpFragment.showSelectedOptionUI(R.id.feel_better_layout);
                break;
        }
    }

    @Override
    public void openCantConnectToMaxTrainerM5() {
        mHelpFragment.showHelpDetail(CANT_CONNECT_TO_M5_CODE);
    }

    @Override
    public void openCantConnectToMaxTrainerM7() {
        mHelpFragment.showHelpDetail(CANT_CONNECT_TO_M7_CODE);
    }

    @Override
    public void openCantSyncWithMaxTrainerM5() {
        mHelpFragment.showHelpDetail(CANT_SYNC_TO_M5_CODE);
    }

    @Override
    public void openCantSyncWithMaxTrainerM7() {
        mHelpFragment.showHelpDetail(CANT_SYNC_TO_M7_CODE);
    }

    @Override
    public void openFeelBetter() {
        mHelpFragment.showHelpDetail(FEEL_BETTER_CODE);
    }

    @Override
    public void removeSelectedOption() {
        mHelpFragment.restoreItemsBackgroundColor();
    }

    public void setHelpFragment(HelpFragment helpFragment) {
        this.mHelpFragment = helpFragment;
    }
}
