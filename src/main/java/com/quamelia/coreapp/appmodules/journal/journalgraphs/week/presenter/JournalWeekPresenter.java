/*
 * Drives the week journal screen. loadTimelineData runs the timeline use case and passes the week
 * range to the view. loadCharts shows one week's graph rows, reusing the entry cached at the
 * current timeline position unless the repository's count for that week has changed. When there is
 * no valid entry, it runs the graphs use case through UseCaseHandler. setView and
 * setJournalGraphsViewModel must be called before either load method, because both dereference
 * those fields.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.week.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter.GraphRowItem;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter.GraphRowItemParent;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.interactor.BaseJournalGraphsInteractor;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.view.JournalGraphsViewModel;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.week.JournalWeekContract;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.week.interactor.JournalWeekGraphsInteractor;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.week.interactor.JournalWeekTimeLineInteractor;
import com.quamelia.coreapp.usecasehandler.UseCase;
import com.quamelia.coreapp.usecasehandler.UseCaseHandler;
import com.quamelia.coreapp.util.ConfigsUtil;
import com.quamelia.coreapp.util.JournalGraphHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class JournalWeekPresenter extends BasePresenter {

    private final JournalWeekTimeLineInteractor mJournalWeekTimeLineInteractor;
    private final JournalWeekGraphsInteractor mJournalWeekGraphsInteractor;
    private final UseCaseHandler mUseCaseHandler;
    /**
     * Set through setView. The callbacks dereference it without a null check.
     */
    private JournalWeekContract.View mView;
    /**
     * Holds both the current week timeline position and the per-position cache of loaded weeks.
     */
    private JournalGraphsViewModel mJournalGraphsViewModel;

    @Inject
    public JournalWeekPresenter(Context context,
                                JournalWeekTimeLineInteractor journalWeekTimeLineInteractor,
                                JournalWeekGraphsInteractor journalWeekGraphsInteractor,
                                UseCaseHandler useCaseHandler) {
        super(context);
        this.mJournalWeekTimeLineInteractor = journalWeekTimeLineInteractor;
        this.mJournalWeekGraphsInteractor = journalWeekGraphsInteractor;
        this.mUseCaseHandler = useCaseHandler;
    }

    public void setView(JournalWeekContract.View view) {
        this.mView = view;
    }

    public void setJournalGraphsViewModel(JournalGraphsViewModel journalGraphsViewModel) {
        this.mJournalGraphsViewModel = journalGraphsViewModel;
    }

    public void loadTimelineData() {
        mUseCaseHandler.execute(mJournalWeekTimeLineInteractor, new JournalWeekTimeLineInteractor.RequestValues(),
                new UseCase.UseCaseCallback<JournalWeekTimeLineInteractor.ResponseValue>() {
                    // Forwards the timeline range unchanged. An error leaves the view untouched,
                    // because onError is empty.
                    @Override public void onSuccess(JournalWeekTimeLineInteractor.ResponseValue response) {
                        mView.renderTimeLine(response.getStartDate(), response.getCurrentWeekPosition(),
                                response.getWeeksCount());
                    }

                    @Override public void onError() {

                    }
                });
    }

    public void loadCharts(DateTime startWeekDate) {
        // The cache is keyed by timeline position, not by date. The entry at this position is
        // assumed to belong to startWeekDate.
        int weekPosition = mJournalGraphsViewModel.getWeekTimeLinePosition();
        GraphRowItemParent parentItem = mJournalGraphsViewModel.getWeekSparseItems()
                .get(weekPosition, null);
        // Use the cached week only while its workout count is still current
        if (parentItem != null) {
            // Counts synchronously on the calling thread. For example, if a cached week recorded 3
            // workouts and the repository now has 4, the week is reloaded instead of rendered.
            if (parentItem.getWorkoutCount() != mJournalWeekGraphsInteractor
                    .getWeekWorkoutsCount(startWeekDate)) {
                loadDataFromDatabase(startWeekDate);
                return;
            }
            renderData(parentItem.getGraphRowItems());
            return;
        }
        loadDataFromDatabase(startWeekDate);
    }

    private void loadDataFromDatabase(DateTime startWeekDate) {
        // The position is captured before the asynchronous run. The result is then stored under
        // the position that was requested, even if the user has scrolled away meanwhile.
        final int requestedPosition = mJournalGraphsViewModel.getWeekTimeLinePosition();
        mUseCaseHandler.execute(mJournalWeekGraphsInteractor,
                new JournalWeekGraphsInteractor.RequestValues(startWeekDate),
                new UseCase.UseCaseCallback<BaseJournalGraphsInteractor.ResponseValue>() {
                    @Override public void onSuccess(
                            BaseJournalGraphsInteractor.ResponseValue response) {
                        int weekPosition = mJournalGraphsViewModel.getWeekTimeLinePosition();
                        JournalWeekGraphsInteractor.ResponseValue weekGraphResponse =
                                (JournalWeekGraphsInteractor.ResponseValue) response;
                        mJournalGraphsViewModel.getWeekSparseItems()
                                .append(requestedPosition, weekGraphResponse.getGraphRowItem());
                        // Renders only if the timeline is still on the requested week. For
                        // example, if week 5 was requested and the user moved to week 6, the
                        // result is cached at 5 but not shown.
                        if (weekPosition == requestedPosition) {
                            renderData(weekGraphResponse.getGraphRowItem().getGraphRowItems());
                        }
                    }

                    @Override public void onError() {

                    }
                });
    }

    private void renderData(List<GraphRowItem> graphRowItems) {
        // Copied so that sorting and removing hidden graphs do not reorder or shrink the cached
        // list. The row objects themselves are still shared with the cache.
        List<GraphRowItem> copyItems = new ArrayList<>(graphRowItems);
        JournalGraphHelper.updateGraphRowItemsPositionAndVisibility(copyItems,
                ConfigsUtil.getGraphPositions(mPreferences));
        // Sorts by GraphRowItem's natural ordering, which is why the saved positions are applied
        // first.
        Collections.sort(copyItems);
        JournalGraphHelper.removeNotVisibleGraph(copyItems);

        // The list is empty once hidden graphs are dropped, so mView.showEmptyLayout() is shown
        // instead of the list.
        if (copyItems.isEmpty()) {
            mView.showEmptyLayout();
        } else {
            mView.renderGraphsList(copyItems);
        }
    }
}
