/*
 * Declares the injector behind the main screen: MainActivity plus eighteen fragments across
 * awards, goals, home, videos and journal. Their bindings come from HomeModule, MainModule,
 * GoalsModule and AwardsModule merged into one graph, together with what AppComponent exposes. A
 * scoped binding is created once per component instance and shared by every screen injected
 * through that instance.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import com.quamelia.coreapp.appmodules.awards.mainsection.view.AwardsFragment;
import com.quamelia.coreapp.appmodules.goals.view.GoalsFragment;
import com.quamelia.coreapp.appmodules.home.achievements.view.AchievementsFragment;
import com.quamelia.coreapp.appmodules.home.achievements.view.AchievementsListFragment;
import com.quamelia.coreapp.appmodules.home.achievements.view.PhoneAchievementsFragment;
import com.quamelia.coreapp.appmodules.home.graphics.HomeGraphicFragment;
import com.quamelia.coreapp.appmodules.home.mainsection.view.AchievementsAndRecordsFragment;
import com.quamelia.coreapp.appmodules.home.mainsection.view.HomeFragment;
import com.quamelia.coreapp.appmodules.home.records.view.HomeRecordsListFragment;
import com.quamelia.coreapp.appmodules.home.records.view.RecordsFragment;
import com.quamelia.coreapp.appmodules.home.videos.list.view.VideosFragment;
import com.quamelia.coreapp.appmodules.journal.journalcalendar.view.JournalCalendarFragment;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.view.JournalGraphsConfigFragment;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.month.view.JournalMonthFragment;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.week.view.JournalWeekFragment;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.year.view.JournalYearFragment;
import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.JournalWorkoutDetailFragment;
import com.quamelia.coreapp.appmodules.journal.mainsection.view.JournalFragment;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.dependencyinjection.modules.AwardsModule;
import com.quamelia.coreapp.dependencyinjection.modules.GoalsModule;
import com.quamelia.coreapp.dependencyinjection.modules.HomeModule;
import com.quamelia.coreapp.dependencyinjection.modules.MainModule;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;

import dagger.Component;

/**
 * The listed modules form one binding graph, so a given type may be provided by only one of them;
 * a second provider for the same type fails the build.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = {HomeModule.class, MainModule.class,
        GoalsModule.class, AwardsModule.class, HomeModule.class})
public interface MainComponent {

    void inject(AwardsFragment awardsFragment);

    void inject(GoalsFragment goalsFragment);

    void inject(AchievementsFragment achievementsFragment);

    void inject(AchievementsListFragment achievementsListFragment);

    void inject(PhoneAchievementsFragment phoneAchievementsFragment);

    void inject(HomeGraphicFragment homeGraphicFragment);

    void inject(AchievementsAndRecordsFragment achievementsAndRecordsFragment);

    void inject(HomeFragment homeFragment);

    void inject(HomeRecordsListFragment homeRecordsListFragment);

    void inject(RecordsFragment recordsFragment);

    void inject(VideosFragment videosFragment);

    void inject(JournalCalendarFragment journalCalendarFragment);

    void inject(JournalGraphsConfigFragment journalGraphsConfigFragment);

    void inject(JournalMonthFragment journalMonthFragment);

    void inject(JournalWeekFragment journalWeekFragment);

    void inject(JournalYearFragment journalYearFragment);

    // JournalWorkoutDetailFragment is also declared in WorkoutDetailComponent. Each component
    // supplies its own instances, so the fragment gets whatever the component used by its host
    // provides.
    void inject(JournalWorkoutDetailFragment journalWorkoutDetailFragment);

    void inject(JournalFragment journalFragment);

    // The one activity here, so it is the natural owner that creates this component and hands it
    // to its fragments.
    void inject(MainActivity mainActivity);
}
