/*
 * Presents the achievements and awards list by writing rows into a shared
 * AchievementsAndGoalsViewModel rather than calling a view directly. The view model must be set
 * before loadAwardsAndAchievements runs. onResume and onPause register and unregister the
 * presenter with MainSectionEventsObservable, so sync results reach update() only while the screen
 * is active. Reloads go through the UseCaseHandler, whose callback writes the interactor's rows
 * into recyclerViewValue.
 */
package com.quamelia.coreapp.appmodules.home.achievements.presenter;

import android.content.Context;

import com.google.android.agera.Updatable;
import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.home.achievements.HomeAchievementsContract;
import com.quamelia.coreapp.appmodules.home.achievements.interactor.AchievementsInteractor;
import com.quamelia.coreapp.appmodules.home.achievements.viewmodel.AchievementsAndGoalsViewModel;
import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;
import com.quamelia.coreapp.usecasehandler.UseCase;
import com.quamelia.coreapp.usecasehandler.UseCaseHandler;

import java.util.ArrayList;

import javax.inject.Inject;

public class AchievementsListPresenter extends BasePresenter implements HomeAchievementsContract.Presenter, Updatable {

    private final AchievementsInteractor mAchievementsInteractor;
    private final UseCaseHandler mUseCaseHandler;
    private final MainSectionEventsObservable mMainSectionEventsObservable;
    /**
     * Not final and set only through the setter. It holds both the displayed rows and the
     * initial-day type last used to load them.
     */
    private AchievementsAndGoalsViewModel mAchievementsAndGoalsViewModel;

    @Inject
    public AchievementsListPresenter(Context context, AchievementsInteractor achievementsInteractor, UseCaseHandler usecaseHandler, MainSectionEventsObservable mainSectionEventsObservable) {
        super(context);
        this.mAchievementsInteractor = achievementsInteractor;
        this.mUseCaseHandler = usecaseHandler;
        this.mMainSectionEventsObservable = mainSectionEventsObservable;
    }

    public void setAchievementsAndGoalsViewModel(AchievementsAndGoalsViewModel viewModel) {
        this.mAchievementsAndGoalsViewModel = viewModel;
    }

    public void onResume() {
        mMainSectionEventsObservable.addUpdatable(this);
    }

    public void onPause() {
        mMainSectionEventsObservable.removeUpdatable(this);
    }


    /**
     * Reloads only when the cached rows look stale. With a count of 5 and a cached list of 3 rows
     * it reloads. With 5 rows cached and the same initial-day type it does nothing. A count of 0
     * publishes an empty list without running the interactor.
     */
    @Override
    public void loadAwardsAndAchievements() {
        long numberOfRows = mAchievementsInteractor.getAchievementsAndAwardsCount();
        if (numberOfRows == 0) {
            mAchievementsAndGoalsViewModel.recyclerViewValue.setValue(new ArrayList<>());
        } else if (mAchievementsAndGoalsViewModel.recyclerViewValue.getValue() == null ||
                numberOfRows != mAchievementsAndGoalsViewModel.recyclerViewValue.getValue().size() ||
                mAchievementsAndGoalsViewModel.initialDay != mInitialDay.getType()) {
            // The type is recorded before the asynchronous load starts, so a later call with the
            // same type does not trigger a reload by itself.
            mAchievementsAndGoalsViewModel.initialDay = mInitialDay.getType();
            loadData();
        }
    }

    private void loadData() {
        AchievementsInteractor.RequestValues requestValues = new AchievementsInteractor.RequestValues();

        mUseCaseHandler.execute(mAchievementsInteractor, requestValues, new UseCase.UseCaseCallback<AchievementsInteractor.ResponseValue>() {
            @Override
            public void onSuccess(AchievementsInteractor.ResponseValue response) {
                mAchievementsAndGoalsViewModel.recyclerViewValue.setValue(response.getRowItems());
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void update() {
        // Only sync outcomes, whether successful or failed, cause a reload; every other
        // notification type is ignored.
        if (mMainSectionEventsObservable.getNotificationType() == MainSectionEventsObservable.NotificationType.SYNC_SUCCESS ||
                mMainSectionEventsObservable.getNotificationType() == MainSectionEventsObservable.NotificationType.SYNC_ERROR) {
            loadAwardsAndAchievements();
        }
    }
}
