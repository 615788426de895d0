package com.quamelia.coreapp.util;

import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.presenter.ChartConfigPojo;
import com.quamelia.coreapp.global.Preferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the journal graphs configuration. Each graph has two preference keys under the
 * "chart_" prefix, built from its GraphsEnum index: its list position and whether it is shown.
 * A graph never configured sits at its own index and is shown.
 */
public class ConfigsUtil {

    private static final String POSITION_SUFFIX = "_position";
    private static final String ENABLE_SUFFIX = "_enable";

    private ConfigsUtil() {
    }

    /**
     * Returns one entry per graph in GraphsEnum order, as JournalGraphHelper expects.
     */
    public static List<ChartConfigPojo> getGraphPositions(SharedPreferences preferences) {
        List<ChartConfigPojo> chartConfigs = new ArrayList<>();
        for (GraphsEnum graph : GraphsEnum.values()) {
            int index = graph.getIndex();
            chartConfigs.add(new ChartConfigPojo(index,
                    preferences.getInt(getPositionKey(index), index),
                    preferences.getBoolean(getEnableKey(index), true)));
        }
        return chartConfigs;
    }

    public static void saveGraphPosition(SharedPreferences preferences, int graphIndex, int position) {
        preferences.edit().putInt(getPositionKey(graphIndex), position).apply();
    }

    public static void saveGraphVisibility(SharedPreferences preferences, int graphIndex, boolean enable) {
        preferences.edit().putBoolean(getEnableKey(graphIndex), enable).apply();
    }

    private static String getPositionKey(int graphIndex) {
        return Preferences.JOURNAL_GRAPHS_PREFIX + graphIndex + POSITION_SUFFIX;
    }

    private static String getEnableKey(int graphIndex) {
        return Preferences.JOURNAL_GRAPHS_PREFIX + graphIndex + ENABLE_SUFFIX;
    }
}
