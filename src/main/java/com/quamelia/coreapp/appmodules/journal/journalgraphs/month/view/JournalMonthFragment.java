/*
 * Shows one month of journal graphs per page in a ViewPager timeline, with a list of graphs below
 * it and an empty layout shown in its place when there is nothing to list. onResume asks the month
 * presenter to load the timeline, and the presenter calls back renderTimeLine, which rebuilds the
 * pager adapter and restores the selected page. Selecting a page stores its index in an
 * activity-scoped view model and asks the presenter for charts for that month. The presenter then
 * calls renderGraphsList or showEmptyLayout. Changes posted to the view model's trigger while the
 * fragment is started reload the timeline.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.month.view;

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
import com.quamelia.coreapp.appmodules.journal.journalgraphs.month.JournalMonthContract;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.month.adapter.MonthPagerAdapter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.month.presenter.JournalMonthPresenter;
import com.quamelia.coreapp.appmodules.journal.mainsection.presenter.JournalPresenter;
import com.quamelia.coreapp.dependencyinjection.components.MainComponent;
import com.quamelia.coreapp.util.CustomLineChartRender;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class JournalMonthFragment extends BaseSupportFragment implements CustomLineChartRender.XPositionsChangeListener, JournalMonthContract.View, PagerArrowsListener {


    @Inject
    JournalMonthPresenter mJournalMonthPresenter;

    @Inject
    JournalPresenter mJournalPresenter;

    @BindView(R.id.pager)
    ViewPager mViewPager;

    @BindView(R.id.graphs_recycler_view)
    RecyclerView mGraphsRecyclerView;

    @BindView(R.id.empty_layout)
    ConstraintLayout mEmptyLayout;

    /**
     * Taken from the activity, so the saved month position and the restore flag are shared with
     * other fragments of that activity and survive this fragment being recreated.
     */
    private JournalGraphsViewModel mJournalGraphsViewModel;
    private JournalGraphsRecyclerViewAdapter mMonthGraphsAdapter;
    /**
     * Replaced on every renderTimeLine call and null until the first one, so positionsChanged and
     * the arrow handlers depend on the timeline having been rendered.
     */
    private MonthPagerAdapter mMonthPagerAdapter;

    /**
     * Kept as a single instance so renderTimeLine can remove it before adding it again and never
     * registers it twice.
     */
    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            loadPageSelectedData(position);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mJournalGraphsViewModel = ViewModelProviders.of(getActivity()).get(JournalGraphsViewModel.class);
        // Built once per fragment instance and reattached to the new RecyclerView each time the
        // view is recreated.
        mMonthGraphsAdapter = new JournalGraphsRecyclerViewAdapter(this, getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_journal_month, container, false);
        ButterKnife.bind(this, root);

        configureViews();
        // Moves the list to the top of its parent's drawing order so it draws over any overlapping
        // sibling.
        mGraphsRecyclerView.bringToFront();
        mGraphsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mGraphsRecyclerView.setAdapter(mMonthGraphsAdapter);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setActivityGraph();
    }

    @Override
    protected void configureViews() {

    }

    @Override
    protected void setActivityGraph() {
        // Injection runs here, after onCreateView, so the presenters are null until this point;
        // the view model was already set up in onCreate and can be handed to the presenter.
        getComponent(MainComponent.class).inject(this);
        mJournalMonthPresenter.setView(this);
        mJournalMonthPresenter.setJournalGraphsViewModel(mJournalGraphsViewModel);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The activity is the lifecycle owner, so the observer is not removed when this fragment
        // stops; onStop must remove it. If the LiveData already holds a value, a newly added
        // observer receives it at once, which triggers a reload.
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
        // Reloads on every resume; the presenter answers through renderTimeLine.
        mJournalMonthPresenter.loadTimelineData();
    }

    @Override
    public void positionsChanged(List<Float> positions) {
        // Called by the chart renderer with the x positions of its points, so the current page can
        // align its labels to them.
        mMonthPagerAdapter.renderViewPosition(mViewPager.getCurrentItem(), positions);
    }

    @Override
    public void renderTimeLine(DateTime mInitialDate, int restorePosition, int mCount) {
        // The presenter's restorePosition replaces the stored page when nothing is stored yet
        // (-1), when there is a single page, or when the previous load had a single page. Example:
        // stored -1, count 5, restorePosition 4 gives stored 4 with the flag false, so later loads
        // with count 5 keep the user's page. Count 1 sets the flag, so the next load, even with
        // count 6, takes its restorePosition again and clears the flag.
        if (mJournalGraphsViewModel.getMonthTimeLinePosition() == -1 || mCount == 1 ||
                mJournalGraphsViewModel.isRestoreLastMonthPosition())
        {
            mJournalGraphsViewModel.setMonthTimeLinePosition(restorePosition);
            if (mCount == 1)
                mJournalGraphsViewModel.setRestoreLastMonthPosition(true);
            else
                mJournalGraphsViewModel.setRestoreLastMonthPosition(false);
        }
        mMonthPagerAdapter = new MonthPagerAdapter(mInitialDate, getContext(), mCount, this);
        mViewPager.setAdapter(mMonthPagerAdapter);
        mViewPager.removeOnPageChangeListener(mPageChangeListener);
        mViewPager.addOnPageChangeListener(mPageChangeListener);
        // setCurrentItem fires onPageSelected, which loads the charts. When the pager is already
        // on the stored index no page change happens, so the charts are loaded here directly.
        if (mJournalGraphsViewModel.getMonthTimeLinePosition() != mViewPager.getCurrentItem())
            mViewPager.setCurrentItem(mJournalGraphsViewModel.getMonthTimeLinePosition());
        else
            mJournalMonthPresenter.loadCharts(mMonthPagerAdapter.getDateForMonthPosition(mJournalGraphsViewModel.getMonthTimeLinePosition()));
    }

    /**
     * Saves the page in the shared view model first, so a later renderTimeLine keeps this month
     * unless the restore conditions apply.
     */
    private void loadPageSelectedData(int position) {
        mJournalGraphsViewModel.setMonthTimeLinePosition(position);
        mJournalMonthPresenter.loadCharts(mMonthPagerAdapter.getDateForMonthPosition(position));
    }

    Observer<Boolean> graphsChangesObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(@Nullable Boolean graphs_changed) {
            // The presenter is set in onActivityCreated and the pager is bound in onCreateView;
            // together with isAdded and isVisible, this check skips triggers that arrive before
            // those steps or while the fragment is detached or hidden.
            if (mJournalMonthPresenter != null && mViewPager != null && isAdded() && isVisible())
            {
                mJournalMonthPresenter.loadTimelineData();
            }
        }
    };

    @Override
    public void renderGraphsList(List<GraphRowItem> graphsList) {
        // The list and the empty layout are always toggled together, so exactly one of them is
        // visible after either callback.
        mEmptyLayout.setVisibility(View.GONE);
        mGraphsRecyclerView.setVisibility(View.VISIBLE);
        mMonthGraphsAdapter.setData(graphsList);
    }

    @Override
    public void showEmptyLayout() {
        mEmptyLayout.setVisibility(View.VISIBLE);
        mGraphsRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void nextClick() {
        // Moves one page forward with smooth scrolling in response to the arrow views in the pager
        // pages.
        if (mViewPager.getCurrentItem() < mMonthPagerAdapter.getCount())
        {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
        }
    }

    @Override
    public void prevClick() {
        // Stops at page 0 so there is no move to a negative index.
        if (mViewPager.getCurrentItem() > 0) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
        }
    }

    @OnClick(R.id.ic_config)
    public void icConfigClick()
    {
        mJournalPresenter.showJournalGraphsConfigFragment();
    }
}
