/*
 * Pager screen for help pages that carries out the presenter's view calls. It inflates a
 * CustomViewPager with paging turned off and registers itself for page changes. It injects itself
 * in onActivityCreated and then forces a load of the current topic. Moves forward and back go
 * through setCurrentItem, and each selected page index goes back to the presenter.
 */
package com.quamelia.coreapp.appmodules.help.helpdetail.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.help.adapter.MaxHelpFragmentStatePagerAdapter;
import com.quamelia.coreapp.appmodules.help.helpdetail.HelpDetailContract;
import com.quamelia.coreapp.dependencyinjection.components.HelpComponent;
import com.quamelia.coreapp.util.ActivityUtils;
import com.quamelia.coreapp.util.CustomViewPager;

import javax.inject.Inject;

public class HelpDetailFragment extends BaseSupportFragment implements HelpDetailContract.View,
        ViewPager.OnPageChangeListener {

    @Inject
    HelpDetailContract.Presenter presenter;

    /**
     * Set in onCreateView; every view method below assumes the view exists.
     */
    private CustomViewPager mPager;
    private PagerAdapter mPagerAdapter;

    /**
     * Public static constructor that creates fragment.
     */
    public static HelpDetailFragment newInstance() {
        return new HelpDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help_detail, container, false);
        mPager = (CustomViewPager) view.findViewById(R.id.pager);
        // Paging is turned off here, and the methods below change pages through setCurrentItem.
        mPager.setPagingEnabled(false);
        // Registering this fragment sends each selected index to onPageSelected and so to the
        // presenter.
        mPager.addOnPageChangeListener(this);

        return view;
    }

    @Override
    protected void setActivityGraph() {
        getComponent(HelpComponent.class).inject(this);
    }

    @Override
    protected void configureViews() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is null until this injection runs, so the load must come after it.
        setActivityGraph();
        // Forces a fresh adapter for the presenter's current topic.
        presenter.loadHelpView(true);
    }

    @Override
    public void setViewPagerAdapter(MaxHelpFragmentStatePagerAdapter adapter) {
        // Installing a new adapter replaces the whole page set shown by the pager.
        mPagerAdapter = adapter;
        mPager.setAdapter(mPagerAdapter);
    }

    @Override
    public void showNextPage() {
        // Uses the adapter's page count; getAdapter is not null once a load has set an adapter.
        if (mPager.getCurrentItem() < mPager.getAdapter().getCount()) {
            mPager.setCurrentItem(mPager.getCurrentItem() + 1);
        }
    }

    @Override
    public void showPrevPage() {
        if (mPager.getCurrentItem() > 0) {
            mPager.setCurrentItem(mPager.getCurrentItem() - 1);
        } else {
            //Page goes back when on the first page
            goBack();
        }
    }

    public void goBack() {
        // On tablets the screen returns to the default topic rather than closing the activity.
        if (ActivityUtils.isTablet(getContext())) {
            presenter.loadDefaultFragment(true);
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void setViewPagerPosition(int position) {
        mPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //no-op
    }

    @Override
    public void onPageSelected(int position) {
        // Events that come before onActivityCreated injects the presenter are ignored.
        if (presenter != null) {
            presenter.updatePagePosition(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //no-op
    }
}
