/*
 * Shows the FeelBetter screen with close, back and email actions. ButterKnife binds the click
 * handlers in onCreateView, while the presenters are injected through HelpComponent only in
 * onActivityCreated, so the fields are null until that callback has run. Closing loads the default
 * detail fragment on tablets and finishes the activity on phones, and the email action delegates
 * to FeelBetterPresenter.
 */
package com.quamelia.coreapp.appmodules.help.feelbetter.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.help.feelbetter.presenter.FeelBetterPresenter;
import com.quamelia.coreapp.appmodules.help.helpdetail.HelpDetailContract;
import com.quamelia.coreapp.dependencyinjection.components.HelpComponent;
import com.quamelia.coreapp.util.ActivityUtils;

import javax.inject.Inject;

public class FeelBetterFragment extends BaseSupportFragment {

    @Inject
    FeelBetterPresenter mFeelBetterPresenter;

    @Inject
    HelpDetailContract.Presenter mHelpDetailPresenter;

    public static FeelBetterFragment newInstance() {
        return new FeelBetterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setActivityGraph() {
        getComponent(HelpComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_feel_better, container, false);
        ButterKnife.bind(this, view);

        return view;


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Injection runs here, after super, so both @Inject fields are set before the user can
        // normally click anything.
        setActivityGraph();
    }

    @OnClick({R.id.close_icon, R.id.back_card})
    @Optional public void closeIconCLick(){
        if (ActivityUtils.isTablet(getContext())) {
            // On tablets the activity stays open and the detail presenter swaps content instead.
            mHelpDetailPresenter.loadDefaultFragment(true);
        } else {
            getActivity().finish();
        }
    }

    @OnClick(R.id.email_card)
    public void emailButtonClick(){
        // The hosting activity serves as the Context for building the email.
        mFeelBetterPresenter.sendEmail(getActivity());
    }

    @Override
    protected void configureViews() {

    }
}
