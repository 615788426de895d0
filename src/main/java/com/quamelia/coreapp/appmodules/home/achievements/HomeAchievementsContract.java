/*
 * Pairs an achievements view, which either shows an empty state or renders a list of RowItem rows,
 * with a presenter that loads awards and achievements.
 */
package com.quamelia.coreapp.appmodules.home.achievements;

import com.quamelia.coreapp.appmodules.home.achievements.adapter.RowItem;

import java.util.List;

public interface HomeAchievementsContract {
    interface View {
        void showEmptyState();
        void renderList(List<RowItem> mRowList);
    }

    interface Presenter {
        void loadAwardsAndAchievements();
    }
}
