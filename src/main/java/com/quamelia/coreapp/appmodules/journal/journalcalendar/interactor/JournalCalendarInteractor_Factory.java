/*
 * Builds JournalCalendarInteractor instances for injection, asking the repository provider for a
 * repository on every get call and passing it to the constructor.
 */
package com.quamelia.coreapp.appmodules.journal.journalcalendar.interactor;

import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JournalCalendarInteractor_Factory implements Factory<JournalCalendarInteractor> {
    private final Provider<Repository<Workout>> workoutRepositoryProvider;

    public JournalCalendarInteractor_Factory(Provider<Repository<Workout>> workoutRepositoryProvider) {  
        this.workoutRepositoryProvider = workoutRepositoryProvider;
    }

    @Override
    public JournalCalendarInteractor get() {  
        // Each call returns a new interactor; this factory keeps no instance of its own.
        return new JournalCalendarInteractor(workoutRepositoryProvider.get());
    }

    /**
     * Static shortcut that only wraps the constructor.
     */
    public static Factory<JournalCalendarInteractor> create(Provider<Repository<Workout>> workoutRepositoryProvider) {  
        return new JournalCalendarInteractor_Factory(workoutRepositoryProvider);
    }
}
