/*
 * Shows one year of journal graphs: a ViewPager holds one page per year, and a RecyclerView lists
 * that year's charts, with an empty layout shown when none remain. onCreate takes the
 * JournalGraphsViewModel scoped to the activity, and onActivityCreated injects the presenters and
 * hands them this view and that model. onResume asks the presenter for the timeline, and the
 * presenter answers with renderTimeLine, which builds the pager and triggers loadCharts for the
 * chosen year. The results come back through renderGraphsList or showEmptyLayout, and while the
 * fragment is started a change signal from the view model reloads the timeline.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.year.view;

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
import com.quamelia.coreapp.appmodules.journal.journalgraphs.year.JournalYearContract;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.year.adapter.YearPagerAdapter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.year.presenter.JournalYearPresenter;
import com.quamelia.coreapp.appmodules.journal.mainsection.presenter.JournalPresenter;
import com.quamelia.coreapp.dependencyinjection.components.MainComponent;
import com.quamelia.coreapp.util.CustomLineChartRender;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class JournalYearFragment extends BaseSupportFragment implements CustomLineChartRender.XPositionsChangeListener, JournalYearContract.View, PagerArrowsListener {
    @BindView(R.id.graphs_recycler_view)
    RecyclerView mGraphsRecyclerView;
    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.empty_layout)
    ConstraintLayout mEmptyLayout;
    @Inject
    JournalYearPresenter mJournalYearPresenter;
    @Inject
    JournalPresenter mJournalPresenter;
    private JournalGraphsViewModel mJournalGraphsViewModel;
    private YearPagerAdapter mYearPagerAdapter;
    @Override
    protected void configureViews() {

    }
    private DateTime mStartDate;
    private ViewPager.OnPageChangeListener mPageChangeListener;
    private JournalGraphsRecyclerViewAdapter mwJournalGraphsRecyclerViewAdapter;


    /**
     * Reloads only once the presenter is injected, the views are bound, a timeline has already
     * been rendered and the fragment is added and visible, so signals that arrive early or while
     * hidden are ignored.
     */
    Observer<Boolean> graphsChangesObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(@Nullable Boolean changed) {
            if (mJournalYearPresenter != null && mViewPager != null && mStartDate != null && isAdded() && isVisible()) {
                mJournalYearPresenter.loadTimelineData();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so the year position and cached rows survive this fragment being
        // recreated.
        mJournalGraphsViewModel = ViewModelProviders.of(getActivity()).get(JournalGraphsViewModel.class);
        mwJournalGraphsRecyclerViewAdapter = new JournalGraphsRecyclerViewAdapter(this, getContext());


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_journal_year, container, false);
        ButterKnife.bind(this, view);
        configureViews();
        mGraphsRecyclerView.bringToFront();
        mGraphsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mGraphsRecyclerView.setAdapter(mwJournalGraphsRecyclerViewAdapter);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setActivityGraph();
    }

    @Override
    protected void setActivityGraph() {
        // Injection must come before the two setter calls, which would otherwise run on a null
        // presenter.
        getComponent(MainComponent.class).inject(this);
        mJournalYearPresenter.setView(this);
        mJournalYearPresenter.setJournalGraphsViewModel(mJournalGraphsViewModel);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Observed with the activity as lifecycle owner, so the observer has to be removed by hand
        // in onStop rather than with this fragment's lifecycle.
        mJournalGraphsViewModel.getGraphsChangesTrigger().observe(getActivity(), graphsChangesObserver);
    }

    @Override
    public void onStop() {
        super.onStop();
        mJournalGraphsViewModel.getGraphsChangesTrigger().removeObserver(graphsChangesObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume rebuilds the timeline, so the pager and charts reflect data changed while
        // the fragment was away.
        mJournalYearPresenter.loadTimelineData();
    }

    @Override
    public void positionsChanged(List<Float> Xpositions) {
        mYearPagerAdapter.renderViewPosition(mViewPager.getCurrentItem(), Xpositions);
    }


    @Override
    public void renderTimeLine(DateTime startDate, int yearPos, int yearCount) {

        // Adopts the presenter's position when none has been chosen yet (-1), when only one year
        // exists, or when the previous render left the restore flag set. With yearCount 1 the flag
        // is set, so a later render with four years and yearPos 3 jumps to 3 instead of keeping 0.
        // Otherwise the flag is cleared and the page the user chose is kept.
        if (mJournalGraphsViewModel.getYearTimeLinePosition() == -1 || yearCount == 1 || mJournalGraphsViewModel.isRestoreLastYearPosition()) {
            mJournalGraphsViewModel.setYearTimeLinePosition(yearPos);
            if (yearCount == 1)
                mJournalGraphsViewModel.setRestoreLastYearPosition(true);
            else
                mJournalGraphsViewModel.setRestoreLastYearPosition(false);
        }
        mStartDate = startDate;
        // A fresh adapter on each render lets the page count follow yearCount.
        mYearPagerAdapter = new YearPagerAdapter(startDate, getContext(), yearCount, this);
        mViewPager.setAdapter(mYearPagerAdapter);
        // Drop the listener from the previous render before adding a new one, so that one page
        // change does not load charts twice.
        mViewPager.removeOnPageChangeListener(mPageChangeListener);
        mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The position is stored before loadCharts, which reads it back from the view
                // model as its cache key.
                mJournalGraphsViewModel.setYearTimeLinePosition(position);
                mJournalYearPresenter.loadCharts(mStartDate.plusYears(position));
            }
        };
        mViewPager.addOnPageChangeListener(mPageChangeListener);
        // Selecting a different page triggers onPageSelected, which loads the charts
        if (mJournalGraphsViewModel.getYearTimeLinePosition() != mViewPager.getCurrentItem()) {
            mViewPager.setCurrentItem(mJournalGraphsViewModel.getYearTimeLinePosition());
        } else {
            mJournalYearPresenter.loadCharts(mStartDate.plusYears(mJournalGraphsViewModel.getYearTimeLinePosition()));
        }
    }

    @Override
    public void renderGraphsList(List<GraphRowItem> graphRowItems) {
        mEmptyLayout.setVisibility(View.GONE);
        mGraphsRecyclerView.setVisibility(View.VISIBLE);
        mwJournalGraphsRecyclerViewAdapter.setData(graphRowItems);
    }

    @Override
    public void nextClick() {
        if (mViewPager.getCurrentItem() < mYearPagerAdapter.getCount())
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
    }

    @Override
    public void prevClick() {
        // Stops at the first year, position 0.
        if (mViewPager.getCurrentItem() > 0)
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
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
}
