/*
 * Pairs the help list's view, which opens a help detail for a given code, with the presenter
 * actions that highlight or restore the selected row and open each help topic.
 */
package com.quamelia.coreapp.appmodules.help.helplist;

public interface HelpContract {
    interface View {
        void showHelpDetail(int position);
    }
    interface Presenter {
        void loadSelectedPosition();
        void openCantConnectToMaxTrainerM5();
        void openCantConnectToMaxTrainerM7();
        void openCantSyncWithMaxTrainerM5();
        void openCantSyncWithMaxTrainerM7();
        void openFeelBetter();
        void removeSelectedOption();
    }
}
