/*
 * Declares the callback chain for the award types screen: the presenter asks the interactor for
 * rows, the interactor hands them to a response callback, and the view renders the finished list.
 */
package com.quamelia.coreapp.appmodules.awards.typesection;

import com.quamelia.coreapp.appmodules.awards.typesection.adapter.AwardTypeRowItem;

import java.util.List;

public interface AwardTypesContract {

    interface AwardTypesView {
        void renderList(final List<AwardTypeRowItem> awardTypeRowItems);
    }

    interface AwardTypesPresenter {
        void getAwardTypes();
    }

    interface AwardTypesInteractor {
        void getAwardTypes(final AwardTypesInteractorResponse awardTypesInteractorResponse);
    }

    interface AwardTypesInteractorResponse {
        void getAwardTypesResponse(final List<AwardTypeRowItem> awardTypeRowItems);
    }
}
