/*
 * Hosts the journal screen and swaps its child panes: a calendar (plus a detail pane on tablets),
 * a graphs pane, and a graphs-config panel that slides over a mesh view. The injected
 * JournalPresenter drives it through the JournalContract.View methods. Two activity-scoped view
 * models carry the shared state: JournalViewModel's initialDay, and JournalGraphsViewModel's
 * config-visible flag and change triggers. Setup runs in onActivityCreated, after onCreate has
 * fetched the view models and onCreateView has bound the mesh. Graph refreshes are signalled by
 * flipping Boolean trigger LiveData values rather than by passing data.
 */
package com.quamelia.coreapp.appmodules.journal.mainsection.view;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.journal.journalcalendar.view.JournalCalendarFragment;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.view.JournalGraphsConfigFragment;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.view.JournalGraphsFragment;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.view.JournalGraphsViewModel;
import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.JournalWorkoutDetailFragment;
import com.quamelia.coreapp.appmodules.journal.mainsection.JournalContract;
import com.quamelia.coreapp.appmodules.journal.mainsection.presenter.JournalPresenter;
import com.quamelia.coreapp.dependencyinjection.components.MainComponent;

import javax.inject.Inject;

public class JournalFragment extends BaseSupportFragment implements JournalContract.View {

    @Inject
    JournalPresenter mJournalPresenter;

    /**
     * Bound in onCreateView and null before that, which setPopUpMeshVisibility checks for.
     */
    @BindView(R.id.graphs_config_mesh)
    View mGraphsConfigMesh;

    private JournalViewModel mJournalViewModel;
    private JournalGraphsViewModel mJournalGraphsViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so other fragments of the same activity share these instances
        // and their state.
        mJournalViewModel = ViewModelProviders.of(getActivity()).get(JournalViewModel.class);
        mJournalGraphsViewModel = ViewModelProviders.of(getActivity()).get(JournalGraphsViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_journal, container, false);
        ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        mJournalPresenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mJournalPresenter.onStop();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setActivityGraph();
    }

    @Override
    public void onResume() {
        super.onResume();
        mJournalPresenter.onResume();
        // Re-syncs the mesh with the config fragment and the flag each time the screen resumes.
        setPopUpMeshVisibility();
    }

    @Override
    protected void configureViews() {
    }

    @Override
    protected void setActivityGraph() {
        // Injection must come before the presenter calls below, since mJournalPresenter is null
        // until then. setJournalViewModel writes initialDay before observe runs, and LiveData
        // delivers that latest value once the fragment is started, so the observer fires on first
        // start.
        getComponent(MainComponent.class).inject(this);
        mJournalPresenter.setView(this);
        mJournalPresenter.setJournalViewModel(mJournalViewModel);
        // The fragment is the lifecycle owner, so this observer is removed when the fragment is
        // destroyed.
        mJournalViewModel.initialDay.observe(this, mInitialDayObserver);
    }

    @Override
    public void showJournalGraphFragment() {
        // Switching to graphs always dismisses the config overlay: the mesh is hidden and the flag
        // is cleared.
        mGraphsConfigMesh.setVisibility(View.GONE);
        mJournalGraphsViewModel.setGraphsConfigVisible(false);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // The calendar panes are found by container id and the graphs and config panes by the tags
        // they were added with. These tags must match the ones used in the add calls.
        Fragment calendarFragment = fragmentManager.findFragmentById(R.id.calendar_fragment);
        Fragment calendarDetailFragment = fragmentManager.findFragmentById(R.id.calendar_detail);
        Fragment graphsFragment = fragmentManager.findFragmentByTag("GRAPHS_FRAGMENT");
        Fragment graphsConfigFragment = fragmentManager.findFragmentByTag("JournalGraphsConfigFragment");

        if (graphsConfigFragment != null) {
            fragmentTransaction.hide(graphsConfigFragment);
        }

        if (graphsFragment == null) {
            graphsFragment = new JournalGraphsFragment();
        }

        if (calendarFragment != null) {
            fragmentTransaction.hide(calendarFragment);
        }

        if (calendarDetailFragment != null) {
            fragmentTransaction.hide(calendarDetailFragment);
        }

        // An added but hidden pane is shown again and an unadded one is added. An already visible
        // pane leaves the transaction with hides only.
        if (graphsFragment.isAdded() && !graphsFragment.isVisible()) {
            fragmentTransaction.show(graphsFragment);
        } else if (!graphsFragment.isAdded()) {
            fragmentTransaction.add(R.id.journal_graphs_container, graphsFragment, "GRAPHS_FRAGMENT");
        }
        fragmentTransaction.commit();
    }

    @Override
    public void showJournalCalendarFragment() {
        mGraphsConfigMesh.setVisibility(View.GONE);
        mJournalGraphsViewModel.setGraphsConfigVisible(false);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        Fragment calendarFragment = fragmentManager.findFragmentById(R.id.calendar_fragment);
        Fragment calendarDetailFragment = fragmentManager.findFragmentById(R.id.calendar_detail);
        Fragment graphsFragment = fragmentManager.findFragmentByTag("GRAPHS_FRAGMENT");
        Fragment graphsConfigFragment = fragmentManager.findFragmentByTag("JournalGraphsConfigFragment");

        if (graphsFragment != null) {
            fragmentTransaction.hide(graphsFragment);
        }

        if (graphsConfigFragment != null) {
            fragmentTransaction.hide(graphsConfigFragment);
        }

        if (calendarFragment == null) {
            calendarFragment = new JournalCalendarFragment();
        }

        // The detail pane exists only when the base fragment's mIsTablet is true; otherwise it is
        // neither created nor shown here.
        if (calendarDetailFragment == null && mIsTablet) {
            calendarDetailFragment = new JournalWorkoutDetailFragment();
        }

        if (calendarFragment.isAdded() && !calendarFragment.isVisible()) {
            fragmentTransaction.show(calendarFragment);
        } else if (!calendarFragment.isAdded()) {
            fragmentTransaction.add(R.id.calendar_fragment, calendarFragment);
        }

        if (mIsTablet && calendarDetailFragment != null && calendarDetailFragment.isAdded() && !calendarDetailFragment.isVisible()) {
            fragmentTransaction.show(calendarDetailFragment);
        } else if (mIsTablet && calendarDetailFragment != null && !calendarDetailFragment.isAdded()) {
            fragmentTransaction.add(R.id.calendar_detail, calendarDetailFragment);
        }
        fragmentTransaction.commit();
    }

    @Override
    public void showJournalGraphsConfigFragment() {
        // The flag is set first, so isGraphsConfigVisible reports true as soon as this method
        // returns.
        mJournalGraphsViewModel.setGraphsConfigVisible(true);
        mGraphsConfigMesh.setVisibility(View.VISIBLE);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        Fragment graphsConfigFragment = fragmentManager.findFragmentByTag("JournalGraphsConfigFragment");

        // Custom animations apply only to operations added after this call, so it must come before
        // show or add.
        fragmentTransaction.setCustomAnimations(R.anim.anim_slide_up, R.anim.anim_slide_down);

        if (graphsConfigFragment == null) {
            graphsConfigFragment = new JournalGraphsConfigFragment();
        }

        if (graphsConfigFragment.isAdded() && !graphsConfigFragment.isVisible()) {
            fragmentTransaction.show(graphsConfigFragment);
        } else if (!graphsConfigFragment.isAdded() && !graphsConfigFragment.isVisible()) {
            fragmentTransaction.add(R.id.journal_graphs_config_container, graphsConfigFragment, "JournalGraphsConfigFragment");
        }
        // Recorded under this name so the transaction can be reversed by popping the back stack.
        fragmentTransaction.addToBackStack("JournalGraphsConfigFragment");
        fragmentTransaction.commit();
    }

    @Override
    public void closeGraphsConfig() {
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment graphsConfigFragment = fragmentManager.findFragmentByTag("JournalGraphsConfigFragment");
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.setCustomAnimations(R.anim.anim_slide_up, R.anim.anim_slide_down);

        // Hides rather than removes, so the next show reuses the same instance and its state.
        if (graphsConfigFragment != null) {
            transaction.hide(graphsConfigFragment);
        }
        transaction.commit();
        mGraphsConfigMesh.setVisibility(View.GONE);
        mJournalGraphsViewModel.setGraphsConfigVisible(false);
    }

    @Override
    public boolean isGraphsConfigVisible() {
        return mJournalGraphsViewModel.isGraphsConfigVisible();
    }

    private void setPopUpMeshVisibility() {
        // Parsed as (config fragment exists && flag) || mesh is null, and with no mesh bound the
        // inner check makes this a no-op. Example: with the fragment present and the flag true,
        // the mesh is shown. With the fragment absent and the flag true, the mesh is hidden and
        // the flag is reset to false.
        if ((getCurrentFragmentInstance() != null) && mJournalGraphsViewModel.isGraphsConfigVisible() || mGraphsConfigMesh == null) {
            if (mGraphsConfigMesh != null) {
                mGraphsConfigMesh.setVisibility(View.VISIBLE);
            }
        } else {
            mGraphsConfigMesh.setVisibility(View.GONE);
            mJournalGraphsViewModel.setGraphsConfigVisible(false);

        }
    }

    private Fragment getCurrentFragmentInstance() {
        FragmentManager fragmentManager = getChildFragmentManager();
        return fragmentManager.findFragmentByTag("JournalGraphsConfigFragment");
    }

    /**
     * Flips the graphs initial-day trigger on each initial-day change. Null becomes true, then it
     * alternates true, false, true, so each change posts a new value for the graph observers.
     */
    private final Observer<Integer> mInitialDayObserver = new Observer<Integer>() {
        @Override
        public void onChanged(@Nullable Integer initial) {
            // isAdded skips calls made while the fragment is not added.
            if (isAdded()) {
                mJournalGraphsViewModel.getGraphsInitialDayChangesTrigger().setValue(mJournalGraphsViewModel.getGraphsInitialDayChangesTrigger().getValue() == null
                        || !mJournalGraphsViewModel.getGraphsInitialDayChangesTrigger().getValue());
            }
        }
    };

    @Override
    public void notifySyncSuccess() {
        // Same toggle for the general graphs trigger: a null value starts it at true, and each
        // later sync inverts it.
        if (mJournalGraphsViewModel.getGraphsChangesTrigger().getValue() == null) {
            mJournalGraphsViewModel.getGraphsChangesTrigger().setValue(true);
        } else {
            mJournalGraphsViewModel.getGraphsChangesTrigger().setValue(!mJournalGraphsViewModel.getGraphsChangesTrigger().getValue());
        }
    }
}
