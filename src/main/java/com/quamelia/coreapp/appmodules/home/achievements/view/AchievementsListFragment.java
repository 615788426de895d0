/*
 * Shows the achievements-and-goals rows in a RecyclerView, with an empty-state text, both inline
 * and inside the pop-up. Rows do not go straight from the presenter to the view. setActivityGraph
 * hands the activity-scoped AchievementsAndGoalsViewModel to AchievementsListPresenter and
 * observes its recyclerViewValue, so each change to that shared value reaches renderList and the
 * empty-state check. In pop-up mode on a tablet, an empty list closes the pop-up through
 * HomePresenter instead of showing the empty text. The adapter exists before the observer is
 * registered, because onCreateView runs before onActivityCreated.
 */
package com.quamelia.coreapp.appmodules.home.achievements.view;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.home.achievements.HomeAchievementsContract;
import com.quamelia.coreapp.appmodules.home.achievements.adapter.AchievementsAwardGoalsAdapter;
import com.quamelia.coreapp.appmodules.home.achievements.adapter.RowItem;
import com.quamelia.coreapp.appmodules.home.achievements.presenter.AchievementsListPresenter;
import com.quamelia.coreapp.appmodules.home.achievements.viewmodel.AchievementsAndGoalsViewModel;
import com.quamelia.coreapp.appmodules.home.mainsection.presenter.HomePresenter;
import com.quamelia.coreapp.dependencyinjection.components.MainComponent;

import java.util.List;

import javax.inject.Inject;

/**
 * This class is responsible for showing achievements and goals data.
 */
public class AchievementsListFragment extends BaseSupportFragment implements HomeAchievementsContract.View {

    //Bundle key
    public static final String IS_POP_UP = "IS_POP_UP";

    @BindView(R.id.achievements_recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    AchievementsListPresenter mAchievementsListPresenter;

    @Inject
    HomePresenter mHomePresenter;

    @BindView(R.id.empty_state_text_view)
    TextView mEmptyStateTextView;

    /**
     * Created in onCreateView and written by renderList, so it is null until the view exists.
     */
    AchievementsAwardGoalsAdapter mAdapter;

    private boolean mIsPopUp;

    /**
     * Create new instance
     *
     * @param isPopUp whether the list is shown in a pop up
     * @return the new fragment
     */
    public static AchievementsListFragment newInstance(boolean isPopUp) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_POP_UP, isPopUp);
        AchievementsListFragment fragment = new AchievementsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Read the arguments
        if (getArguments() != null) {
            mIsPopUp = getArguments().getBoolean(IS_POP_UP, false);
        }
    }

    @Override
    protected void configureViews() {
        //No action to perform
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home_achievements_list, container, false);
        ButterKnife.bind(this, root);
        //Setting up recycler view
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new AchievementsAwardGoalsAdapter();
        mRecyclerView.setAdapter(mAdapter);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        //Data is not loaded here when shown as a pop up on tablet
        if (!mIsPopUp || !mIsTablet) {
            mAchievementsListPresenter.loadAwardsAndAchievements();
        }
        // Runs on every resume, whatever the load decision above.
        mAchievementsListPresenter.onResume();
    }

    @Override
    public void onPause() {
        mAchievementsListPresenter.onPause();
        super.onPause();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setActivityGraph();
    }

    @Override
    protected void setActivityGraph() {
        getComponent(MainComponent.class).inject(this);
        // Same activity-scoped instance the parent AchievementsFragment reads in its click checks.
        AchievementsAndGoalsViewModel viewModel = ViewModelProviders.of(getActivity()).get(AchievementsAndGoalsViewModel.class);
        mAchievementsListPresenter.setAchievementsAndGoalsViewModel(viewModel);
        // Removes observers registered earlier with this fragment as owner. Otherwise a repeated
        // onActivityCreated would attach a second observer and render each change twice.
        viewModel.recyclerViewValue.removeObservers(this);
        viewModel.recyclerViewValue.observe(this, new Observer<List<RowItem>>() {
            @Override
            public void onChanged(@Nullable List<RowItem> rowItemList) {
                renderList(rowItemList);
                // The empty text is hidden first and shown again only for a null or empty list, so
                // a non-empty update clears an earlier empty state.
                mEmptyStateTextView.setVisibility(View.GONE);
                if (rowItemList == null || rowItemList.size() == 0) {
                    showEmptyState();
                }
            }
        });
    }

    /**
     * Renders list
     *
     * @param awardsList the rows to show
     */
    @Override
    public void renderList(List<RowItem> awardsList) {
        // Example: a pop-up on a tablet with 0 rows closes the pop-up and leaves the adapter
        // untouched. A pop-up on a phone with 0 rows, or any inline list, goes to the adapter
        // together with the pop-up flag.
        if (mIsPopUp) {
            if (awardsList.size() == 0 && mIsTablet) {
                mHomePresenter.closeChildFragment();
            } else {
                mAdapter.setDataList(awardsList, mIsPopUp);
            }
        } else {
            mAdapter.setDataList(awardsList, mIsPopUp);
        }
    }

    //Show empty state text
    @Override
    public void showEmptyState() {
        // Same tablet pop-up rule as renderList: in that case no empty text is shown and the
        // pop-up is closed.
        if (mIsPopUp && mIsTablet) {
            mHomePresenter.closeChildFragment();
        } else {
            mEmptyStateTextView.setVisibility(View.VISIBLE);
        }
    }

}
