/*
 * Loads the most recent award summary for a phone screen and pushes it to a
 * PhoneAchievementsFragment. loadData runs PhoneAchievementsInteractor through the UseCaseHandler.
 * The success callback either shows an empty state or renders the award's drawable id, description
 * and date. Between onResume and onPause the presenter is registered with
 * MainSectionEventsObservable, and a sync success or error triggers the same load again.
 */
package com.quamelia.coreapp.appmodules.home.achievements.presenter;

import android.content.Context;

import com.google.android.agera.Updatable;
import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.home.achievements.interactor.PhoneAchievementsInteractor;
import com.quamelia.coreapp.appmodules.home.achievements.view.PhoneAchievementsFragment;
import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;
import com.quamelia.coreapp.usecasehandler.UseCase;
import com.quamelia.coreapp.usecasehandler.UseCaseHandler;

import javax.inject.Inject;

public class PhoneAchievementsPresenter extends BasePresenter implements Updatable {

    private final PhoneAchievementsInteractor mPhoneAchievementsInteractor;
    private final UseCaseHandler mUseCaseHandler;
    private final MainSectionEventsObservable mMainSectionEventsObservable;
    /**
     * Must be set through setView before a load completes, because both success paths call methods
     * on it.
     */
    private PhoneAchievementsFragment mView;

    @Inject
    public PhoneAchievementsPresenter(Context context, UseCaseHandler mUseCaseHandler, PhoneAchievementsInteractor mPhoneAchievementsInteractor, MainSectionEventsObservable mainSectionEventsObservable) {
        super(context);
        this.mUseCaseHandler = mUseCaseHandler;
        this.mPhoneAchievementsInteractor = mPhoneAchievementsInteractor;
        this.mMainSectionEventsObservable = mainSectionEventsObservable;
    }

    public void setView(PhoneAchievementsFragment mView) {
        this.mView = mView;
    }


    /**
     * Registration here is paired with removal in onPause, so update() is not driven while the
     * screen is paused.
     */
    public void onResume() {
        mMainSectionEventsObservable.addUpdatable(this);
    }

    public void onPause() {
        mMainSectionEventsObservable.removeUpdatable(this);
    }


    /**
     * Sends an empty RequestValues, leaving the interactor to decide what the latest award is. The
     * response's isEmptyValues flag chooses between the two view calls.
     */
    public void loadData() {
        PhoneAchievementsInteractor.RequestValues requestValues
                = new PhoneAchievementsInteractor.RequestValues();

        mUseCaseHandler.execute(mPhoneAchievementsInteractor, requestValues,
                new UseCase.UseCaseCallback<PhoneAchievementsInteractor.ResponseValue>() {

                    @Override
                    public void onSuccess(PhoneAchievementsInteractor.ResponseValue response) {
                        if (response.isEmptyValues()){
                            loadAwardsEmptyInfoListener();
                        } else {
                            loadLastAwardInfoSuccess(response.getDrawableId(), response.getDescription(), response.getDate());
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
    }

    private void loadLastAwardInfoSuccess(int drawableId, String description, String date) {
        mView.renderData(drawableId, description, date);
    }

    private void loadAwardsEmptyInfoListener() {
        mView.showEmptyData();
    }

    /**
     * Reacts only to sync completion, whether successful or failed, so the shown award reflects
     * the data after a sync attempt. Other notification types leave the view as it is.
     */
    @Override
    public void update() {
        if(mMainSectionEventsObservable.getNotificationType() == MainSectionEventsObservable.NotificationType.SYNC_SUCCESS ||
                mMainSectionEventsObservable.getNotificationType() == MainSectionEventsObservable.NotificationType.SYNC_ERROR){
            loadData();
        }
    }
}
