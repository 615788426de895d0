/*
 * Dagger module that builds each Under Armour connection object once per component and hands the
 * same instance to every consumer. Everything here except AuthenticationService depends, step by
 * step, on the single database helper made from the application Context. AuthenticationService and
 * WorkoutService get the same client key and client secret from UnderArmourConstants. A failure to
 * build the DAO surfaces only when the DAO, or something that needs it, is first requested.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.quamelia.coreapp.UnderArmourConstants;
import com.quamelia.underarmourconnection.database.UnderArmourDatabaseHelper;
import com.quamelia.underarmourconnection.database.WorkoutTrack;
import com.quamelia.underarmourconnection.database.WorkoutTrackDaoHelper;
import com.quamelia.underarmourconnection.services.authentication.AuthenticationService;
import com.quamelia.underarmourconnection.services.workouts.WorkoutService;

import java.sql.SQLException;

import javax.inject.Singleton;

import dagger.Provides;

/**
 * Provides the Under Armour connection services and the local table that tracks which workouts
 * were already sent: database helper, then WorkoutTrack DAO, then DAO helper, then workout service.
 */
@dagger.Module
public class UnderArmourModule {

    /**
     * As a singleton, one helper is shared by the DAO below, so every workout-track query goes
     * through one database connection source.
     */
    @Provides
    @Singleton
    UnderArmourDatabaseHelper providesUnderArmourDatabaseHelper(Context context) {
        return new UnderArmourDatabaseHelper(context);
    }

    @Provides
    @Singleton
    Dao<WorkoutTrack, Integer> provideWorkoutTrackDao(UnderArmourDatabaseHelper underArmourDatabaseHelper) {
        try {
            // ORMLite's helper reports a mapping or table error as SQLException.
            return underArmourDatabaseHelper.getDao(WorkoutTrack.class);
        } catch (SQLException e) {
            // A @Provides method cannot throw a checked exception.
            throw new RuntimeException(e);
        }
    }

    @Provides
    @Singleton
    WorkoutTrackDaoHelper provideWorkoutTrackDaoHelper(Dao<WorkoutTrack, Integer> workoutTrackDao) {
        // The helper wraps the singleton DAO, so it sees the same rows as any other user of that
        // DAO.
        return new WorkoutTrackDaoHelper(workoutTrackDao);
    }

    @Provides
    @Singleton
    WorkoutService provideUnderArmourWorkoutService(Context context, WorkoutTrackDaoHelper workoutTrackDaoHelper) {
        // Unlike AuthenticationService, the workout service also receives the DAO helper, so both
        // services share credentials but only this one can reach the tracking table.
        return new WorkoutService(context, UnderArmourConstants.CLIENT_KEY, UnderArmourConstants.CLIENT_SECRET, workoutTrackDaoHelper);
    }

    @Provides
    @Singleton
    AuthenticationService provideUnderArmourAuthenticationService(Context context) {
        return new AuthenticationService(context, UnderArmourConstants.CLIENT_KEY, UnderArmourConstants.CLIENT_SECRET);
    }
}
