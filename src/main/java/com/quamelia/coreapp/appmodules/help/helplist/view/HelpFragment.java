/*
 * Shows five fixed help rows, sends a tap on a row to the presenter and, on tablets, highlights
 * the tapped row. onCreateView binds the rows. The bound click handler itemClick then calls
 * showSelectedOption, which asks the presenter to open the matching topic, and
 * showSelectedOptionUI, which clears every row's background and colours the chosen one. The
 * presenter is shared state: setPresenter must run before onActivityCreated, which asks the
 * presenter to load the selected position, and before any tap. showHelpDetail starts
 * HelpDetailActivity with the resource id it is given.
 */
package com.quamelia.coreapp.appmodules.help.helplist.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.help.helpdetail.view.HelpDetailActivity;
import com.quamelia.coreapp.appmodules.help.helplist.HelpContract;

public class HelpFragment extends Fragment implements HelpContract.View {

    @BindView(R.id.cant_connect_m5_layout)
    LinearLayout mCantConnectM5Layout;

    @BindView(R.id.cant_connect_m7_layout)
    LinearLayout mCantConnectM7Layout;

    @BindView(R.id.cant_sync_m5_layout)
    LinearLayout mCantSyncM5Layout;

    @BindView(R.id.cant_sync_m7_layout)
    LinearLayout mCantSYNCM7Layout;

    @BindView(R.id.feel_better_layout)
    LinearLayout mFeelBetterLayout;

    /**
     * Set only through setPresenter and null until then. If it was never set, onActivityCreated
     * and every row tap throw NullPointerException.
     */
    private HelpContract.Presenter presenter;

    /**
     * Creates the fragment with no arguments, so the caller still has to supply the presenter with
     * setPresenter.
     */
    public static HelpFragment newInstance(){
        return new HelpFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_help, container, false);

        // Fills the five row fields and attaches their click listeners. The fields are null before
        // this call, so restoreItemsBackgroundColor must not run earlier.
        ButterKnife.bind(this, rootView);

        return rootView;
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the row fields are already bound if the presenter calls back
        // into this view while it loads the selection.
        presenter.loadSelectedPosition();
    }

    public void setPresenter(HelpContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void showHelpDetail(int htmlResource) {
        Intent helpDetail = new Intent(getContext(), HelpDetailActivity.class);
        // The receiving activity has to look up this exact key, EXTRA_HELP_TYPE, to find the int
        // resource id.
        helpDetail.putExtra("EXTRA_HELP_TYPE", htmlResource);
        startActivity(helpDetail);
    }


    @OnClick({R.id.cant_connect_m5_layout, R.id.cant_connect_m7_layout, R.id.cant_sync_m5_layout, R.id.cant_sync_m7_layout, R.id.feel_better_layout})
    public void itemClick(View view) {
        // The action comes first and the highlight second, and both switch on the clicked view's
        // id. An id outside the five cases does nothing in either call.
        showSelectedOption(view.getId());
        showSelectedOptionUI(view.getId());
    }

    public void showSelectedOption(int viewId) {

        // Clearing here as well as in showSelectedOptionUI means that calling this method on its
        // own also leaves no row highlighted on tablets.
        restoreItemsBackgroundColor();

        switch (viewId) {
            case R.id.cant_connect_m5_layout:
                presenter.openCantConnectToMaxTrainerM5();
                break;
            case R.id.cant_connect_m7_layout:
                presenter.openCantConnectToMaxTrainerM7();
                break;
            case R.id.cant_sync_m5_layout:
                presenter.openCantSyncWithMaxTrainerM5();
                break;
            case R.id.cant_sync_m7_layout:
                presenter.openCantSyncWithMaxTrainerM7();
                break;
            case R.id.feel_better_layout:
                presenter.openFeelBetter();
                break;
            default:
                break;
        }
    }

    public void showSelectedOptionUI(int viewId){

        // Every row goes back to transparent first, so at most one row ever shows the selected
        // colour. For example, tapping feel_better after cant_sync_m5 leaves only the feel_better
        // row coloured.
        restoreItemsBackgroundColor();

        switch (viewId){
            case R.id.cant_connect_m5_layout:
                setSelectedViewBackgroundColor(mCantConnectM5Layout);
                break;
            case R.id.cant_connect_m7_layout:
                setSelectedViewBackgroundColor(mCantConnectM7Layout);
                break;
            case R.id.cant_sync_m5_layout:
                setSelectedViewBackgroundColor(mCantSyncM5Layout);
                break;
            case R.id.cant_sync_m7_layout:
                setSelectedViewBackgroundColor(mCantSYNCM7Layout);
                break;
            case R.id.feel_better_layout:
                setSelectedViewBackgroundColor(mFeelBetterLayout);
                break;
            default:
                break;
        }
    }

    private void setSelectedViewBackgroundColor(View view)
    {
        // The is_tablet boolean resource gates the highlight. When it is false, this method and
        // restoreItemsBackgroundColor change nothing.
        if(getResources().getBoolean(R.bool.is_tablet)){
            view.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.help_selected_option_background_color));
        }
    }

    /**
     * On tablets only, resets all five rows to transparent. It dereferences the bound fields, so
     * it throws if it is called before onCreateView binds them.
     */
    public void restoreItemsBackgroundColor(){
        if(getResources().getBoolean(R.bool.is_tablet)){
            mCantConnectM5Layout.setBackgroundColor(ContextCompat.getColor(getContext(),android.R.color.transparent));
            mCantConnectM7Layout.setBackgroundColor(ContextCompat.getColor(getContext(),android.R.color.transparent));
            mCantSyncM5Layout.setBackgroundColor(ContextCompat.getColor(getContext(),android.R.color.transparent));
            mCantSYNCM7Layout.setBackgroundColor(ContextCompat.getColor(getContext(),android.R.color.transparent));
            mFeelBetterLayout.setBackgroundColor(ContextCompat.getColor(getContext(),android.R.color.transparent));
        }
    }
}
