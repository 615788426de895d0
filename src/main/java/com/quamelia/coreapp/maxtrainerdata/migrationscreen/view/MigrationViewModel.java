/*
 * Holds the migration in-progress flag across the activity's configuration changes.
 */
package com.quamelia.coreapp.maxtrainerdata.migrationscreen.view;

import android.arch.lifecycle.ViewModel;

public class MigrationViewModel extends ViewModel {
    public boolean isMigrationServiceInProgress;

}
