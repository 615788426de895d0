package com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.view;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.month.view.JournalMonthFragment;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.week.view.JournalWeekFragment;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.year.view.JournalYearFragment;

/**
 * Graphs section of the journal: three tabs, week, month and year, each page a fragment with its
 * own timeline pager and graphs list. The pages inject themselves, so this fragment needs nothing
 * from the component.
 */
public class JournalGraphsFragment extends BaseSupportFragment {

    private static final int WEEK_PAGE = 0;
    private static final int MONTH_PAGE = 1;
    private static final int YEAR_PAGE = 2;
    private static final int PAGES_COUNT = 3;

    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private String[] mTabTitles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar offers the way back to the calendar and the graphs configuration.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.journal_graph_config_menu, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_journal_graphs, container, false);
        mViewPager = rootView.findViewById(R.id.view_pager);
        mTabLayout = rootView.findViewById(R.id.tab_layout);
        configureViews();
        return rootView;
    }

    @Override
    protected void setActivityGraph() {
        // Nothing to inject: each page injects itself through the main component.
    }

    @Override
    protected void configureViews() {
        // The order must match getItem.
        mTabTitles = new String[]{getString(R.string.journal_graphs_week_tab),
                getString(R.string.journal_graphs_month_tab),
                getString(R.string.journal_graphs_year_tab)};

        // Child fragment manager, so the pages live and die with this fragment.
        mViewPager.setAdapter(new GraphsPagerAdapter(getChildFragmentManager()));
        // All three pages stay alive, so switching tabs does not rebuild their charts.
        mViewPager.setOffscreenPageLimit(PAGES_COUNT - 1);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private class GraphsPagerAdapter extends FragmentPagerAdapter {

        GraphsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case MONTH_PAGE:
                    return new JournalMonthFragment();
                case YEAR_PAGE:
                    return new JournalYearFragment();
                case WEEK_PAGE:
                default:
                    return new JournalWeekFragment();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabTitles[position];
        }

        @Override
        public int getCount() {
            return PAGES_COUNT;
        }
    }
}
