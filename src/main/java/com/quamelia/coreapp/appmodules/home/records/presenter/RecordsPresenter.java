/*
 * Loads the records rows through the use case handler and hands them to its view, and reloads them
 * when the main section observable reports a sync outcome. setView must come before
 * loadRecycleViewItems, because the success callback writes straight to mView. onResume and
 * onPause bracket the span in which this presenter is registered with the observable. Only while
 * it is registered can a sync notification reach update and reload the list.
 */
package com.quamelia.coreapp.appmodules.home.records.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.home.records.RecordsContract;
import com.quamelia.coreapp.appmodules.home.records.interactor.RecordsInteractor;
import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;
import com.quamelia.coreapp.usecasehandler.UseCase;
import com.quamelia.coreapp.usecasehandler.UseCaseHandler;

import javax.inject.Inject;

public class RecordsPresenter extends BasePresenter implements RecordsContract.AchievementsRecordsBasePresenterInterface {

    private final RecordsInteractor mRecordsInteractor;
    private final UseCaseHandler mUseCaseHandler;
    private final MainSectionEventsObservable mMainSectionEventsObservable;
    private RecordsContract.View mView;

    @Inject
    public RecordsPresenter(Context context, RecordsInteractor recordsInteractor,
                            UseCaseHandler useCaseHandler, MainSectionEventsObservable mainSectionEventsObservable) {
        super(context);
        this.mRecordsInteractor = recordsInteractor;
        this.mUseCaseHandler = useCaseHandler;
        this.mMainSectionEventsObservable = mainSectionEventsObservable;
    }

    @Override
    public void setView(RecordsContract.View view) {
        this.mView = view;
    }

    /**
     * Registering here and unregistering in onPause limits sync-driven reloads to the time the
     * screen is resumed.
     */
    public void onResume() {
        //Add updatable to listen events
        mMainSectionEventsObservable.addUpdatable(this);
    }

    public void onPause() {
        //Remove updatable to listen events
        mMainSectionEventsObservable.removeUpdatable(this);
    }

    @Override
    public void loadRecycleViewItems() {
        RecordsInteractor.RequestValues requestValues = new RecordsInteractor.RequestValues();

        // The request carries no parameters. On success, the row list from the response is passed
        // unchanged to the view's loadRecycleViewItems.
        mUseCaseHandler.execute(mRecordsInteractor, requestValues,
                new UseCase.UseCaseCallback<RecordsInteractor.ResponseValue>() {
                    @Override
                    public void onSuccess(RecordsInteractor.ResponseValue response) {
                        mView.loadRecycleViewItems(response.getRowItems());
                    }

                    @Override
                    public void onError() {
                    }
                });
    }

    /**
     * Reads the observable's current notification type. SYNC_SUCCESS and SYNC_ERROR both trigger a
     * fresh load from the interactor, and any other type is ignored.
     */
    @Override
    public void update() {
        //Update view if sync is success or error
        if (mMainSectionEventsObservable.getNotificationType() ==
                MainSectionEventsObservable.NotificationType.SYNC_SUCCESS ||
                mMainSectionEventsObservable.getNotificationType() ==
                        MainSectionEventsObservable.NotificationType.SYNC_ERROR) {
            loadRecycleViewItems();
        }
    }
}
