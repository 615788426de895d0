/*
 * Declares for Dagger how the awards screen's objects are built, with each binding marked
 * @ActivityScope so one instance is shared within a component of that scope. The presenter takes
 * an AwardsInteractor, which this module also supplies from the award and week repositories, the
 * InitialDay and the SharedPreferences. Requesting the presenter therefore first builds the
 * interactor. AwardValueBuilder is assembled separately from a Context, the preferences and the
 * week repository.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.awards.mainsection.adapters.AwardValueBuilder;
import com.quamelia.coreapp.appmodules.awards.mainsection.presenter.AwardsBasePresenterInterface;
import com.quamelia.coreapp.appmodules.awards.mainsection.presenter.AwardsInteractor;
import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.usecasehandler.UseCaseHandler;

import dagger.Provides;

@dagger.Module
public class AwardsModule {

    @Provides
    @ActivityScope
    AwardsModule provideAwardsModule() {
        // Binds the module object itself, so classes in the same scope can inject this
        // AwardsModule.
        return AwardsModule.this;
    }

    /**
     * The two repository parameters differ only in their type argument, Award versus Week, so each
     * must be bound under its own generic type.
     */
    @Provides
    @ActivityScope
    AwardsInteractor provideAwardsInteractor(Repository<Award> mAwardRepository,
                                             Repository<Week> mWeekRepository, InitialDay mInitialDay,
                                             SharedPreferences mPreferences) {
        return new AwardsInteractor(mAwardRepository, mWeekRepository, mInitialDay, mPreferences);
    }

    @Provides
    @ActivityScope
    AwardsBasePresenterInterface provideIAwardsPresenter(Context context, AwardsInteractor awardsInteractor,
                                                         MainSectionEventsObservable mainSectionEventsObservable, UseCaseHandler useCaseHandler) {
        return new AwardsBasePresenterInterface(context, awardsInteractor, mainSectionEventsObservable, useCaseHandler);
    }

    @Provides
    @ActivityScope
    AwardValueBuilder provideAwardValueBuilder(Context context, SharedPreferences preferences, Repository<Week> mWeekRepository) {
        return new AwardValueBuilder(context, preferences, mWeekRepository);
    }
}
