/*
 * Supplies the pages of a help pager from a fragment array that one of the load methods builds.
 * Each load method replaces the whole array and sets the count to match it, choosing a connect,
 * sync, feel-better or default set of pages. The M5 and M7 variants differ only in the
 * machine-type argument of their get-ready page. A load method has to run before the pager asks
 * for a page, since the array is null until then. The sync page is also kept in its own field so
 * that activity results can be forwarded to it.
 */
package com.quamelia.coreapp.appmodules.help.adapter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quamelia.coreapp.appmodules.help.cantconnect.view.StillCantConnectFragment;
import com.quamelia.coreapp.appmodules.help.cantsync.view.StillCantSyncFragment;
import com.quamelia.coreapp.appmodules.help.feelbetter.view.FeelBetterFragment;
import com.quamelia.coreapp.appmodules.help.helpdetail.view.HelpDetailDefaultFragment;
import com.quamelia.coreapp.appmodules.help.helpdetail.view.HelpPowerFragment;

public class MaxHelpFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Page count reported to the pager; each load method keeps it equal to the array length, for
     * example 5 for either sync set.
     */
    private int mCount;
    private Fragment[] mFragmentsList;
    private StillCantSyncFragment mStillCantSyncFragment;

    public MaxHelpFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
        mCount = 2;

    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance for the position, so the pager gets the same fragment
        // objects until another load replaces the array.
        return mFragmentsList[position];
    }

    @Override
    public int getCount() {
        return mCount;
    }

    public void loadM5CantConnect() {
        mCount = 4;

        mFragmentsList = new Fragment[]{
                HelpPowerFragment.newInstance("POWER"),
                HelpPowerFragment.newInstance("BLUETOOTH"),
                HelpPowerFragment.newInstance("GET_READY_CONNECT", "M5_MACHINE_TYPE"),
                StillCantConnectFragment.newInstance()
        };
    }

    public void loadM7CantConnect() {
        mCount = 4;

        mFragmentsList = new Fragment[]{
                HelpPowerFragment.newInstance("POWER"),
                HelpPowerFragment.newInstance("BLUETOOTH"),
                HelpPowerFragment.newInstance("GET_READY_CONNECT", "M7_MACHINE_TYPE"),
                StillCantConnectFragment.newInstance()
        };
    }

    public void loadM5CantSync() {
        mCount = 5;

        // Kept separately so that executeOnActivityResultInCantSyncFragment can reach the last
        // page of this set.
        mStillCantSyncFragment = StillCantSyncFragment.newInstance();

        mFragmentsList = new Fragment[]{
                HelpPowerFragment.newInstance("POWER"),
                HelpPowerFragment.newInstance("BLUETOOTH"),
                HelpPowerFragment.newInstance("CONNECTED"),
                HelpPowerFragment.newInstance("GET_READY_SYNC", "M5_MACHINE_TYPE"),
                mStillCantSyncFragment
        };
    }

    public void loadM7CantSync() {
        mCount = 5;

        mStillCantSyncFragment = StillCantSyncFragment.newInstance();

        mFragmentsList = new Fragment[]{
                HelpPowerFragment.newInstance("POWER"),
                HelpPowerFragment.newInstance("BLUETOOTH"),
                HelpPowerFragment.newInstance("CONNECTED"),
                HelpPowerFragment.newInstance("GET_READY_SYNC", "M7_MACHINE_TYPE"),
                mStillCantSyncFragment
        };
    }

    public void loadFeelBetter() {
        mCount = 1;

        mFragmentsList = new Fragment[]{
                FeelBetterFragment.newInstance()
        };
    }

    public void loadDefaultFragment() {
        mCount = 1;

        mFragmentsList = new Fragment[]{
                HelpDetailDefaultFragment.newInstance()
        };
    }

    /**
     * Forwards the result only once a sync set has been loaded; before that the call does nothing.
     */
    public void executeOnActivityResultInCantSyncFragment( int requestCode, int resultCode, Intent data) {
        if(mStillCantSyncFragment != null) {
            mStillCantSyncFragment.onActivityResult(requestCode, resultCode, data);
        }
    }


}
