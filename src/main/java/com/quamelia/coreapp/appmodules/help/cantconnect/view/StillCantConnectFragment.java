/*
 * Shows the last can't-connect help page and wires its close, email and connect-now cards. Once
 * the activity exists, the fragment injects itself from the help component and hands itself to the
 * can't-connect presenter. It then asks the presenter to check device status, which can call back
 * disableConnectButton. Clicks go to the help-detail presenter, to the can't-connect presenter or
 * to the connection wizard.
 */
package com.quamelia.coreapp.appmodules.help.cantconnect.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.view.ConnectionWizardActivity;
import com.quamelia.coreapp.appmodules.help.cantconnect.CantConnectContract;
import com.quamelia.coreapp.appmodules.help.cantconnect.presenter.CantConnectPresenter;
import com.quamelia.coreapp.appmodules.help.helpdetail.HelpDetailContract;
import com.quamelia.coreapp.dependencyinjection.components.HelpComponent;
import com.quamelia.coreapp.util.ActivityUtils;

import javax.inject.Inject;

public class StillCantConnectFragment extends BaseSupportFragment implements CantConnectContract.View {

    @BindView(R.id.connect_now_card)
    CardView mCardViewConnectNow;

    @Inject
    HelpDetailContract.Presenter mHelpDetailPresenter;

    @Inject
    CantConnectPresenter mCantConnectPresenter;

    public static StillCantConnectFragment newInstance() {
        return new StillCantConnectFragment();
    }

    @Override
    protected void configureViews() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_still_cant_connect, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection has to come first, because the presenter fields are null until then. setView
        // must also precede checkDeviceStatus, which calls back into this view.
        setActivityGraph();
        mCantConnectPresenter.setView(this);
        mCantConnectPresenter.checkDeviceStatus();
    }

    @Override
    protected void setActivityGraph() {
        HelpComponent helpComponent = getComponent(HelpComponent.class);
        helpComponent.inject(this);
    }

    @OnClick(R.id.close_icon)
    public void closeIconCLick() {
        // On a tablet the help detail is switched back to its default page; on a phone the hosting
        // activity is closed.
        if (ActivityUtils.isTablet(getContext())) {
            mHelpDetailPresenter.loadDefaultFragment(true);
        } else {
            getActivity().finish();
        }
    }

    @OnClick(R.id.email_card)
    public void emailButtonClick() {
        mCantConnectPresenter.sendEmail(getActivity());
    }

    @OnClick(R.id.connect_now_card)
    public void connectNowClick() {
        Intent intent = new Intent(getActivity(), ConnectionWizardActivity.class);
        // Flag telling the wizard to start connecting. finishAffinity then closes this activity
        // and the ones below it in the task that share its affinity.
        intent.putExtra("START_CONNECTION", true);
        startActivity(intent);
        getActivity().finishAffinity();
    }

    @Override
    public void disableConnectButton(){
        // Makes the card ignore taps and dims it to 30% opacity.
        mCardViewConnectNow.setClickable(false);
        mCardViewConnectNow.setAlpha(0.3f);
    }
}
