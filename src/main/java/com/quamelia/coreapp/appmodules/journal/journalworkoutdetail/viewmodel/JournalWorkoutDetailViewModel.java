/*
 * Holds the currently selected Workout as LiveData: select stores it with setValue, which must run
 * on the main thread, and getSelected exposes it to observers as read-only LiveData.
 */
package com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.quamelia.coreapp.domain.dto.Workout;

public class JournalWorkoutDetailViewModel extends ViewModel {
    private final MutableLiveData<Workout> selected = new MutableLiveData<>();

    public void select(Workout item) {
        selected.setValue(item);
    }

    public LiveData<Workout> getSelected() {
        return selected;
    }

}
