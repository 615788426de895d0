/*
 * Hosts the records list as a child fragment and turns taps into pop-up navigation through
 * HomePresenter. The IS_POP_UP argument picks one of two roles. Inline, a tap on the container or
 * the icon asks to open the pop-up. As the pop-up, the icon shows a close image and closes the
 * child fragment. configureViews runs from onCreateView and passes the flag down to
 * HomeRecordsListFragment.
 */
package com.quamelia.coreapp.appmodules.home.records.view;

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
import com.quamelia.coreapp.appmodules.home.mainsection.presenter.HomePresenter;
import com.quamelia.coreapp.dependencyinjection.components.MainComponent;

import javax.inject.Inject;

public class RecordsFragment extends BaseSupportFragment {


    public static final String TAG = "RecordsFragment";
    public static final String IS_POP_UP = "IS_POP_UP";

    @BindView(R.id.show_pop_up_icon) ImageView mImageViewShowPopUp;

    /**
     * Read once in onCreate; it is false when no arguments were set.
     */
    private boolean mIsPopUp;

    @Inject
    HomePresenter mHomePresenter;

    public static RecordsFragment newInstance(boolean isPopUp) {
        RecordsFragment fragment = new RecordsFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_POP_UP, isPopUp);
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
        View rootView = inflater.inflate(R.layout.fragment_records, container, false);
        ButterKnife.bind(this, rootView);

        // Depends on mIsPopUp from onCreate and on the icon bound by the line above, so it must
        // follow both.
        configureViews();

        return rootView;
    }

    /**
     * In pop-up mode a container tap does nothing, and only the icon closes the pop-up.
     */
    @OnClick(R.id.parent_container)
    public void parenContainerClick(){
        if(!mIsPopUp) {
            mHomePresenter.showRecordsPopUp();
        }
    }

    /**
     * The icon toggles: in pop-up mode it closes the child fragment, and inline it opens the
     * pop-up.
     */
    @OnClick({R.id.show_pop_up_icon})
    public void showAwardsAndGoalsPopUpClick(){
        if(mIsPopUp) {
            mHomePresenter.closeChildFragment();
        } else {
            mHomePresenter.showRecordsPopUp();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mHomePresenter stays null until this injection runs, and the two click handlers are its
        // only readers.
        setActivityGraph();
    }

    @Override
    protected void setActivityGraph() {
        getComponent(MainComponent.class).inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void configureViews() {
        if(mIsPopUp) {
            mImageViewShowPopUp.setImageResource(R.drawable.ic_close);
        }

        // replace swaps out any list already in the container, so recreating the view does not
        // stack a second list fragment.
        FragmentTransaction fmtr = getChildFragmentManager().beginTransaction();
        fmtr.replace(R.id.list_awards_goals_fragment, HomeRecordsListFragment.newInstance(mIsPopUp));
        fmtr.commit();
    }
}
