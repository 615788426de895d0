/*
 * Holds the award-detail panel state in an Android ViewModel, so it outlives configuration
 * changes: an open/closed flag plus the selected award list, read and written only by classes in
 * this package.
 */
package com.quamelia.coreapp.appmodules.awards.mainsection.view;

import android.arch.lifecycle.ViewModel;
import android.support.annotation.Nullable;

import com.quamelia.coreapp.domain.dto.Award;

import java.util.List;

public class AwardDetailViewModel extends ViewModel{

    private boolean isAwardDetailOpen;

    /**
     * Null until setSelectedAward is called, and it may be set back to null, so callers must check
     * before use.
     */
    @Nullable
    private List<Award> selectedAward;

    boolean isAwardDetailOpen() {
        return isAwardDetailOpen;
    }

    void setAwardDetailOpenValue(boolean isAwardDetailOpen) {
        this.isAwardDetailOpen = isAwardDetailOpen;
    }

    @Nullable
    List<Award> getSelectedAward() {
        return selectedAward;
    }

    void setSelectedAward(@Nullable List<Award> selectedAward) {
        this.selectedAward = selectedAward;
    }
}
