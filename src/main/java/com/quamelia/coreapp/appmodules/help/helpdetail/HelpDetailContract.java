/*
 * Defines the two sides of the help detail screen. The presenter picks which help topic's page set
 * fills the pager, moves forward and back through the pages, keeps the current page index and
 * passes activity results on. The view is the pager screen, which the presenter drives through
 * these calls.
 */
package com.quamelia.coreapp.appmodules.help.helpdetail;

import android.content.Intent;

import com.quamelia.coreapp.appmodules.help.adapter.MaxHelpFragmentStatePagerAdapter;
import com.quamelia.coreapp.appmodules.help.helpdetail.view.HelpDetailFragment;

public interface HelpDetailContract {

    interface View {

        void setViewPagerAdapter(MaxHelpFragmentStatePagerAdapter adapter);

        void showNextPage();

        void showPrevPage();

        void setViewPagerPosition(int position);
    }

    interface Presenter {
        /**
         * With forceReload true the presenter builds a new page set even when the requested topic
         * is already showing.
         */
        void loadHelpView(boolean forceReload);

        void loadDefaultFragment(boolean forceReload);

        void loadCantConnectToMaxTrainerM5(boolean forceReload);

        void loadCantConnectToMaxTrainerM7(boolean forceReload);

        void loadCantSyncWithMaxTrainerM5(boolean forceReload);

        void loadCantSyncWithMaxTrainerM7(boolean forceReload);

        void loadFeelBetter(boolean forceReload);

        void loadNextPage();

        void loadPrevPage();

        void updatePagePosition(int currentPagePosition);

        void setHelpDetailFragment(HelpDetailFragment helpDetailFragment);

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
