/*
 * Shows the records rows in a vertical RecyclerView and serves as the view side of
 * RecordsPresenter. onCreateView inflates the layout and attaches an empty adapter.
 * onActivityCreated injects the presenter and hands it this view. Each onResume asks the presenter
 * for rows, which come back through loadRecycleViewItems and go into the adapter along with the
 * pop-up flag read from the arguments.
 */
package com.quamelia.coreapp.appmodules.home.records.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.home.records.RecordsContract;
import com.quamelia.coreapp.appmodules.home.records.adapter.RecordRowItem;
import com.quamelia.coreapp.appmodules.home.records.adapter.RecordsAdapter;
import com.quamelia.coreapp.appmodules.home.records.presenter.RecordsPresenter;
import com.quamelia.coreapp.dependencyinjection.components.MainComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeRecordsListFragment extends BaseSupportFragment implements RecordsContract.View {


    /**
     * Argument key written by newInstance and read back in onCreate.
     */
    public static final String IS_POP_UP = "IS_POP_UP";
    /**
     * Stays false when there are no arguments or the key is absent; it is passed to the adapter
     * with every row update.
     */
    private boolean mIsPopUp;

    @BindView(R.id.records_fragment_list)
    RecyclerView mRecyclerViewRecords;

    RecordsAdapter mAdapter;

    @Inject
    RecordsPresenter mPresenter;

    public static HomeRecordsListFragment newInstance(boolean isPopUp) {
        Bundle args = new Bundle();
        args.putBoolean(IS_POP_UP,isPopUp);
        HomeRecordsListFragment fragment = new HomeRecordsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mIsPopUp = getArguments().getBoolean(IS_POP_UP, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_records_list, container, false);
        ButterKnife.bind(this, rootView);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(rootView.getContext());
        mRecyclerViewRecords.setLayoutManager(layoutManager);
        // Tells RecyclerView that changes to the list content do not change its own size.
        mRecyclerViewRecords.setHasFixedSize(true);

        // Starts empty so the list already has an adapter before the presenter's first result
        // arrives.
        mAdapter = new RecordsAdapter(new ArrayList<RecordRowItem>());
        mRecyclerViewRecords.setAdapter(mAdapter);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection and setView run here, which comes before onResume. As a result mPresenter and
        // its view are both set when onResume first calls loadRecycleViewItems.
        setActivityGraph();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows are reloaded on every resume, and only then does the presenter start listening for
        // sync events.
        mPresenter.loadRecycleViewItems();
        mPresenter.onResume();
    }

    @Override
    public void onPause() {
        // Unregistering before super.onPause means no sync notification can start a reload once
        // pausing has begun.
        mPresenter.onPause();
        super.onPause();
    }

    @Override
    protected void setActivityGraph() {
        getComponent(MainComponent.class).inject(this);
        mPresenter.setView(this);
    }

    @Override
    protected void configureViews() {}

    @Override
    public void loadRecycleViewItems(List<RecordRowItem> rows) {
        // Replaces the adapter's content and passes the pop-up flag along with the rows.
        mAdapter.setItems(rows, mIsPopUp);
    }
}
