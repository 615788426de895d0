/*
 * Presenter for the awards section that asks AwardsInteractor, through the UseCaseHandler, for
 * either all awards or the awards of one type, and routes each answer by the flag the response
 * carries. The full list goes into the RecyclerViewModel, and type lists go to the
 * AwardsContract.View. Between start and stop it listens to MainSectionEventsObservable and
 * reloads all awards after a successful sync. The view and the view model must be set before any
 * load, since both are used without null checks.
 */
package com.quamelia.coreapp.appmodules.awards.mainsection.presenter;

import android.content.Context;

import com.google.android.agera.Updatable;
import com.quamelia.coreapp.appmodules.awards.AwardTypeEnum;
import com.quamelia.coreapp.appmodules.awards.mainsection.AwardsContract;
import com.quamelia.coreapp.appmodules.awards.mainsection.view.RecyclerViewModel;
import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.utils.AwardsUtil;
import com.quamelia.coreapp.usecasehandler.UseCase;
import com.quamelia.coreapp.usecasehandler.UseCaseHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AwardsBasePresenterInterface extends BasePresenter
        implements AwardsContract.DataLoader,
        AwardsInteractorContract.OnResult,
        Updatable,
        UseCase.UseCaseCallback<AwardsInteractor.ResponseValue> {

    private AwardsInteractor mAwardsInteractor;
    private final MainSectionEventsObservable mMainSectionEventsObservable;
    /**
     * Records whether this updatable is registered with the events observable, so repeated start
     * or stop calls don't register or unregister it twice.
     */
    private boolean mUpdatableIsAdded;
    private RecyclerViewModel mRecyclerViewModel;
    private AwardsContract.View mAwardsView;
    /**
     * Stored when a detail load is requested and read only when the result arrives, so a newer
     * request overwrites the flag for any answer still pending.
     */
    private boolean mForceShowAwardDetailAnimation;
    private final UseCaseHandler mUseCaseHandler;
    private int mLastTypeRequest;

    public AwardsBasePresenterInterface(Context context,
                                        AwardsInteractor awardsInteractor,
                                        MainSectionEventsObservable mainSectionEventsObservable,
                                        UseCaseHandler useCaseHandler) {
        super(context);
        mAwardsInteractor = awardsInteractor;
        mMainSectionEventsObservable = mainSectionEventsObservable;
        mUseCaseHandler = useCaseHandler;
    }

    public void setAwardsView(AwardsContract.View awardsView) {
        mAwardsView = awardsView;
    }

    public void setRecyclerViewModel(RecyclerViewModel recyclerViewModel) {
        mRecyclerViewModel = recyclerViewModel;
    }

    @Override
    public void loadAwards() {
        List<Award> awardsList = mRecyclerViewModel.recyclerViewValue.getValue();
        //If the amount of awards registered locally is the same as the amount of awards that are in
        //the list, there is no need to go for the database and just return the same list
        if(awardsList == null || mAwardsInteractor.getAwardsCount() != awardsList.size()){
            // The type 0 is never read here, because executeUseCase uses the type only when
            // requiredAllAwards is false.
            AwardsInteractor.RequestValues requestValues = new AwardsInteractor.RequestValues(true, 0);
            mUseCaseHandler.execute(mAwardsInteractor, requestValues,this);
        }
    }

    @Override
    public void loadAwardDetailInfo(Award award, boolean forceAnimation) {
        mLastTypeRequest = award.getType().getType();
        mForceShowAwardDetailAnimation = forceAnimation;
        // Best-workout awards are answered directly, without the use case. The tapped award goes
        // first, followed by the other awards of the same workout. Best-workout entries are
        // filtered out of that list so the tapped one is not repeated. The workout's awards are
        // mapped without their workout, which is the tapped award's, and the weekly ones get their
        // week's workout total as the use case gives it.
        if(award.getType().getType() == AwardTypeEnum.BEST_WORKOUT.getType()){
            award.setForceShowPopUpAnimation(true);
            ArrayList<Award> list = new ArrayList<>();
            list.add(award);
            for (Award workoutAward : removeAnyBestWorkoutAward(award.getWorkout().getAwardsList())) {
                workoutAward.setWorkout(award.getWorkout());
                if (workoutAward.getType().getType() == AwardTypeEnum.THREE_OR_MORE_WORKOUTS_IN_A_WEEK.getType()
                        || workoutAward.getType().getType() == AwardTypeEnum.MOST_WORKOUTS_WEEK.getType()) {
                    workoutAward.setTimesValue(mAwardsInteractor.getAmountWorkoutsInWeek(workoutAward.getAwardDate(),
                            workoutAward.getInitialDay().getType()));
                }
                list.add(workoutAward);
            }
            // Called directly, so the view gets this list synchronously, together with the flag
            // just stored.
            onGetAwardsByTypeSuccess(list);
        } else {
            // Other types go through the use case. The answer arrives in onSuccess with
            // requiredAllAwards false and ends in onGetAwardsByTypeSuccess.
            AwardsInteractor.RequestValues requestValues = new AwardsInteractor.RequestValues(false, award.getType().getType());
            mUseCaseHandler.execute(mAwardsInteractor, requestValues, this);
        }
    }


    @Override
    public void onGetAwardsSuccess(List<Award> allAwardList) {
        // An empty result is stored as it is. A non-empty one gets the placeholder awards from
        // AwardsUtil appended to the same list, after the real ones.
        if(allAwardList.size() > 0){
            allAwardList.addAll(AwardsUtil.createEmptyAwards());
        }
        mRecyclerViewModel.recyclerViewValue.setValue(allAwardList);
    }

    @Override
    public void onGetAwardsByTypeSuccess(List<Award> typeList) {
        // For per-week award types this runs twice per request, first with a single loading
        // placeholder and then with the full list of weekly totals.
        mAwardsView.loadAwardDetailInfo(typeList, mForceShowAwardDetailAnimation);
    }

    @Override
    public void start() {
        if(!mUpdatableIsAdded){
            mMainSectionEventsObservable.addUpdatable(this);
            mUpdatableIsAdded = true;
        }
    }

    @Override
    public void stop() {
        if(mUpdatableIsAdded){
            mMainSectionEventsObservable.removeUpdatable(this);
            mUpdatableIsAdded = false;
        }
    }


    @Override
    public void update() {
        // Other notification types are ignored. Only a successful sync triggers loadAwards, which
        // still skips the query when the stored count matches the list size.
        if (mMainSectionEventsObservable.getNotificationType() == MainSectionEventsObservable.NotificationType.SYNC_SUCCESS){
            loadAwards();
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(AwardsInteractor.ResponseValue response) {
        // The flag is copied from the request, so all-award requests fill the list model and type
        // requests go to the detail view.
        if(response.isRequiredAllAwards()){
            onGetAwardsSuccess(response.getAwards());
        }else {
            onGetAwardsByTypeSuccess(response.getAwards());
        }
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Keeps awards that are not best-workout awards and whose initial day matches mInitialDay or
     * has type 3; all other awards are dropped. Returns a new list and leaves the input collection
     * unchanged.
     */
    private ArrayList<Award> removeAnyBestWorkoutAward(Collection<Award> awards) {
        ArrayList<Award> awardArrayList = new ArrayList<>();
        for (Award award : awards){
            if(award.getType().getType() != AwardTypeEnum.BEST_WORKOUT.getType() &&
                    (award.getInitialDay().getType() == mInitialDay.getType() ||
                            award.getInitialDay().getType() == 3)){
                awardArrayList.add(award);
            }
        }
        return awardArrayList;
    }
}
