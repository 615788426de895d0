/*
 * Presenter for the help detail pager, keyed by an integer help code that selects one of six topic
 * page sets. loadHelpView dispatches on the stored code to a topic loader. Each loader builds a
 * MaxHelpFragmentStatePagerAdapter on the fragment's child fragment manager, or reuses the
 * existing one, gives it to the view and records the topic code. The attached HelpDetailFragment
 * must be set with setHelpDetailFragment before any load, because every loader calls into it. Page
 * changes reported by the view come back through updatePagePosition, so the presenter's index
 * follows the pager.
 */
package com.quamelia.coreapp.appmodules.help.helpdetail.presenter;

import android.content.Intent;

import com.quamelia.coreapp.appmodules.help.adapter.MaxHelpFragmentStatePagerAdapter;
import com.quamelia.coreapp.appmodules.help.helpdetail.HelpDetailContract;
import com.quamelia.coreapp.appmodules.help.helpdetail.view.HelpDetailFragment;

public class HelpDetailPresenter implements HelpDetailContract.Presenter {

    /**
     * Must be set before any load or paging call; none of the methods check it for null.
     */
    private HelpDetailFragment mHelpDetailFragment;
    /**
     * Topic code of the page set now loaded; each loader overwrites it after it runs.
     */
    private int mHelpCode;
    /**
     * Null until the first loader builds an adapter.
     */
    private MaxHelpFragmentStatePagerAdapter mMaxHelpAdapter;
    /**
     * Kept in step with the pager through updatePagePosition.
     */
    private int mCurrentPagePosition;
    /**
     * Holds mCurrentPagePosition across a load, since every loader resets it to 0.
     */
    private int mPagePositionBeforeLoad;

    public HelpDetailPresenter(int helpCode, int defaultPagerPosition) {
        mHelpCode = helpCode;
        mCurrentPagePosition = defaultPagerPosition;
    }


    @Override
    public void loadHelpView(boolean forceReload) {
        // Help codes: 0 default, 1/2 can't connect (M5/M7), 3/4 can't sync (M5/M7), 5 feel better
        mPagePositionBeforeLoad = mCurrentPagePosition;
        // For example, with code 3 and the pager on page 2: 2 is saved,
        // loadCantSyncWithMaxTrainerM5 sets the position to 0, and setViewPagerPosition restores 2
        // and moves the pager there. A code outside 0 to 5 matches no case, so nothing loads.
        switch (mHelpCode) {
            case 0: {
                loadDefaultFragment(forceReload);
                setViewPagerPosition();
                break;
            }
            case 1: {
                loadCantConnectToMaxTrainerM5(forceReload);
                setViewPagerPosition();
                break;
            }
            case 2: {
                loadCantConnectToMaxTrainerM7(forceReload);
                setViewPagerPosition();
                break;
            }
            case 3: {
                loadCantSyncWithMaxTrainerM5(forceReload);
                setViewPagerPosition();
                break;
            }
            case 4: {
                loadCantSyncWithMaxTrainerM7(forceReload);
                setViewPagerPosition();
                break;
            }
            case 5: {
                loadFeelBetter(forceReload);
                setViewPagerPosition();
                break;
            }
        }
    }

    /**
     * Restores the index saved by loadHelpView; a saved index of 0 is not pushed to the view.
     */
    private void setViewPagerPosition() {
        mCurrentPagePosition = mPagePositionBeforeLoad;
        if (mCurrentPagePosition > 0) {
            mHelpDetailFragment.setViewPagerPosition(mCurrentPagePosition);
        }
    }

    @Override
    public void loadCantConnectToMaxTrainerM5(boolean forceReload) {
        // A new adapter is built when forced or when switching from another topic; example: code 1
        // and loadCantConnectToMaxTrainerM7(false) gives 1 != 2, so it rebuilds. An unforced call
        // on the current topic reuses mMaxHelpAdapter, which must already exist.
        if (forceReload || mHelpCode != 1) {
            mMaxHelpAdapter = new MaxHelpFragmentStatePagerAdapter(mHelpDetailFragment.getChildFragmentManager());
            mMaxHelpAdapter.loadM5CantConnect();
        }

        // The adapter is set on the view again even when reused. The code is recorded last so that
        // the check above compares against the previous topic.
        mCurrentPagePosition = 0;
        mHelpDetailFragment.setViewPagerAdapter(mMaxHelpAdapter);
        mHelpCode = 1;
    }

    @Override
    public void loadCantConnectToMaxTrainerM7(boolean forceReload) {
        // Same rebuild rule as the M5 loader, for code 2.
        if (forceReload || mHelpCode != 2) {
            mMaxHelpAdapter = new MaxHelpFragmentStatePagerAdapter(mHelpDetailFragment.getChildFragmentManager());
            mMaxHelpAdapter.loadM7CantConnect();
        }

        mCurrentPagePosition = 0;
        mHelpDetailFragment.setViewPagerAdapter(mMaxHelpAdapter);
        mHelpCode = 2;
    }

    @Override
    public void loadCantSyncWithMaxTrainerM5(boolean forceReload) {
        // Same rebuild rule, for code 3.
        if (forceReload || mHelpCode != 3) {
            mMaxHelpAdapter = new MaxHelpFragmentStatePagerAdapter(mHelpDetailFragment.getChildFragmentManager());
            mMaxHelpAdapter.loadM5CantSync();
        }

        mCurrentPagePosition = 0;
        mHelpDetailFragment.setViewPagerAdapter(mMaxHelpAdapter);
        mHelpCode = 3;
    }

    @Override
    public void loadCantSyncWithMaxTrainerM7(boolean forceReload) {
        // Same rebuild rule, for code 4.
        if (forceReload || mHelpCode != 4) {
            mMaxHelpAdapter = new MaxHelpFragmentStatePagerAdapter(mHelpDetailFragment.getChildFragmentManager());
            mMaxHelpAdapter.loadM7CantSync();
        }

        mCurrentPagePosition = 0;
        mHelpDetailFragment.setViewPagerAdapter(mMaxHelpAdapter);
        mHelpCode = 4;
    }

    @Override
    public void loadFeelBetter(boolean forceReload) {
        // Same rebuild rule, for code 5.
        if (forceReload || mHelpCode != 5) {
            mMaxHelpAdapter = new MaxHelpFragmentStatePagerAdapter(mHelpDetailFragment.getChildFragmentManager());
            mMaxHelpAdapter.loadFeelBetter();
        }

        mCurrentPagePosition = 0;
        mHelpDetailFragment.setViewPagerAdapter(mMaxHelpAdapter);
        mHelpCode = 5;
    }

    @Override
    public void loadDefaultFragment(boolean forceReload) {
        // Same rebuild rule, for code 0; HelpDetailFragment.goBack calls this with true on
        // tablets.
        if (forceReload || mHelpCode != 0) {
            mMaxHelpAdapter = new MaxHelpFragmentStatePagerAdapter(mHelpDetailFragment.getChildFragmentManager());
            mMaxHelpAdapter.loadDefaultFragment();
        }

        mCurrentPagePosition = 0;
        mHelpDetailFragment.setViewPagerAdapter(mMaxHelpAdapter);
        mHelpCode = 0;
    }


    /**
     * The new index comes back later through the view's onPageSelected and updatePagePosition.
     */
    @Override
    public void loadNextPage() {
        mHelpDetailFragment.showNextPage();
    }


    @Override
    public void loadPrevPage() {
        mHelpDetailFragment.showPrevPage();
    }

    @Override
    public void updatePagePosition(int currentPagePosition) {
        this.mCurrentPagePosition = currentPagePosition;

    }

    @Override
    public void setHelpDetailFragment(HelpDetailFragment helpDetailFragment) {
        this.mHelpDetailFragment = helpDetailFragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The adapter is null before the first load, and the result is dropped then.
        if (mMaxHelpAdapter != null) {
            mMaxHelpAdapter.executeOnActivityResultInCantSyncFragment(requestCode,
                    resultCode,
                    data);
        }
    }

}
