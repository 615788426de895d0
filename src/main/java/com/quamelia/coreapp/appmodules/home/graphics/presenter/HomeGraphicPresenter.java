/*
 * Shows the home chart and its header figures, and reloads them whenever the main section reports
 * that a sync has ended, whether it succeeded or failed. loadChartData hands the interactor to the
 * use-case handler with this presenter as the callback, and the handler's result comes back
 * through onSuccess. setHomeGraphicView must be called before a result arrives, because onSuccess
 * uses the view without checking it. onStart and onStop subscribe and unsubscribe this presenter
 * on the shared observable, so sync notifications reach update only between those two calls.
 */
package com.quamelia.coreapp.appmodules.home.graphics.presenter;

import android.content.Context;

import com.google.android.agera.Updatable;
import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.home.graphics.HomeGraphicContract;
import com.quamelia.coreapp.appmodules.home.graphics.interactor.HomeGraphicInteractor;
import com.quamelia.coreapp.appmodules.main.presenter.MainPresenter;
import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;
import com.quamelia.coreapp.usecasehandler.UseCase;
import com.quamelia.coreapp.usecasehandler.UseCaseHandler;

import javax.inject.Inject;

public class HomeGraphicPresenter extends BasePresenter
        implements HomeGraphicContract.HomeGraphicPresenter, UseCase.UseCaseCallback<HomeGraphicInteractor.ResponseValue>, Updatable {

    private final HomeGraphicInteractor mHomeGraphicInteractor;
    private final UseCaseHandler mUseCaseHandler;
    private final MainPresenter mMainPresenter;
    private HomeGraphicContract.HomeGraphicView mHomeGraphicView;
    private final MainSectionEventsObservable mMainSectionEventsObservable;

    @Inject
    public HomeGraphicPresenter(Context context, HomeGraphicInteractor homeGraphicInteractor,
                                UseCaseHandler useCaseHandler,
                                MainPresenter mainPresenter,
                                MainSectionEventsObservable mainSectionEventsObservable) {
        super(context);
        mHomeGraphicInteractor  = homeGraphicInteractor;
        mUseCaseHandler = useCaseHandler;
        mMainPresenter = mainPresenter;
        mMainSectionEventsObservable = mainSectionEventsObservable;
    }

    @Override
    public void loadChartData() {
        // Each load builds a fresh, empty request, so repeated loads carry no state between them.
        mUseCaseHandler.execute(mHomeGraphicInteractor, new HomeGraphicInteractor.RequestValues(), this);
    }

    public void setHomeGraphicView(HomeGraphicContract.HomeGraphicView homeGraphicView) {
        this.mHomeGraphicView = homeGraphicView;
    }


    public void onStart() {
        // Must be balanced by onStop, because the observable keeps a reference to this presenter
        // until it is removed.
        mMainSectionEventsObservable.addUpdatable(this);
    }

    public void onStop() {
        mMainSectionEventsObservable.removeUpdatable(this);
    }

    @Override
    public void onSuccess(HomeGraphicInteractor.ResponseValue response) {
        // One response feeds two view calls: the header totals go first, then the bar chart with
        // its axis labels, bounds, workout count and average.
        mHomeGraphicView.showHeaderData(response.getThisWeekCalories(),
                response.getLastWeekCalories(),
                response.getAverageText(), response.getLastWorkoutDateAndValue());

        mHomeGraphicView.showChart(response.getXAxisSparseIntArray(),
                response.getChartBarEntries(),
                response.getMinValue(),
                response.getMaxValue(), response.getWorkoutsCount(),
                response.haveMonthsSequence(), response.getAverageValue());
    }

    @Override
    public void onError() {

    }

    public void graphClicked() {
        mMainPresenter.goToJournalRequest();
    }

    @Override
    public void update() {
        // update receives no argument, so it reads the observable's latest notification type; any
        // type other than the two sync outcomes is ignored.
        if (mMainSectionEventsObservable.getNotificationType() == MainSectionEventsObservable.NotificationType.SYNC_SUCCESS ||
                mMainSectionEventsObservable.getNotificationType() == MainSectionEventsObservable.NotificationType.SYNC_ERROR) {
            loadChartData();
        }
    }
}
