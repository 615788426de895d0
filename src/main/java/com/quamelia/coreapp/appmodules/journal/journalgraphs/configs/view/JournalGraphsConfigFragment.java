/*
 * Shows the chart settings as a list of rows the user can reorder, and passes the user's changes
 * to a presenter. onCreate fetches a JournalGraphsViewModel scoped to the activity. onCreateView
 * binds the views and builds the adapter and drag support. onActivityCreated runs the injection
 * and then hands the view model and this view to JournalGraphsConfigPresenter before asking it to
 * load. The presenter fills the list through renderConfigsList. Finished drags and switch toggles
 * go back to that presenter, and the close button goes to JournalPresenter.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.view;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.JournalGraphsConfigContract;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.adapter.JournalGraphsConfigAdapter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.helper.OnStartDragListener;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.helper.SimpleItemTouchHelperCallback;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.presenter.ChartConfigPojo;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.presenter.JournalGraphsConfigPresenter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.view.JournalGraphsViewModel;
import com.quamelia.coreapp.appmodules.journal.mainsection.presenter.JournalPresenter;
import com.quamelia.coreapp.dependencyinjection.components.MainComponent;

import java.util.List;

import javax.inject.Inject;

public class JournalGraphsConfigFragment extends BaseSupportFragment implements JournalGraphsConfigContract.View,
        OnStartDragListener,
        SimpleItemTouchHelperCallback.OnItemMoveActionFinishedListener, JournalGraphsConfigAdapter.SwitchChangeListener {

    public static final String TAG = "JournalGraphsConfigFragment";
    /**
     * Both presenters stay null until setActivityGraph runs in onActivityCreated, so nothing that
     * uses them may run earlier.
     */
    @Inject
    JournalGraphsConfigPresenter mJournalGraphsConfigPresenter;
    @Inject
    JournalPresenter mJournalPresenter;

    @BindView(R.id.recycler_view_graphs)
    RecyclerView mRecyclerView;

    /**
     * Built in configureViews, which runs in onCreateView before the presenter is attached, so
     * renderConfigsList always finds an adapter.
     */
    private JournalGraphsConfigAdapter mJournalGraphsConfigAdapter;
    private JournalGraphsViewModel mJournalGraphsViewModel;
    /**
     * Kept as a field so that onStartDrag can start a drag on the same helper that is attached to
     * the list.
     */
    private ItemTouchHelper mItemTouchHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Scoping to the activity gives every fragment of the same activity that asks for this
        // class the same instance.
        mJournalGraphsViewModel = ViewModelProviders.of(getActivity()).get(JournalGraphsViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_journal_grpahs_config, container, false);
        ButterKnife.bind(this, view);
        // Must run after ButterKnife.bind, because it uses mRecyclerView.
        configureViews();
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.journal_graph_config_menu, menu);
        //hide the graph config button on the config screen
        menu.findItem(R.id.journal_action_graph_config).setVisible(false);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection has to come first, because the three presenter calls below would otherwise hit
        // a null field.
        setActivityGraph();
        mJournalGraphsConfigPresenter.setJournalGraphsViewModel(mJournalGraphsViewModel);
        mJournalGraphsConfigPresenter.setView(this);
        // Called last, after the presenter holds both the view model and this view.
        mJournalGraphsConfigPresenter.loadDisableAndEnable();
    }

    @Override
    protected void setActivityGraph() {
        getComponent(MainComponent.class).inject(this);
    }

    @Override
    protected void configureViews() {
        mJournalGraphsConfigAdapter = new JournalGraphsConfigAdapter(this, this);
        // The callback gets the adapter for move events and this fragment, so
        // onItemMoveActionFinished fires when a drag ends.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mJournalGraphsConfigAdapter, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mJournalGraphsConfigAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    public void renderConfigsList(List<ChartConfigPojo> chartConfigsList) {
        mJournalGraphsConfigAdapter.addItems(chartConfigsList);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onItemMoveActionFinished(int newPosition) {

        // newPosition is ignored: the adapter's whole current list is sent, so the presenter sees
        // every item in its new order.
        mJournalGraphsConfigPresenter.updateChartPosition(mJournalGraphsConfigAdapter.getItems());
    }

    @Override
    public void stateChange(ChartConfigPojo chartConfigPojo) {
        mJournalGraphsConfigPresenter.changeGraphVisibilityState(chartConfigPojo);
    }

    @OnClick(R.id.close_view)
    public void closeViewClick() {
        mJournalPresenter.closeGraphsConfig();
    }
}
