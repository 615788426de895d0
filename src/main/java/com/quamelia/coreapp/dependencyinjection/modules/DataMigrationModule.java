/*
 * Binds the data migration screen for Dagger: the activity given to the constructor serves as the
 * DataMigrationContract.View, and the presenter is built from an injected Context plus that view.
 * Both bindings carry @ActivityScope, so a component with that scope reuses one view and one
 * presenter.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;
import com.quamelia.coreapp.maxtrainerdata.migrationscreen.DataMigrationContract;
import com.quamelia.coreapp.maxtrainerdata.migrationscreen.presenter.DataMigrationPresenter;
import com.quamelia.coreapp.maxtrainerdata.migrationscreen.view.DataMigrationActivity;

import dagger.Provides;

@dagger.Module
public class DataMigrationModule {
    /**
     * Set once in the constructor and read only by providesDataMigrationView.
     */
    private DataMigrationActivity mDataMigrationActivity;

    public DataMigrationModule(DataMigrationActivity dataMigrationActivity) {
        this.mDataMigrationActivity = dataMigrationActivity;
    }

    @Provides
    @ActivityScope
    public DataMigrationContract.View providesDataMigrationView() {
        // Returns the same activity object on every call; a null activity passed to the
        // constructor fails the matching factory's null check.
        return mDataMigrationActivity;
    }

    @Provides
    @ActivityScope
    public DataMigrationPresenter providesDataMigrationPresenter(Context context, DataMigrationContract.View view) {
        // The view argument is resolved through providesDataMigrationView, so the presenter
        // receives the activity this module holds.
        return new DataMigrationPresenter(context, view);
    }
}
