/*
 * Builds the award type rows: it loads every award type, looks up the most recent award for each,
 * and passes the complete list to the response callback in one call. The work runs on the caller's
 * thread, and row order follows the order the award type query returns.
 */
package com.quamelia.coreapp.appmodules.awards.typesection.interactor;

import com.quamelia.coreapp.appmodules.awards.AwardTypeEnum;
import com.quamelia.coreapp.appmodules.awards.typesection.AwardTypesContract;
import com.quamelia.coreapp.appmodules.awards.typesection.adapter.AwardTypeRowItem;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.AwardType;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.awards.specifications.MostRecentAwardByTypeSpecification;
import com.quamelia.coreapp.repository.awardtypes.specifications.GetAllAwardTypesSpecification;

import java.util.ArrayList;
import java.util.List;

public class AwardTypesInteractor implements AwardTypesContract.AwardTypesInteractor {
    private final Repository<AwardType> mAwardTypeRepository;
    private final Repository<Award> mAwardRepository;
    private final InitialDay mInitialDay;

    public AwardTypesInteractor(final Repository<AwardType> awardTypeRepository, final Repository<Award> awardRepository, final InitialDay initialDay) {
        this.mAwardTypeRepository = awardTypeRepository;
        this.mAwardRepository = awardRepository;
        this.mInitialDay = initialDay;
    }

    @Override
    public void getAwardTypes(final AwardTypesContract.AwardTypesInteractorResponse awardTypesInteractorResponse) {
        final List<AwardType> awardTypes = mAwardTypeRepository.query(new GetAllAwardTypesSpecification());

        final List<AwardTypeRowItem> awardTypeRowItems = new ArrayList<>();

        for (AwardType awardType : awardTypes) {
            // The award may be null when the type has never been won, and the row item keeps it as
            // is so the adapter can dim the row.
            final Award award = getAwardTypeLastWonAward(awardType);
            awardTypeRowItems.add(new AwardTypeRowItem(awardType, award));
        }

        // The callback also runs when there are no award types, with an empty list.
        awardTypesInteractorResponse.getAwardTypesResponse(awardTypeRowItems);
    }

    private Award getAwardTypeLastWonAward(final AwardType awardType) {

        // Week-based awards use the configured initial day, the others a fixed one
        int initialDayType = 3;

        if (awardType.getType() == AwardTypeEnum.MOST_WORKOUTS_WEEK.getType()
                || awardType.getType() == AwardTypeEnum.THREE_OR_MORE_WORKOUTS_IN_A_WEEK.getType()
                || awardType.getType() == AwardTypeEnum.BEST_WORKOUT.getType()) {
            // BEST_WORKOUT is grouped with the week types here, so its lookup also depends on the
            // configured initial day.
            initialDayType = this.mInitialDay.getType();
        }

        // The first match for this type code and initial day goes straight into the row item,
        // whose award may be null.
        return mAwardRepository.queryForFirst(new MostRecentAwardByTypeSpecification(awardType.getType(), initialDayType));
    }
}
