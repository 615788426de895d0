package com.quamelia.coreapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.view.ConnectionWizardActivity;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.view.JournalGraphsConfigFragment;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * With the demo workouts (2026-11-09..12-15, weeks from Sunday) the week, month and year
 * graphs hold the per-day and per-month totals, the timelines move between periods, and hiding or
 * dragging a graph in the configuration changes the graphs shown, also after a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class JournalGraphsJobTest {

    @Test
    public void graphsHoldTotalsAndFollowTheirConfiguration() throws Exception {
        MainActivity main = demoMain();
        View week = page(main, 0);
        View month = page(main, 1);
        View year = page(main, 2);

        // Calories per day of the week of 13 Dec (Tue 15th: 124), then the week before.
        assertEquals("{2.0=124.0}", calories(week).toString());
        week.findViewById(R.id.prev_view).performClick();
        AppHost.settle(1000);
        assertEquals("{3.0=187.0, 6.0=322.0}", calories(week).toString());
        // Calories per day of December, then of November; per month of the year.
        assertEquals("{1.0=74.0, 4.0=205.0, 8.0=187.0, 11.0=322.0, 14.0=124.0}", calories(month).toString());
        month.findViewById(R.id.prev_view).performClick();
        AppHost.settle(1000);
        assertEquals("{8.0=182.0, 10.0=71.0, 13.0=241.0, 16.0=152.0, 18.0=132.0, 21.0=238.0, 25.0=215.0, 28.0=148.0}",
                calories(month).toString());
        assertEquals("{10.0=1379.0, 11.0=912.0}", calories(year).toString());
        assertEquals("Total 2291 Cal", ((TextView) rows(year).get(0).findViewById(R.id.text_view_graph_value)).getText().toString());

        // Configuration: hide the calories graph and drag the time graph below the resistance one.
        List<String> titles = titles(week);
        tapMenu(main, R.id.journal_action_graph_config);
        RecyclerView config = configList(main);
        config.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.graph_config_switch).performClick();
        drag(config, 1, 2);
        AppHost.settle(1000);
        List<String> expected = new ArrayList<>(titles);
        expected.remove(0);
        expected.add(1, expected.remove(0));
        assertEquals(expected, titles(week));
        assertEquals(expected.get(0), titles(year).get(0));
        configList(main).getRootView().findViewById(R.id.close_view).performClick();
        AppHost.settle(500);
        assertFalse(main.findViewById(R.id.graphs_config_mesh).isShown());

        // A restart keeps the configuration.
        MainActivity restarted = AppHost.start(MainActivity.class, new Intent(main, MainActivity.class));
        assertEquals(expected, titles(page(restarted, 0)));
    }

    /** The skip path of the wizard with demo data, up to MainActivity. */
    private static MainActivity demoMain() throws Exception {
        Activity activity = AppHost.start(ConnectionWizardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConnectionWizardActivity.class));
        activity.findViewById(R.id.cwa_skip_text_view).performClick();
        activity = AppHost.follow(activity, 1);
        activity.findViewById(R.id.add_demo_data_card_button).performClick();
        for (int i = 0; i < 30 && !(activity instanceof MainActivity); i++) {
            activity = AppHost.follow(activity, 1);
        }
        return (MainActivity) activity;
    }

    private static void tapMenu(Activity activity, int itemId) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(itemId, 0);
        AppHost.settle(1500);
    }

    /** Page 0, 1 or 2 (week, month, year) of the journal graphs, opened as from the toolbar. */
    static View page(MainActivity main, int index) {
        if (main.findViewById(R.id.view_pager) == null || !main.findViewById(R.id.view_pager).isShown()) {
            ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.nav_journal);
            AppHost.settle(1000);
            tapMenu(main, R.id.journal_action_graph);
        }
        Fragment journal = main.getSupportFragmentManager().findFragmentByTag(MainActivity.JOURNAL_TAG);
        return journal.getChildFragmentManager().findFragmentByTag("GRAPHS_FRAGMENT")
                .getChildFragmentManager().getFragments().get(index).getView();
    }

    private static RecyclerView configList(MainActivity main) {
        Fragment journal = main.getSupportFragmentManager().findFragmentByTag(MainActivity.JOURNAL_TAG);
        return journal.getChildFragmentManager().findFragmentByTag(JournalGraphsConfigFragment.TAG)
                .getView().findViewById(R.id.recycler_view_graphs);
    }

    /** A drag as the touch helper performs it: a move from one row to another, then the drop. */
    private static void drag(RecyclerView list, int from, int to) throws Exception {
        Field callbackField = ItemTouchHelper.class.getDeclaredField("mCallback");
        callbackField.setAccessible(true);
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) callbackField.get(list.getItemDecorationAt(0));
        RecyclerView.ViewHolder dragged = list.findViewHolderForAdapterPosition(from);
        callback.onMove(list, dragged, list.findViewHolderForAdapterPosition(to));
        callback.clearView(list, dragged);
    }

    /** Every row of a page's graphs list, bound by its adapter. */
    private static List<View> rows(View page) {
        RecyclerView list = page.findViewById(R.id.graphs_recycler_view);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    private static List<String> titles(View page) {
        List<String> titles = new ArrayList<>();
        rows(page).forEach(row -> titles.add(((TextView) row.findViewById(R.id.text_view_graph_title)).getText().toString()));
        return titles;
    }

    /** The calories graph's points, x to y. */
    static Map<Float, Float> calories(View page) {
        LineChart chart = rows(page).get(0).findViewById(R.id.chart);
        Map<Float, Float> points = new LinkedHashMap<>();
        ILineDataSet set = ((LineData) chart.getData()).getDataSetByIndex(0);
        for (int i = 0; i < set.getEntryCount(); i++) {
            points.put(set.getEntryForIndex(i).getX(), set.getEntryForIndex(i).getY());
        }
        return points;
    }
}
