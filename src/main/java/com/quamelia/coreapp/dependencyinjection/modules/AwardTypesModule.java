/*
 * Supplies the objects of the award types screen for one AwardTypesScope: the activity given to
 * the constructor, an interactor and a presenter built from repositories, an AwardValueBuilder,
 * and the permission action and presenter. Every provider carries the scope annotation, so within
 * one scope each binding yields a single instance. The presenter takes the view and interactor
 * bound here, and the permission presenter takes the permission action, and all of these lead back
 * to the stored activity.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.awards.mainsection.adapters.AwardValueBuilder;
import com.quamelia.coreapp.appmodules.awards.typesection.AwardTypesContract;
import com.quamelia.coreapp.appmodules.awards.typesection.interactor.AwardTypesInteractor;
import com.quamelia.coreapp.appmodules.awards.typesection.presenter.AwardTypesPresenter;
import com.quamelia.coreapp.appmodules.awards.typesection.view.AwardTypesActivity;
import com.quamelia.coreapp.dependencyinjection.scopes.AwardTypesScope;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.AwardType;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.permissions.PermissionAction;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.permissions.SupportPermissionActionImpl;
import com.quamelia.coreapp.repository.Repository;

import dagger.Provides;

/**
 * Module built around a single AwardTypesActivity. That one object backs the activity binding and
 * the AwardTypesContract.AwardTypesView binding.
 */
@dagger.Module
public class AwardTypesModule {

    /**
     * Kept for the module's lifetime. Both activity-typed providers return this same reference,
     * including null if null was passed.
     */
    private AwardTypesActivity mAwardTypesActivity;

    public AwardTypesModule(AwardTypesActivity awardTypesActivity) {
        mAwardTypesActivity = awardTypesActivity;
    }

    @Provides
    @AwardTypesScope
    AwardTypesActivity provideAwardTypesActivity() {
        return mAwardTypesActivity;
    }

    @Provides
    @AwardTypesScope
    AwardTypesContract.AwardTypesView provideAwardTypesView() {
        return mAwardTypesActivity;
    }

    /**
     * The repositories and InitialDay are not provided in this module and must be bound elsewhere
     * in the graph.
     */
    @Provides
    @AwardTypesScope
    AwardTypesContract.AwardTypesInteractor provideAwardTypesInteractor(Repository<Award> awardRepository,
                                                                        Repository<AwardType> awardTypeRepository,
                                                                        InitialDay initialDay) {
        // The interactor takes the award type repository first.
        return new AwardTypesInteractor(awardTypeRepository, awardRepository, initialDay);
    }

    @Provides
    @AwardTypesScope
    AwardTypesContract.AwardTypesPresenter provideAwardTypesPresenter(Context context,
                                                                      AwardTypesContract.AwardTypesInteractor awardTypesInteractor,
                                                                      AwardTypesContract.AwardTypesView awardTypesView) {
        // The parameters arrive as context, interactor and view, but the constructor takes the
        // view before the interactor.
        return new AwardTypesPresenter(context, awardTypesView, awardTypesInteractor);
    }

    @Provides
    @AwardTypesScope
    AwardValueBuilder provideAwardValueBuilder(Context context, SharedPreferences preferences, Repository<Week> weekRepository) {
        return new AwardValueBuilder(context, preferences, weekRepository);
    }

    @Provides
    @AwardTypesScope
    PermissionAction providePermissionAction(AwardTypesActivity awardTypesActivity) {
        // Built on the same scoped activity that the permission presenter below also receives.
        return new SupportPermissionActionImpl(awardTypesActivity);
    }

    @Provides
    @AwardTypesScope
    PermissionPresenter providePermissionPresenter(PermissionAction permissionAction, AwardTypesActivity awardTypesActivity) {
        return new PermissionPresenter(permissionAction, awardTypesActivity);
    }
}
