/*
 * Pairs a view that shows a list of awards with a presenter-side loader that fetches all awards
 * and the detail of one award.
 */
package com.quamelia.coreapp.appmodules.awards.mainsection;

import com.quamelia.coreapp.appmodules.base.presenter.BasePresenterInterface;
import com.quamelia.coreapp.domain.dto.Award;

import java.util.List;

public interface AwardsContract
{
    interface View
    {
        void loadAwardDetailInfo(List<Award> awards, boolean forceAnimation);
    }

    interface DataLoader extends BasePresenterInterface
    {
        void loadAwards();

        void loadAwardDetailInfo(Award award, boolean isRefresh);
    }
}
