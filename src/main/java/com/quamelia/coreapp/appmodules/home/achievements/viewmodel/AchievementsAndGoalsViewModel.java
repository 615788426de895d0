/*
 * Holds a LiveData list of RowItem entries that observers receive whenever it is set, plus a plain
 * initialDay value. The ViewModel keeps both across configuration changes.
 */
package com.quamelia.coreapp.appmodules.home.achievements.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.quamelia.coreapp.appmodules.home.achievements.adapter.RowItem;

import java.util.List;

public class AchievementsAndGoalsViewModel extends ViewModel {
    public MutableLiveData<List<RowItem>> recyclerViewValue = new MutableLiveData<>();
    public int initialDay;
}
