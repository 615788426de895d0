/*
 * Contract for the awards use case (loading all awards, the awards of one type, and the stored
 * count), plus the result callbacks the presenter implements.
 */
package com.quamelia.coreapp.appmodules.awards.mainsection.presenter;

import com.quamelia.coreapp.domain.dto.Award;

import java.util.List;

public interface AwardsInteractorContract {

    interface OnResult {
        void onGetAwardsSuccess(List<Award> awardList);

        void onGetAwardsByTypeSuccess(List<Award> awardsList);
    }

    void getAllAwards();

    void getAllAwardsByType(int awardType);

    long getAwardsCount();
}
