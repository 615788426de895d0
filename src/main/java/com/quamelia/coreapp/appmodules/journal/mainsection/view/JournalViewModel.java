/*
 * Holds the journal's initial-day value in publicly writable LiveData that observers can follow.
 */
package com.quamelia.coreapp.appmodules.journal.mainsection.view;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class JournalViewModel extends ViewModel {
    public MutableLiveData<Integer> initialDay = new MutableLiveData<>();
}
