/*
 * Builds the main screen's objects for Dagger around the MainActivity given to the constructor.
 * The same activity is bound both as MainActivity and as MainContract.view, and it also serves as
 * the permission callback. MainPresenter gathers the permission presenter, the goals helper, sync
 * observables, the section observable and the home and journal presenters. Dependencies such as
 * Context, Repository<Goal>, InitialDay and the sync observables must come from other modules in
 * the component.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.appmodules.goals.interactor.SaveGoalsInteractor;
import com.quamelia.coreapp.appmodules.home.mainsection.presenter.HomePresenter;
import com.quamelia.coreapp.appmodules.journal.mainsection.presenter.JournalPresenter;
import com.quamelia.coreapp.appmodules.main.MainContract;
import com.quamelia.coreapp.appmodules.main.presenter.MainGoalsHelperInteractor;
import com.quamelia.coreapp.appmodules.main.presenter.MainPresenter;
import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;
import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.permissions.PermissionAction;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.permissions.SupportPermissionActionImpl;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;

import dagger.Provides;

@dagger.Module
public class MainModule
{
  /**
   * Package-private and not final; every activity and view binding here returns this one
   * reference.
   */
  MainActivity mMainActivity;

  public MainModule(MainActivity mainActivity)
  {
    mMainActivity = mainActivity;
  }

  @ActivityScope
  @Provides
  public MainActivity provideMainActivity()
  {
    return mMainActivity;
  }

  @ActivityScope
  @Provides
  public MainContract.view provideMainView()
  {
    // Returns the activity itself, so MainActivity must implement MainContract.view and both
    // bindings resolve to the same object.
    return mMainActivity;
  }

  @ActivityScope
  @Provides
  PermissionAction providePermissionAction(MainActivity mainActivity)
  {
    return new SupportPermissionActionImpl(mainActivity);
  }

  @ActivityScope
  @Provides
  PermissionPresenter providePermissionPresenter(PermissionAction permissionAction, MainActivity mainActivity)
  {
    // The activity is passed as the presenter's second argument, where HelpModule passes a
    // PermissionCallbacks.
    return new PermissionPresenter(permissionAction, mainActivity);
  }

  @ActivityScope
  @Provides
  MainGoalsHelperInteractor providesMainGoalsHelperInteractor(SaveGoalsInteractor saveGoalsInteractor, Repository<Goal> goalsRepository,
                                                              InitialDay initialDay)
  {
    return new MainGoalsHelperInteractor(saveGoalsInteractor, goalsRepository, initialDay);
  }

  @ActivityScope
  @Provides
  public MainSectionEventsObservable provideMainSectionEventsObservable()
  {
    // Under ActivityScope one instance is given to JournalPresenter, MainPresenter and, through
    // HomeModule, HomePresenter, so all three share it; without the scope each would get its own.
    return new MainSectionEventsObservable();
  }

  @ActivityScope
  @Provides
  public MainPresenter provideMainPresenter(Context context, MainContract.view view, PermissionPresenter permissionPresenter,
                                                   MainGoalsHelperInteractor mainGoalsHelperInteractor,
                                                   SyncResponseListenerHelper.SyncErrorBroadcastObservable syncErrorBroadcastObservable,
                                                   SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable syncSuccessfulBroadcastObservable,
                                                   MainSectionEventsObservable mainSectionEventsObservable, StartSyncObservable startSyncObservable,
                                                   HomePresenter homePresenter, JournalPresenter journalPresenter)
  {
    return new MainPresenter(context, view, permissionPresenter, mainGoalsHelperInteractor, syncErrorBroadcastObservable,
                             syncSuccessfulBroadcastObservable, mainSectionEventsObservable, startSyncObservable, homePresenter,
                             journalPresenter);
  }

  @ActivityScope
  @Provides
  public JournalPresenter provideJournalPresenter(Context context, MainSectionEventsObservable mainSectionEventsObservable)
  {
    return new JournalPresenter(context, mainSectionEventsObservable);
  }

  @ActivityScope
  @Provides
  public MainContract.Presenter provideUserActionListener(MainPresenter presenter)
  {
    // Binds the contract interface to the same MainPresenter, so under the scope code that asks
    // for MainContract.Presenter and code that asks for MainPresenter get one shared object.
    return presenter;
  }
}
