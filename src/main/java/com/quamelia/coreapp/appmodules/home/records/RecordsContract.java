/*
 * Declares the records screen's roles: a View that receives row items, an Interactor that loads
 * them, and a presenter that is an Agera Updatable and gets its view through setView.
 */
package com.quamelia.coreapp.appmodules.home.records;

import com.google.android.agera.Updatable;
import com.quamelia.coreapp.appmodules.home.records.adapter.RecordRowItem;

import java.util.List;

public interface RecordsContract {
    interface View {
        void loadRecycleViewItems(List<RecordRowItem> rowItems);
    }

    interface Interactor {
        void loadRecycleViewItems();
    }

    interface AchievementsRecordsBasePresenterInterface extends Updatable {
        void setView(View view);

        void loadRecycleViewItems();
    }

}
