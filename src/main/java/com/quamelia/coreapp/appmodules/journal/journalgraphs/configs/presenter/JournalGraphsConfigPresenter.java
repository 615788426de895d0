package com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.JournalGraphsConfigContract;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.view.JournalGraphsViewModel;
import com.quamelia.coreapp.util.ConfigsUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads the graphs order and visibility from the preferences for the config screen and stores the
 * user's changes back. Every change flips the graphs trigger of the shared view model, so the week,
 * month and year pages reload their lists with the new settings.
 */
public class JournalGraphsConfigPresenter extends BasePresenter implements JournalGraphsConfigContract.Presenter {

    private JournalGraphsConfigContract.View mView;
    private JournalGraphsViewModel mJournalGraphsViewModel;

    @Inject
    public JournalGraphsConfigPresenter(Context context) {
        super(context);
    }

    public void setView(JournalGraphsConfigContract.View view) {
        mView = view;
    }

    public void setJournalGraphsViewModel(JournalGraphsViewModel journalGraphsViewModel) {
        mJournalGraphsViewModel = journalGraphsViewModel;
    }

    /**
     * Sends every graph, enabled or not, to the view in its stored display order.
     */
    @Override
    public void loadDisableAndEnable() {
        List<ChartConfigPojo> chartConfigs = new ArrayList<>(ConfigsUtil.getGraphPositions(mPreferences));
        Collections.sort(chartConfigs, new Comparator<ChartConfigPojo>() {
            @Override
            public int compare(ChartConfigPojo first, ChartConfigPojo second) {
                return first.getPosition() - second.getPosition();
            }
        });
        mView.renderConfigsList(chartConfigs);
    }

    @Override
    public void changeGraphVisibilityState(ChartConfigPojo chartConfigPojo) {
        ConfigsUtil.saveGraphVisibility(mPreferences, chartConfigPojo.getGraphIndex(), chartConfigPojo.isEnable());
        notifyGraphsChanged();
    }

    /**
     * The list comes in its new display order; each graph's position becomes its index in it.
     */
    @Override
    public void updateChartPosition(List<ChartConfigPojo> chartConfigsList) {
        for (int i = 0; i < chartConfigsList.size(); i++) {
            ChartConfigPojo chartConfigPojo = chartConfigsList.get(i);
            chartConfigPojo.setPosition(i);
            ConfigsUtil.saveGraphPosition(mPreferences, chartConfigPojo.getGraphIndex(), i);
        }
        notifyGraphsChanged();
    }

    /**
     * Toggles the trigger, so every change posts a value different from the last one; null
     * becomes true.
     */
    private void notifyGraphsChanged() {
        if (mJournalGraphsViewModel == null) {
            return;
        }
        Boolean lastValue = mJournalGraphsViewModel.getGraphsChangesTrigger().getValue();
        mJournalGraphsViewModel.getGraphsChangesTrigger().setValue(lastValue == null || !lastValue);
    }
}
