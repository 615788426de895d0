/*
 * Shows a pop-up screen with two swipeable tabs: an achievements-and-goals list and a records
 * list, held in a ViewPager that is linked to a TabLayout. onCreateView binds the views and builds
 * the tabs straight away. The HomePresenter is only injected later, in onActivityCreated. The
 * close icon hands control back to that presenter, so a click can reach the presenter only once
 * injection has run. Each tab uses an inflated custom view that repeats the tab's title, and only
 * the first tab keeps its divider.
 */
package com.quamelia.coreapp.appmodules.home.mainsection.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.home.achievements.view.AchievementsListFragment;
import com.quamelia.coreapp.appmodules.home.mainsection.presenter.HomePresenter;
import com.quamelia.coreapp.appmodules.home.records.view.HomeRecordsListFragment;
import com.quamelia.coreapp.dependencyinjection.components.MainComponent;

import javax.inject.Inject;

public class AchievementsAndRecordsFragment extends BaseSupportFragment{

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    /**
     * Both titles are read from string resources in configureViews, then stored in pager order in
     * tabTitles.
     */
    String awardsAndGoalsTitle;
    String recordsTitle;
    /**
     * Pager.getPageTitle indexes this array by page position, so it must be filled before the
     * adapter is attached.
     */
    String[] tabTitles;

    @Inject
    HomePresenter mHomePresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_achievements_and_records, container, false);
        ButterKnife.bind(this, rootView);
        // configureViews runs before injection and touches only resources and bound views, never
        // mHomePresenter.
        configureViews();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setActivityGraph();
    }

    @OnClick(R.id.ic_close)
    public void icCloseClick(){
        // mHomePresenter is null until setActivityGraph has run in onActivityCreated.
        mHomePresenter.closeChildFragment();
    }

    @Override
    protected void setActivityGraph() {
        getComponent(MainComponent.class).inject(this);
    }

    @Override
    protected void configureViews() {
        awardsAndGoalsTitle = getString(R.string.home_awards_goals_text);
        recordsTitle = getString(R.string.records);

        tabTitles = new String[] {awardsAndGoalsTitle, recordsTitle};

        // Uses the child fragment manager so the two tab pages are nested under this fragment and
        // are removed along with it.
        mViewPager.setAdapter(new Pager(getChildFragmentManager()));

        // setupWithViewPager builds one tab per adapter page and titles each one from
        // getPageTitle, so the loop below sees two tabs.
        mTabLayout.setupWithViewPager(mViewPager);

        for (int i = 0; i < mTabLayout.getTabCount(); i++) {

            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            // The ViewPager is passed only for layout parameters; attachToRoot is false, so the
            // tab itself attaches the view in setTabCustomView.
            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.achievements_tab_item_layout, mViewPager, false);
            setTabCustomView(tab, relativeLayout);
            goneDivider(i, relativeLayout);
        }

    }

    /**
     * Position 0 keeps its divider; positions 1 and up hide it, so with two tabs only the first
     * shows a divider.
     */
    private void goneDivider(int position, RelativeLayout relativeLayout){
        if(position > 0)
            relativeLayout.findViewById(R.id.divider).setVisibility(View.GONE);
    }

    private void setTabCustomView(TabLayout.Tab tab, RelativeLayout customView){
        // getTabAt returns null for an index out of range, and that case is skipped; otherwise the
        // tab's title is copied into the custom view before the view replaces the default tab
        // look.
        if(tab != null){
            ((TextView)customView.findViewById(R.id.tab_title)).setText(tab.getText());
            tab.setCustomView(customView);
        }
    }

    private class Pager extends FragmentStatePagerAdapter {

        Pager(FragmentManager fm){ super(fm); }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Both pages are built with false as their argument; any position other than 0 or 1
            // yields null, which getCount keeps out of reach.
            switch(position){
                case 0:
                    return AchievementsListFragment.newInstance(false);
                case 1:
                    return HomeRecordsListFragment.newInstance(false);
                default:
                    return null;
            }
        }

        @Override
        public int getCount() { return 2; }
    }


}
