/*
 * Shows the journal's week view: a pager of week timelines above a list of graph rows, with an
 * empty-state layout as the alternative. On resume, and when the activity-scoped
 * JournalGraphsViewModel signals a graph or initial-day change while this fragment is visible, it
 * asks JournalWeekPresenter to reload timeline data. The presenter answers through renderTimeLine,
 * which rebuilds the pager, picks the week page and triggers loadCharts for that week.
 * renderGraphsList and showEmptyLayout receive chart results and toggle which of the two areas is
 * visible. The selected week index is kept in the shared view model rather than in this fragment.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.week.view;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter.GraphRowItem;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter.JournalGraphsRecyclerViewAdapter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.view.JournalGraphsViewModel;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.view.PagerArrowsListener;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.week.JournalWeekContract;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.week.adapter.WeekPagerAdapter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.week.presenter.JournalWeekPresenter;
import com.quamelia.coreapp.appmodules.journal.mainsection.presenter.JournalPresenter;
import com.quamelia.coreapp.dependencyinjection.components.MainComponent;
import com.quamelia.coreapp.util.CustomLineChartRender;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class JournalWeekFragment extends BaseSupportFragment implements CustomLineChartRender.XPositionsChangeListener, JournalWeekContract.View, PagerArrowsListener {

    @BindView(R.id.pager)
    ViewPager mViewPager;

    @BindView(R.id.graphs_recycler_view)
    RecyclerView mGraphsRecyclerView;

    @BindView(R.id.empty_layout)
    ConstraintLayout mEmptyLayout;

    @Inject
    JournalWeekPresenter mJournalWeekPresenter;

    @Inject
    JournalPresenter mJournalPresenter;

    private JournalGraphsViewModel mJournalGraphsViewModel;

    private DateTime mStartDate;

    private WeekPagerAdapter mWeekPagerAdapter;

    private JournalGraphsRecyclerViewAdapter mwJournalGraphsRecyclerViewAdapter;

    private ViewPager.OnPageChangeListener mPageChangeListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so the stored week position and restore flag are shared with
        // other fragments of that activity and survive this fragment's view being recreated.
        mJournalGraphsViewModel = ViewModelProviders.of(getActivity()).get(JournalGraphsViewModel.class);
        // Created once per fragment instance and reattached to each new RecyclerView in
        // onCreateView.
        mwJournalGraphsRecyclerViewAdapter = new JournalGraphsRecyclerViewAdapter(this, getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_journal_week, container, false);
        ButterKnife.bind(this, rootView);
        configureViews();
        mGraphsRecyclerView.bringToFront();
        mGraphsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mGraphsRecyclerView.setAdapter(mwJournalGraphsRecyclerViewAdapter);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setActivityGraph();
    }

    @Override
    protected void setActivityGraph() {
        // Injection runs in onActivityCreated, which the fragment lifecycle calls before onStart
        // and onResume, so the presenter exists and knows its view and view model before those
        // callbacks use it.
        getComponent(MainComponent.class).inject(this);
        mJournalWeekPresenter.setView(this);
        mJournalWeekPresenter.setJournalGraphsViewModel(mJournalGraphsViewModel);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The owner is the activity, not this fragment, so these observers would stay registered
        // until the activity is destroyed; onStop removes them so a stopped fragment does not
        // reload.
        mJournalGraphsViewModel.getGraphsChangesTrigger().observe(getActivity(), graphsChangesObserver);
        mJournalGraphsViewModel.getGraphsInitialDayChangesTrigger().observe(getActivity(), initialDayObserver);
    }

    @Override
    public void onStop() {
        super.onStop();
        mJournalGraphsViewModel.getGraphsChangesTrigger().removeObserver(graphsChangesObserver);
        mJournalGraphsViewModel.getGraphsInitialDayChangesTrigger().removeObserver(initialDayObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        mJournalWeekPresenter.loadTimelineData();
    }

    @Override
    protected void configureViews() {

    }

    @Override
    public void positionsChanged(List<Float> listX) {
        // Needs mWeekPagerAdapter, which exists only after renderTimeLine has run; the x positions
        // are passed to the page currently shown.
        mWeekPagerAdapter.renderViewPosition(mViewPager.getCurrentItem(), listX);
    }

    @Override
    public void renderTimeLine(DateTime startDate, int position, int currentPageJournal) {

        // Page 1 is the week page of the journal pager
        if (mJournalGraphsViewModel.getWeekTimeLinePosition() == -1 || currentPageJournal == 1
                || mJournalGraphsViewModel.isRestoreLastWeekPosition()) {
            mJournalGraphsViewModel.setWeekTimeLinePosition(position);
            if (currentPageJournal == 1) {
                mJournalGraphsViewModel.setRestoreLastWeekPosition(true);
            } else {
                mJournalGraphsViewModel.setRestoreLastWeekPosition(false);
            }
        }
        this.mStartDate = startDate;
        // A new adapter on every call replaces all pages, so the pager starts again from the new
        // start date.
        mWeekPagerAdapter = new WeekPagerAdapter(startDate, getContext(), currentPageJournal, this);
        mViewPager.setAdapter(mWeekPagerAdapter);
        // Without removing the previous listener, each render would add another one and a single
        // swipe would call loadCharts several times.
        if (mPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The page index is a week offset from mStartDate: page 2 loads charts for
                // mStartDate plus two weeks.
                mJournalGraphsViewModel.setWeekTimeLinePosition(position);
                mJournalWeekPresenter.loadCharts(mStartDate.plusWeeks(position));
            }
        };
        mViewPager.addOnPageChangeListener(mPageChangeListener);

        // When the stored position differs from the current item, setCurrentItem fires
        // onPageSelected, which loads the charts; when they match no selection event fires, so the
        // charts are loaded directly. Either way loadCharts runs once.
        if (mJournalGraphsViewModel.getWeekTimeLinePosition() != mViewPager.getCurrentItem()) {
            mViewPager.setCurrentItem(mJournalGraphsViewModel.getWeekTimeLinePosition());
        } else {
            mJournalWeekPresenter.loadCharts(mStartDate.plusWeeks(mJournalGraphsViewModel.getWeekTimeLinePosition()));
        }
    }

    @Override
    public void renderGraphsList(List<GraphRowItem> graphRowItemList) {
        mEmptyLayout.setVisibility(View.GONE);
        mGraphsRecyclerView.setVisibility(View.VISIBLE);
        mwJournalGraphsRecyclerViewAdapter.setData(graphRowItemList);
    }

    @Override
    public void nextClick() {
        // The upper bound here is getCount() itself; prevClick below stops at page 0.
        if (mViewPager.getCurrentItem() < (mWeekPagerAdapter.getCount())) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
        }
    }

    @Override
    public void prevClick() {
        if (mViewPager.getCurrentItem() > 0) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
        }
    }

    @Override
    public void showEmptyLayout() {
        mEmptyLayout.setVisibility(View.VISIBLE);
        mGraphsRecyclerView.setVisibility(View.GONE);
    }

    @OnClick(R.id.ic_config)
    public void icConfigClick() {
        mJournalPresenter.showJournalGraphsConfigFragment();
    }

    Observer<Boolean> graphsChangesObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(@Nullable Boolean changed) {
            // A non-null mStartDate shows renderTimeLine has already run once; isAdded and
            // isVisible keep a detached or hidden fragment from starting a reload.
            // initialDayObserver below applies the same guard.
            if (mJournalWeekPresenter != null && mViewPager != null && mStartDate != null && isAdded() && isVisible()) {
                mJournalWeekPresenter.loadTimelineData();
            }
        }
    };

    Observer<Boolean> initialDayObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(@Nullable Boolean changed) {
            if (mJournalWeekPresenter != null && mViewPager != null && mStartDate != null && isAdded() && isVisible()) {
                mJournalWeekPresenter.loadTimelineData();
            }
        }
    };

}
