/*
 * Clears groups of Realm tables, each group in one write transaction. Each method opens its own
 * Realm instance from the injected configuration and closes it afterwards. The forget-device path
 * deletes achievement, award, device info, goal, user, workout and week objects. It then goes
 * through the fit-service workout repository to detach each fit-service workout from its workout
 * instead of deleting it. The other methods wipe smaller or larger table sets, from every listed
 * class down to workouts alone.
 */
package com.quamelia.coreapp.repository;

import android.util.Log;

import com.quamelia.coreapp.domain.dto.FitServiceWorkout;
import com.quamelia.coreapp.repository.fitserviceworkouts.specifications.FindAllFitWorkoutSpecification;
import com.quamelia.coreapp.repository.realmdomain.RealmAchievement;
import com.quamelia.coreapp.repository.realmdomain.RealmAward;
import com.quamelia.coreapp.repository.realmdomain.RealmDeviceInfo;
import com.quamelia.coreapp.repository.realmdomain.RealmFitServiceWorkout;
import com.quamelia.coreapp.repository.realmdomain.RealmGoal;
import com.quamelia.coreapp.repository.realmdomain.RealmUser;
import com.quamelia.coreapp.repository.realmdomain.RealmWeek;
import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.List;

public class DataBaseHelper {

    private static final String TAG = "DBHelper";

    /**
     * Used only by dropWorkoutsOnFitServicesTable; fit-service workouts are changed through this
     * repository, not through the Realm instances opened in this class.
     */
    private final Repository<FitServiceWorkout> mFitServiceWorkoutRepository;
    /**
     * Passed to every Realm.getInstance call here, so all deletions act on the same Realm file.
     */
    private final RealmConfiguration mRealmConfiguration;


    public DataBaseHelper(RealmConfiguration realmConfiguration, Repository<FitServiceWorkout> fitServiceWorkoutRepository) {
        mRealmConfiguration = realmConfiguration;
        mFitServiceWorkoutRepository = fitServiceWorkoutRepository;
    }

    /**
     * Runs the same seven deletions as dropDatabaseData, then clears the workout reference on
     * every fit-service workout while keeping the fit-service rows themselves.
     */
    public void dropDatabaseDataForForgetDeviceFunctionality() {

        Realm realm = Realm.getInstance(mRealmConfiguration);
        // executeTransaction commits all the deletions together; if one of them throws, Realm
        // cancels the transaction, so no table group is left half-cleared.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Only the user related tables are removed; the other tables are kept.

                Log.d(TAG, "DROPPING SOME DATABASE DATA.....");
                realm.delete(RealmAchievement.class);
                realm.delete(RealmAward.class);
                realm.delete(RealmDeviceInfo.class);
                realm.delete(RealmGoal.class);
                realm.delete(RealmUser.class);
                realm.delete(RealmWorkout.class);
                realm.delete(RealmWeek.class);
            }
        });
        realm.close();

        // Runs only after the deletion transaction has committed and this instance has been
        // closed.
        dropWorkoutsOnFitServicesTable();


    }

    /**
     * Same deletions as the forget-device method, but fit-service workouts and their workout
     * references are left untouched.
     */
    public void dropDatabaseData() {

        Realm realm = Realm.getInstance(mRealmConfiguration);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Only the user related tables are removed; the other tables are kept.

                Log.d(TAG, "DROPPING SOME DATABASE DATA.....");
                realm.delete(RealmAchievement.class);
                realm.delete(RealmAward.class);
                realm.delete(RealmDeviceInfo.class);
                realm.delete(RealmGoal.class);
                realm.delete(RealmUser.class);
                realm.delete(RealmWorkout.class);
                realm.delete(RealmWeek.class);
            }
        });
        realm.close();
    }

    /**
     * Unlike the two methods above, this also removes RealmFitServiceWorkout rows; all eight
     * classes are deleted through findAll().deleteAllFromRealm() in one transaction.
     */
    public void dropFullDatabaseData() {

        Realm realm = Realm.getInstance(mRealmConfiguration);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(RealmAchievement.class).findAll().deleteAllFromRealm();
                realm.where(RealmAward.class).findAll().deleteAllFromRealm();
                realm.where(RealmDeviceInfo.class).findAll().deleteAllFromRealm();
                realm.where(RealmGoal.class).findAll().deleteAllFromRealm();
                realm.where(RealmUser.class).findAll().deleteAllFromRealm();
                realm.where(RealmWorkout.class).findAll().deleteAllFromRealm();
                realm.where(RealmWeek.class).findAll().deleteAllFromRealm();
                realm.where(RealmFitServiceWorkout.class).findAll().deleteAllFromRealm();

            }
        });
        realm.close();
    }

    /**
     * RealmFitServiceWorkout rows are kept as well, so fit-service data survives this reset.
     */
    public void clearWorkoutData() {

        Realm realm = Realm.getInstance(mRealmConfiguration);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Workout related tables only; users and device info are kept.

                realm.where(RealmAchievement.class).findAll().deleteAllFromRealm();
                realm.where(RealmAward.class).findAll().deleteAllFromRealm();
                realm.where(RealmGoal.class).findAll().deleteAllFromRealm();
                realm.where(RealmWorkout.class).findAll().deleteAllFromRealm();
                realm.where(RealmWeek.class).findAll().deleteAllFromRealm();

            }
        });
        realm.close();
    }

    /**
     * Loads every fit-service workout through the specification, sets its workout to null and
     * writes it back with one update call per item; an empty list does nothing.
     */
    private void dropWorkoutsOnFitServicesTable() {

        List<FitServiceWorkout> fitServiceWorkoutList = mFitServiceWorkoutRepository.query(
                new FindAllFitWorkoutSpecification());

        for (FitServiceWorkout fitServiceWorkout: fitServiceWorkoutList) {
            fitServiceWorkout.setWorkout(null);
            mFitServiceWorkoutRepository.update(fitServiceWorkout);
        }

    }

    /**
     * Narrowest wipe here: only RealmWorkout objects are deleted, in their own transaction.
     */
    public void resetWorkouts() {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(RealmWorkout.class).findAll().deleteAllFromRealm();
            }
        });
        realm.close();
    }
}
