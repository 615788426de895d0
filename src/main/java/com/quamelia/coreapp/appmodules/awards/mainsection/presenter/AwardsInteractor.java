/*
 * Use case that reads awards from the award repository, filtered by the injected initial day, and
 * replies through the use case callback. executeUseCase chooses between the full list and a single
 * award type. Per-week types first get a loading placeholder, then a second reply in which each
 * award's times value is replaced by its week's workout total from the week repository. Every
 * reply carries a non-null list, because null repository results become empty lists, plus a flag
 * saying which kind of request produced it.
 */
package com.quamelia.coreapp.appmodules.awards.mainsection.presenter;

import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.awards.AwardTypeEnum;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.awards.specifications.AllAwardsSpecification;
import com.quamelia.coreapp.repository.awards.specifications.GetAwardsByAwardTypeAndInitialDaySpecification;
import com.quamelia.coreapp.repository.week.specifications.GetWeekTotalWorkoutByInitialDaySpecification;
import com.quamelia.coreapp.usecasehandler.UseCase;
import com.quamelia.coreapp.util.DateUtil;

import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class AwardsInteractor extends UseCase<AwardsInteractor.RequestValues, AwardsInteractor.ResponseValue> implements AwardsInteractorContract {

    private final InitialDay mInitialDay;
    private final Repository<Week> mWeekRepository;
    private Repository<Award> mAwardsRepository;
    private SharedPreferences mPreferences;

    public AwardsInteractor(Repository<Award> mAwardsRepository,
                            Repository<Week> weekRepository,
                            InitialDay initialDay,
                            SharedPreferences preferences) {
        this.mAwardsRepository = mAwardsRepository;
        mWeekRepository = weekRepository;
        mInitialDay = initialDay;
        mPreferences = preferences;
    }

    @Override
    public void getAllAwards() {
        List<Award> allAwards = mAwardsRepository.query(new AllAwardsSpecification(mInitialDay.getType()));
        ResponseValue response = new ResponseValue(allAwards == null ? new ArrayList<>() : allAwards, true);
        getUseCaseCallback().onSuccess(response);
    }

    @Override
    public void getAllAwardsByType(int type) {
        List<Award> awardList = mAwardsRepository.query(new GetAwardsByAwardTypeAndInitialDaySpecification(type, mInitialDay.getType()));
        ResponseValue responseValue = new ResponseValue(awardList == null ? new ArrayList<>() : awardList, false);

        //The perWeek Awards get their weekly workout totals loaded only when we request to see
        //more information about the awards
        if ((type == AwardTypeEnum.THREE_OR_MORE_WORKOUTS_IN_A_WEEK.getType() || type == AwardTypeEnum.MOST_WORKOUTS_WEEK.getType())
                && awardList != null && !awardList.isEmpty()) {
            perWeekAwards(awardList);
        } else if (responseValue.getAwards().size() > 0){
            // Other types flag only their first award for the pop-up animation. For example, three
            // awards of one type reach the callback with only index 0 marked.
            responseValue.getAwards().get(0).setForceShowPopUpAnimation(true);
            getUseCaseCallback().onSuccess(responseValue);
        } else {

            getUseCaseCallback().onSuccess(responseValue);
        }

    }

    @Override
    public long getAwardsCount(){
        // Unlike the queries, the count uses the initial day read from preferences through
        // DateUtil, not the injected mInitialDay.
        return mAwardsRepository.getCount(new AllAwardsSpecification(DateUtil.getCurrentInitialDay(mPreferences)));
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        if(requestValues.isRequiredAllAwards()){
            this.getAllAwards();
        } else {
            this.getAllAwardsByType(requestValues.getType());
        }
    }

    private void perWeekAwards(List<Award> awardList) {
        ResponseValue responseLoadingState = new ResponseValue(new ArrayList<>(), false);
        //First send a copy of the first award in loading state, then the awards
        //with their TimesValue changed to the weekly workout totals
        Award tempAward = new Award();
        tempAward.setTimesValue(awardList.get(0).getTimesValue());
        tempAward.setUniqueIdentifier(awardList.get(0).getUniqueIdentifier());
        tempAward.setInitialDay(awardList.get(0).getInitialDay());
        tempAward.setType(awardList.get(0).getType());
        tempAward.setUser(awardList.get(0).getUser());
        tempAward.setWorkout(awardList.get(0).getWorkout());
        tempAward.setAwardDate(awardList.get(0).getAwardDate());
        tempAward.setNeedShowLoadingData(true);
        tempAward.setForceShowPopUpAnimation(true);
        responseLoadingState.getAwards().add(tempAward);
        getUseCaseCallback().onSuccess(responseLoadingState);


        // Runs right after the loading reply on the same thread, so the callback sees two
        // onSuccess calls for one request.
        loadAwardTimesPerWeek(awardList);
    }

    private void loadAwardTimesPerWeek(List<Award> awardList) {
        for (Award award : awardList){
            // Each award's stored times value is overwritten in place with the workout total of
            // the week containing its award date.
            award.setTimesValue(getAmountWorkoutsInWeek(award.getAwardDate(), award.getInitialDay().getType()));
        }
        if(awardList.size() > 0){
            // Clears both flags on the first award, so the final reply shows neither the loading
            // state nor a forced pop-up.
            awardList.get(0).setNeedShowLoadingData(false);
            awardList.get(0).setForceShowPopUpAnimation(false);
        }

        ResponseValue responseValue = new ResponseValue(awardList, false);
        getUseCaseCallback().onSuccess(responseValue);
    }
    /**
     * Package-private so the presenter can also fill best-workout detail lists. The repository's
     * maximum is read as a long and narrowed to int, which keeps only the low 32 bits of larger
     * totals.
     */
    int getAmountWorkoutsInWeek(DateTime awardDate, int initialDay) {
        Long weekTotalWorkout = mWeekRepository.queryMaxValue(new GetWeekTotalWorkoutByInitialDaySpecification(
                awardDate, initialDay)).longValue();
        return weekTotalWorkout.intValue();
    }

    static final class ResponseValue implements UseCase.ResponseValue {

        private final List<Award> mAwards;
        private final boolean mRequiredAllAwards;

        ResponseValue(List<Award> awards, boolean requiredAllAwards) {
            // A null list is rejected here, so getAwards never returns null.
            mAwards = Preconditions.checkNotNull(awards, "tasks cannot be null!");
            mRequiredAllAwards = requiredAllAwards;
        }

        public List<Award> getAwards() {
            return mAwards;
        }

        boolean isRequiredAllAwards() {
            return mRequiredAllAwards;
        }

    }

    static final class RequestValues implements UseCase.RequestValues {

        /**
         * When true, the use case loads every award and never reads mType.
         */
        private boolean requiredAllAwards;


        private int mType;
        RequestValues(boolean requiredAllAwards, int type) {
            this.requiredAllAwards = requiredAllAwards;
            mType = type;
        }

        boolean isRequiredAllAwards() {
            return requiredAllAwards;
        }

        public int getType() {
            return mType;
        }
    }
}
