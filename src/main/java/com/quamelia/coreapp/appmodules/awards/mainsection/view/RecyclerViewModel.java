/*
 * Shares the award list through MutableLiveData, so observers see each new value set or posted.
 */
package com.quamelia.coreapp.appmodules.awards.mainsection.view;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.quamelia.coreapp.domain.dto.Award;

import java.util.List;

public class RecyclerViewModel extends ViewModel {
    public MutableLiveData<List<Award>> recyclerViewValue = new MutableLiveData<>();
}
