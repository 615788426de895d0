/*
 * Acts as both the request side and the response callback: getAwardTypes passes the presenter
 * itself to the interactor, which calls back getAwardTypesResponse, and that forwards the rows to
 * the view unchanged.
 */
package com.quamelia.coreapp.appmodules.awards.typesection.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.awards.typesection.AwardTypesContract;
import com.quamelia.coreapp.appmodules.awards.typesection.adapter.AwardTypeRowItem;
import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;

import java.util.List;

public class AwardTypesPresenter extends BasePresenter implements AwardTypesContract.AwardTypesPresenter
        , AwardTypesContract.AwardTypesInteractorResponse {
    private final AwardTypesContract.AwardTypesView awardTypesView;
    private final AwardTypesContract.AwardTypesInteractor mAwardTypesInteractor;

    public AwardTypesPresenter(final Context context, final AwardTypesContract.AwardTypesView awardTypesView, final AwardTypesContract.AwardTypesInteractor awardTypesInteractor) {
        super(context);
        this.awardTypesView = awardTypesView;
        this.mAwardTypesInteractor = awardTypesInteractor;
    }

    @Override
    public void getAwardTypes() {
        // Threading is left to the interactor; with one that works on the caller's thread,
        // renderList runs before this method returns.
        this.mAwardTypesInteractor.getAwardTypes(this);
    }

    @Override
    public void getAwardTypesResponse(final List<AwardTypeRowItem> awardTypeRowItems) {
        awardTypesView.renderList(awardTypeRowItems);
    }
}
