package com.quamelia.coreapp.appmodules.journal.journalgraphs.configs;

import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.presenter.ChartConfigPojo;

import java.util.List;

/**
 * The graphs configuration screen lists every journal graph in its display order with a switch for
 * its visibility. The presenter keeps order and visibility in the preferences.
 */
public interface JournalGraphsConfigContract {

    interface View {
        void renderConfigsList(List<ChartConfigPojo> chartConfigsList);
    }

    interface Presenter {
        void loadDisableAndEnable();

        void changeGraphVisibilityState(ChartConfigPojo chartConfigPojo);

        void updateChartPosition(List<ChartConfigPojo> chartConfigsList);
    }
}
