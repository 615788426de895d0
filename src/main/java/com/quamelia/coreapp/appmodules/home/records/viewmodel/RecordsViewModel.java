/*
 * Holds the row items for a records list in a lifecycle-aware ViewModel, exposing one observable
 * LiveData that has no value until something posts one.
 */
package com.quamelia.coreapp.appmodules.home.records.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.quamelia.coreapp.appmodules.home.records.adapter.RecordRowItem;

import java.util.List;

public class RecordsViewModel extends ViewModel {
    public MutableLiveData<List<RecordRowItem>> recyclerViewValue;

    public RecordsViewModel() {
        recyclerViewValue = new MutableLiveData<>();
    }
}
