/*
 * Reports from the old ORMLite database whether a migration is needed and whether a console was
 * paired, using DAOs opened once in the constructor.
 */
package com.quamelia.coreapp;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.quamelia.coreapp.maxtrainerdatabasemanager.CacheManager;
import com.quamelia.coreapp.maxtrainerdatabasemanager.DataBaseHelper;
import com.quamelia.coreapp.maxtrainermodel.FitServicesWorkout;
import com.quamelia.coreapp.maxtrainermodel.MaxTrainer;
import com.quamelia.coreapp.maxtrainermodel.User;

import java.sql.SQLException;

public class DataMigrationUtil {
    //MaxTrainer database daos
    private Dao<MaxTrainer, Integer> mMaxTrainerDao;
    private Dao<FitServicesWorkout, Integer> mMaxTrainerFitServiceWorkoutDao;
    private Dao<User, Integer> mUserDao;
    //Databases
    private CacheManager mCacheManager;
    private DataBaseHelper mDataBaseHelper;

    private Context mContext;

    public DataMigrationUtil(Context context) {
        this.mContext = context;
        // The DAOs are opened here, so both checks depend on this call having run.
        initOrmLiteDatabaseComponents();
    }

    public boolean isDataMigrationNeeded() {
        try {
            // A migration is needed when either the fit-service workout table or the trainer table
            // has at least one row; an SQLException yields false.
            if (mMaxTrainerFitServiceWorkoutDao.countOf() > 0 || mMaxTrainerDao.countOf() > 0) {
                return true;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isConsolePaired() {
        try {
            // Paired means both the trainer table and the user table are non-empty; either one
            // empty, or an SQLException, gives false.
            if (mMaxTrainerDao.countOf() > 0 && mUserDao.countOf() > 0) {
                return true;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void initOrmLiteDatabaseComponents() {
        mCacheManager = new CacheManager(mContext);
        mDataBaseHelper = mCacheManager.getDBHelper();
        try {
            mMaxTrainerFitServiceWorkoutDao = mDataBaseHelper.getFitServicesWorkoutDao();
            mMaxTrainerDao = mDataBaseHelper.getMaxTrainerDao();
            mUserDao = mDataBaseHelper.getUserDao();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
