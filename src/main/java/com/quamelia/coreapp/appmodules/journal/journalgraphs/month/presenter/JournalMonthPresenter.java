/*
 * Drives the month view of the journal graphs. loadTimelineData asks the timeline interactor for
 * the month range and passes it to the view. loadCharts serves the selected month's rows from the
 * view model's per-position cache, or from the graphs interactor when the cached workout count no
 * longer matches the repository. setView and setJournalGraphsViewModel must be called before
 * either load method, because both paths use those fields directly. Rows are copied, reordered
 * from saved preferences, filtered to the visible ones and shown; the empty layout is shown when
 * none remain.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.month.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter.GraphRowItem;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter.GraphRowItemParent;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.interactor.BaseJournalGraphsInteractor;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.view.JournalGraphsViewModel;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.month.JournalMonthContract;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.month.interactor.JournalMonthGraphsInteractor;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.month.interactor.JournalMonthTimeLineInteractor;
import com.quamelia.coreapp.usecasehandler.UseCase;
import com.quamelia.coreapp.usecasehandler.UseCaseHandler;
import com.quamelia.coreapp.util.ConfigsUtil;
import com.quamelia.coreapp.util.JournalGraphHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class JournalMonthPresenter extends BasePresenter {

    private final JournalMonthTimeLineInteractor mJournalMonthTimeLineInteractor;
    private final JournalMonthGraphsInteractor mJournalMonthGraphsInteractor;
    private final UseCaseHandler mUseCaseHandler;

    /**
     * Set after construction and used inside both use case callbacks.
     */
    private JournalMonthContract.View mView;
    /**
     * Holds the selected timeline position and the cache of row sets keyed by that position.
     */
    private JournalGraphsViewModel mJournalGraphsViewModel;

    @Inject
    public JournalMonthPresenter(Context context, JournalMonthTimeLineInteractor journalMonthTimeLineInteractor,
                                 JournalMonthGraphsInteractor journalMonthGraphsInteractor,
                                 UseCaseHandler useCaseHandler) {
        super(context);
        this.mJournalMonthTimeLineInteractor = journalMonthTimeLineInteractor;
        this.mJournalMonthGraphsInteractor = journalMonthGraphsInteractor;
        this.mUseCaseHandler = useCaseHandler;
    }

    public void setView(JournalMonthContract.View mView) {
        this.mView = mView;
    }

    public void setJournalGraphsViewModel(JournalGraphsViewModel journalGraphsViewModel) {
        this.mJournalGraphsViewModel = journalGraphsViewModel;
    }

    public void loadTimelineData() {
        mUseCaseHandler.execute(mJournalMonthTimeLineInteractor, new JournalMonthTimeLineInteractor.RequestValues(), new UseCase.UseCaseCallback<JournalMonthTimeLineInteractor.ResponseValue>() {
            @Override
            public void onSuccess(JournalMonthTimeLineInteractor.ResponseValue response) {
                mView.renderTimeLine(response.getMonthDateStart(), response.getCurrentMonthPosition(), response.getMonthCount());
            }

            @Override
            public void onError() {

            }
        });
    }

    public void loadCharts(DateTime monthOrYearDate) {
        // The cache is keyed by timeline position, not by date, so this position and
        // monthOrYearDate must refer to the same month.
        int position = mJournalGraphsViewModel.getMonthTimeLinePosition();

        GraphRowItemParent graphRowItemParent = mJournalGraphsViewModel.getMonthSparseItems().get(position, null);
        // A count mismatch, e.g. 5 cached against 6 now, forces a reload; this check runs a count
        // query synchronously on the calling thread.
        if (graphRowItemParent != null && graphRowItemParent.getWorkoutCount() == mJournalMonthGraphsInteractor.getMonthWorkoutsCount(monthOrYearDate))
            renderData(graphRowItemParent.getGraphRowItems());

        else {
            loadDataFromDatabase(monthOrYearDate);
        }
    }

    private void loadDataFromDatabase(DateTime monthOrYearDate) {
        // Captured when the request starts, so the result is stored under the month it was
        // computed for even if the position changes before onSuccess.
        final int monthPosition = mJournalGraphsViewModel.getMonthTimeLinePosition();
        mUseCaseHandler.execute(mJournalMonthGraphsInteractor, new JournalMonthGraphsInteractor.RequestValues(monthOrYearDate), new UseCase.UseCaseCallback<BaseJournalGraphsInteractor.ResponseValue>() {
            @Override
            public void onSuccess(BaseJournalGraphsInteractor.ResponseValue response) {
                int currentPosition = mJournalGraphsViewModel.getMonthTimeLinePosition();
                JournalMonthGraphsInteractor.ResponseValue monthResponse = (JournalMonthGraphsInteractor.ResponseValue) response;

                // Stores the fresh rows under the timeline position of the request so the next
                // loadCharts for this position can reuse them.
                mJournalGraphsViewModel.getMonthSparseItems().put(monthPosition, monthResponse.getGraphRowItem());
                // Only renders if the view is still on the requested month; otherwise the stored
                // rows wait for a later loadCharts.
                if (currentPosition == monthPosition)
                    renderData(monthResponse.getGraphRowItem().getGraphRowItems());
            }

            @Override
            public void onError() {

            }
        });
    }

    private void renderData(List<GraphRowItem> graphRowItems) {
        // Copies the list so the reordering and removal below do not change the list held in the
        // cache.
        List<GraphRowItem> resultRowItems = new ArrayList<>(graphRowItems);
        // Positions and visibility are read from preferences on every render, so a changed layout
        // also applies to cached rows.
        JournalGraphHelper.updateGraphRowItemsPositionAndVisibility(resultRowItems, ConfigsUtil.getGraphPositions(mPreferences));
        // Sorting uses GraphRowItem's natural order, after the positions were updated from
        // preferences.
        Collections.sort(resultRowItems);
        JournalGraphHelper.removeNotVisibleGraph(resultRowItems);
        // When every graph is hidden or none exist, the empty layout is shown instead of the list.
        if (resultRowItems.isEmpty())
            mView.showEmptyLayout();
        else
            mView.renderGraphsList(resultRowItems);
    }
}
