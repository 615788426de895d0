package com.quamelia.coreapp.maxtrainermodel;

import android.app.Fragment;

/**
 * Pairs a tag and a fragment class, fixed at construction, with a Fragment instance that stays
 * null until setFragment is called.
 */
public class FragmentHolder {

    private final String mTag;
    private final Class<?> mFragmentClass;

    private Fragment mFragment;

    public FragmentHolder(String tag, Class<?> fragClass){
        mTag = tag;
        mFragmentClass = fragClass;
    }

    public String getTag() {
        return mTag;
    }

    public Class<?> getFragmentClass(){
        return mFragmentClass;
    }

    public Fragment getFragment() {
        return mFragment;
    }

    public void setFragment(Fragment mFragment) {
        this.mFragment = mFragment;
    }
}
