/*
 * Loads and shows the year view of journal graphs. loadTimelineData asks an interactor for the
 * start date, current year position and year count, and hands them to the view, whose timeline
 * then calls loadCharts for the selected year. loadCharts reuses the graph rows cached in the
 * shared JournalGraphsViewModel under the view model's year position while their workout count
 * still matches the database. Otherwise it runs the year graphs interactor and caches the result.
 * Both paths end in renderData, which orders and filters rows by the saved graph settings. setView
 * and setJournalGraphsViewModel must be called before any load, since every path dereferences both
 * fields.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.year.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter.GraphRowItem;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter.GraphRowItemParent;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.interactor.BaseJournalGraphsInteractor;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.view.JournalGraphsViewModel;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.year.JournalYearContract;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.year.intearactor.JournalYearGraphsInteractor;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.year.intearactor.JournalYearTimeLineInteractor;
import com.quamelia.coreapp.usecasehandler.UseCase;
import com.quamelia.coreapp.usecasehandler.UseCaseHandler;
import com.quamelia.coreapp.util.ConfigsUtil;
import com.quamelia.coreapp.util.JournalGraphHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class JournalYearPresenter extends BasePresenter {
    private final JournalYearTimeLineInteractor journalYearTimeLineInteractor;
    private final JournalYearGraphsInteractor mJournalYearGraphsInteractor;
    private final UseCaseHandler mUseCaseHandler;
    private JournalYearContract.View mView;
    private JournalGraphsViewModel mJournalGraphsViewModel;

    @Inject
    public JournalYearPresenter(Context context, JournalYearTimeLineInteractor journalYearTimeLineInteractor, JournalYearGraphsInteractor journalYearGraphsInteractor, UseCaseHandler useCaseHandler) {
        super(context);
        this.journalYearTimeLineInteractor = journalYearTimeLineInteractor;
        mJournalYearGraphsInteractor = journalYearGraphsInteractor;
        mUseCaseHandler = useCaseHandler;
    }


    public void setView(JournalYearContract.View view) {
        mView = view;
    }

    public void setJournalGraphsViewModel(JournalGraphsViewModel journalGraphsViewModel) {
        mJournalGraphsViewModel = journalGraphsViewModel;
    }

    public void loadTimelineData() {
        mUseCaseHandler.execute(journalYearTimeLineInteractor, new JournalYearTimeLineInteractor.RequestValues(), new UseCase.UseCaseCallback<JournalYearTimeLineInteractor.ResponseValue>() {
            @Override
            public void onSuccess(JournalYearTimeLineInteractor.ResponseValue response) {
                mView.renderTimeLine(response.getStartDate(), response.getCurrentYearPosition(), response.getYearCount());
            }

            @Override
            public void onError() {

            }
        });
    }


    public void loadCharts(DateTime date) {
        // The cache key is the view model's current year position, not the date argument, so
        // callers must store the position before calling; the fragment's page listener does this
        // first.
        int yearPos = mJournalGraphsViewModel.getYearTimeLinePosition();
        GraphRowItemParent graphRowItemParent = mJournalGraphsViewModel.getYearSparseItems().get(yearPos, null);
        // Reuse the cached year data unless the workout count has changed since it was loaded
        if (graphRowItemParent != null && graphRowItemParent.getWorkoutCount() == mJournalYearGraphsInteractor.getYearWorkoutsCount(date)) {
            renderData(graphRowItemParent.getGraphRowItems());
        } else
            loadDataFromDatabase(date);
    }


    private void loadDataFromDatabase(final DateTime date) {
        // The position is captured when the request starts, so a result that arrives after the
        // user has paged to another year is still cached under the year it was loaded for.
        final int requestYearPos = mJournalGraphsViewModel.getYearTimeLinePosition();
        mUseCaseHandler.execute(mJournalYearGraphsInteractor, new JournalYearGraphsInteractor.RequestValues(date), new UseCase.UseCaseCallback<BaseJournalGraphsInteractor.ResponseValue>() {
            @Override
            public void onSuccess(BaseJournalGraphsInteractor.ResponseValue response) {
                mJournalGraphsViewModel.getYearSparseItems().append(requestYearPos, ((JournalYearGraphsInteractor.ResponseValue) response).getGraphRowItem());
                // Render only if the visible position is still the requested one; otherwise a slow
                // load for position 2 would overwrite the charts of position 3 the user has since
                // moved to.
                if (requestYearPos == mJournalGraphsViewModel.getYearTimeLinePosition())
                    renderData(((JournalYearGraphsInteractor.ResponseValue) response).getGraphRowItem().getGraphRowItems());
            }

            @Override
            public void onError() {

            }
        });
    }

    private void renderData(List<GraphRowItem> graphRowItemsNew) {
        // Work on a copy so that sorting and removing hidden graphs never changes the list held in
        // the cache, which later renders reuse.
        List<GraphRowItem> graphRowItems = new ArrayList<>(graphRowItemsNew);
        // Positions and visibility from the saved preferences are applied before sorting, so
        // Collections.sort sees the updated values.
        JournalGraphHelper.updateGraphRowItemsPositionAndVisibility(graphRowItems, ConfigsUtil.getGraphPositions(mPreferences));
        Collections.sort(graphRowItems);
        JournalGraphHelper.removeNotVisibleGraph(graphRowItems);
        // When every graph was hidden or none was returned, the empty layout replaces the list.
        if (graphRowItems.isEmpty())
            mView.showEmptyLayout();
        else
            mView.renderGraphsList(graphRowItems);
    }
}
