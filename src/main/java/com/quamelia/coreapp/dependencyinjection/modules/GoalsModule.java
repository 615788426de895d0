/*
 * Declares how the goals screen's objects are assembled: a load interactor and a save interactor,
 * each built from repositories and an InitialDay, and a presenter that takes both interactors plus
 * a Context. The presenter's method asks for the two interactors as parameters, so Dagger must
 * resolve them first. The build order is therefore interactors, then presenter.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.appmodules.goals.interactor.LoadGoalsInteractor;
import com.quamelia.coreapp.appmodules.goals.interactor.SaveGoalsInteractor;
import com.quamelia.coreapp.appmodules.goals.presenter.GoalsPresenter;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;
import com.quamelia.coreapp.domain.dto.Achievement;
import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.domain.dto.GoalType;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;

import dagger.Provides;

@dagger.Module
public class GoalsModule {

  @ActivityScope
  @Provides
  LoadGoalsInteractor provideLoadGoalsInteractor(
      Context context,
      Repository<Goal> goalsRepository,
      InitialDay initialDay) {
    return new LoadGoalsInteractor(
        context,
        goalsRepository,
        initialDay);
  }

  /**
   * Takes both a Repository<InitialDay> and an InitialDay. DataModule builds that InitialDay from
   * a Repository<InitialDay> itself, so the interactor receives the store and a value derived
   * through it as separate bindings.
   */
  @ActivityScope
  @Provides
  SaveGoalsInteractor provideSaveGoalsInteractor(
      Repository<Achievement> achievementsRepository,
      Repository<Goal> goalsRepository,
      Repository<Workout> workoutsRepository,
      Repository<GoalType> goalsTypeRepository,
      Repository<InitialDay> initialDayRepository,
      InitialDay initialDay) {
    return new SaveGoalsInteractor(
        achievementsRepository,
        goalsRepository,
        workoutsRepository,
        goalsTypeRepository,
        initialDayRepository,
        initialDay);
  }

  @ActivityScope
  @Provides
  GoalsPresenter provideGoalsPresenter(
      Context context,
      LoadGoalsInteractor loadGoalsInteractor,
      SaveGoalsInteractor saveGoalsInteractor) {
    return new GoalsPresenter(
        context,
        loadGoalsInteractor,
        saveGoalsInteractor);
  }

}
