/*
 * Shows the achievements-and-goals container either inline or as a pop-up, and hosts an
 * AchievementsListFragment inside it. The pop-up flag goes from newInstance through the argument
 * bundle into mIsPopUp in onCreate, and configureViews passes it on to the child list. Order
 * matters: onCreateView binds views and builds the child before onActivityCreated injects
 * mHomePresenter, so the click handlers need the activity to be created first. Both handlers read
 * the activity-scoped AchievementsAndGoalsViewModel, whose row list the child list fragment also
 * observes.
 */
package com.quamelia.coreapp.appmodules.home.achievements.view;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.home.achievements.viewmodel.AchievementsAndGoalsViewModel;
import com.quamelia.coreapp.appmodules.home.mainsection.presenter.HomePresenter;
import com.quamelia.coreapp.dependencyinjection.components.MainComponent;

import javax.inject.Inject;

/**
 * This class is to show the achievements and goals container, either inline or as a pop up.
 */
public class AchievementsFragment extends BaseSupportFragment {
    public static final String TAG = "AchievementsFragment";

    //Bundle key
    public static final String IS_POP_UP = "IS_POP_UP";

    @BindView(R.id.show_pop_up_icon)
    ImageView mImageViewShowPopUp;

    @Inject
    HomePresenter mHomePresenter;

    private boolean mIsPopUp;

    /**
     * Create new instance.
     *
     * @param isPopUp whether the fragment is shown as a pop up
     * @return the new fragment
     */
    public static AchievementsFragment newInstance(boolean isPopUp) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_POP_UP, isPopUp);
        AchievementsFragment fragment = new AchievementsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Read the arguments
        if (getArguments() != null) {
            // Defaults to false when the key is missing, and mIsPopUp also stays false with no
            // arguments at all, which gives the inline mode.
            mIsPopUp = getArguments().getBoolean(IS_POP_UP, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_achievements, container, false);
        // Binding must come before configureViews, which sets the close drawable on the bound
        // mImageViewShowPopUp.
        ButterKnife.bind(this, root);
        configureViews();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.parent_container)
    public void parenContainerClick() {
        // Activity scope returns the same ViewModel instance the child list fragment hands to its
        // presenter, so this check sees the loaded rows.
        AchievementsAndGoalsViewModel viewModel = ViewModelProviders.of(getActivity()).get(AchievementsAndGoalsViewModel.class);
        // The pop-up opens only if there is at least one row. A null value or an empty list means
        // the tap does nothing.
        if (viewModel.recyclerViewValue.getValue() != null && viewModel.recyclerViewValue.getValue().size() > 0) {
            mHomePresenter.showAwardAndGoalsPopUp();
        }
    }

    @OnClick(R.id.show_pop_up_icon)
    public void showAwardsAndGoalsPopUpClick() {
        AchievementsAndGoalsViewModel viewModel = ViewModelProviders.of(getActivity()).get(AchievementsAndGoalsViewModel.class);
        // In pop-up mode configureViews has given this icon the close drawable, so a tap closes
        // the pop-up. Inline, it opens the pop-up under the same non-empty-list rule as the
        // container tap.
        if (mIsPopUp) {
            mHomePresenter.closeChildFragment();
        } else if (viewModel.recyclerViewValue.getValue() != null && viewModel.recyclerViewValue.getValue().size() > 0) {
            mHomePresenter.showAwardAndGoalsPopUp();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setActivityGraph();
    }

    @Override
    protected void setActivityGraph() {
        // Field injection happens here, after onCreateView, so mHomePresenter is null until the
        // activity is created.
        getComponent(MainComponent.class).inject(this);
    }

    @Override
    protected void configureViews() {
        if (mIsPopUp) {
            mImageViewShowPopUp.setImageResource(R.drawable.ic_close);
        }
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // replace swaps out any fragment already in the container rather than stacking a second
        // list. The child gets the same pop-up flag, which decides its tablet loading and how it
        // handles an empty list.
        fragmentTransaction.replace(R.id.list_awards_goals_fragment, AchievementsListFragment.newInstance(mIsPopUp));
        fragmentTransaction.commit();
    }
}
