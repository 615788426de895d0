/*
 * Keeps, in a ViewModel, the tag of the pop-up fragment that is currently open.
 */
package com.quamelia.coreapp.appmodules.home.mainsection.viewmodel;

import android.arch.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {

    /**
     * Starts as an empty string rather than null, so reads before any set still return a String.
     */
    private String mOpenPopUpFragmentTag = "";

    public String getOpenPopUpFragmentTag() {
        return mOpenPopUpFragmentTag;
    }

    public void setOpenPopUpFragmentTag(String openPopUpFragmentTag) {
        mOpenPopUpFragmentTag = openPopUpFragmentTag;
    }
}
