/*
 * Shows one help card whose image, title and message are chosen from a view-type string and, for
 * the two get-ready cards, a machine-type string, both passed in the arguments bundle by the
 * factory methods. onCreate copies those arguments into fields. onCreateView inflates the layout,
 * binds the views with ButterKnife and fills the card. onActivityCreated injects the help-detail
 * presenter from the HelpComponent. The next and back buttons hand navigation to that presenter,
 * and so does the close button on a tablet; on a phone, close finishes the activity.
 */
package com.quamelia.coreapp.appmodules.help.helpdetail.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.help.helpdetail.HelpDetailContract;
import com.quamelia.coreapp.dependencyinjection.components.HelpComponent;
import com.quamelia.coreapp.util.ActivityUtils;

import javax.inject.Inject;

public class HelpPowerFragment extends BaseSupportFragment {

    /**
     * View-type values accepted by newInstance; each one selects a card in the switches below, and
     * any other string matches no case and leaves the views as the layout defines them.
     */
    public static final String POWER = "POWER";

    public static final String BLUETOOTH = "BLUETOOTH";

    public static final String CONNECTED = "CONNECTED";

    public static final String GET_READY_CONNECT = "GET_READY_CONNECT";

    public static final String GET_READY_SYNC = "GET_READY_SYNC";

    /**
     * Bundle keys, private so that only the factories in this class write them.
     */
    private static final String VIEW_TYPE = "VIEW_TYPE";

    private static final String MACHINE_TYPE = "MACHINE_TYPE";

    private String mViewType;

    private String mMachineType;

    /**
     * Machine-type values; the text methods test only for M5, so any other value, M7 or not, gets
     * the M7 text.
     */
    public static final String M5_MACHINE_TYPE = "M5_MACHINE_TYPE";

    public static final String M7_MACHINE_TYPE = "M7_MACHINE_TYPE";

    /**
     * Injected in onActivityCreated, so it is still null while onCreateView builds the card.
     */
    @Inject
    HelpDetailContract.Presenter mHelpDetailPresenter;

    @BindView(R.id.section_img)
    ImageView mImageViewSection;

    @BindView(R.id.get_ready_img)
    ImageView mImageViewConsole;

    @BindView(R.id.section_title)
    TextView mTextViewSectionTitle;

    @BindView(R.id.section_message)
    TextView mTextViewSectionMessage;

    /**
     * Leaves the machine type unset, so it suits only POWER, BLUETOOTH and CONNECTED: the
     * get-ready paths call equals on the machine type, which would be null here.
     */
    public static HelpPowerFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(VIEW_TYPE, type);
        HelpPowerFragment fragment = new HelpPowerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needed for GET_READY_CONNECT and GET_READY_SYNC, whose image and message depend on the
     * machine type.
     */
    public static HelpPowerFragment newInstance(String type, String machineType) {
        Bundle args = new Bundle();
        args.putString(VIEW_TYPE, type);
        args.putString(MACHINE_TYPE, machineType);
        HelpPowerFragment fragment = new HelpPowerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, so the fragment has to be built through a newInstance
        // factory; a missing VIEW_TYPE leaves mViewType null and the switch on it in onCreateView
        // then throws.
        mViewType = getArguments().getString(VIEW_TYPE);
        mMachineType = getArguments().getString(MACHINE_TYPE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // In the support fragment lifecycle this runs after onCreateView, so the presenter is in
        // place before any click handler can run, but not while the card is being filled.
        setActivityGraph();
    }

    @Override
    protected void setActivityGraph() {
        getComponent(HelpComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help_power,container,false);
        // Must come before the three setters, which write to the fields this call fills.
        ButterKnife.bind(this,view);
        setSectionImg();
        setSectionTitle();
        setSectionMessage();
        return  view;
    }

    @Override
    protected void configureViews() {

    }

    /**
     * Picks the icon for the view type, for example BLUETOOTH gives help_ic_bluetooth; both
     * get-ready types use the console drawing instead.
     */
    private void setSectionImg() {
        switch (mViewType){
            case POWER:
                mImageViewSection.setImageResource(R.drawable.help_ic_plug);
                break;
            case BLUETOOTH:
                mImageViewSection.setImageResource(R.drawable.help_ic_bluetooth);
                break;
            case CONNECTED:
                mImageViewSection.setImageResource(R.drawable.help_ic_connect);
                break;
            case GET_READY_CONNECT:
            case GET_READY_SYNC:
                setGetReadyImg();
                break;
        }
    }

    private void setSectionTitle() {
        switch (mViewType){
            case POWER:
                mTextViewSectionTitle.setText(R.string.help_detail_power);
                break;
            case BLUETOOTH:
                mTextViewSectionTitle.setText(R.string.help_detail_bluetooth);
                break;
            case CONNECTED:
                mTextViewSectionTitle.setText(R.string.help_detail_connected);
                break;
            case GET_READY_CONNECT:
            case GET_READY_SYNC:
                mTextViewSectionTitle.setText(R.string.help_detail_ready);
                break;
        }
    }

    /**
     * Unlike the title, the two get-ready types differ here: each has its own machine-dependent
     * message.
     */
    private void setSectionMessage() {

        switch (mViewType){
            case POWER:
                mTextViewSectionMessage.setText(R.string.help_detail_power_instruction);
                break;
            case BLUETOOTH:
                mTextViewSectionMessage.setText(R.string.help_detail_bluetooth_instruction);
                break;
            case CONNECTED:
                mTextViewSectionMessage.setText(R.string.help_detail_paired_instruction);
                break;
            case GET_READY_CONNECT:
                setGetReadyConnectText();
                break;
            case GET_READY_SYNC:
                setGetReadySyncText();
                break;
        }
    }

    /**
     * M5_MACHINE_TYPE gets the M5 connect instruction; every other machine type gets the M7 one.
     */
    private void setGetReadyConnectText() {
        if (mMachineType.equals(M5_MACHINE_TYPE)) {
            mTextViewSectionMessage.setText(R.string.help_detail_ready_instruction_connect_M5);
        } else {
            mTextViewSectionMessage.setText(R.string.help_detail_ready_instruction_connect_M7);
        }
    }

    /**
     * M5_MACHINE_TYPE gets the M5 sync instruction; every other machine type gets the M7 connect
     * instruction string.
     */
    private void setGetReadySyncText() {
        if (mMachineType.equals(M5_MACHINE_TYPE)) {
            mTextViewSectionMessage.setText(R.string.help_detail_ready_instruction_sync_M5);
        } else {
            mTextViewSectionMessage.setText(R.string.help_detail_ready_instruction_connect_M7);
        }
    }

    /**
     * Hides the generic icon and sets the console drawing by machine type and screen class, for
     * example M7 on a phone gives dispaly_m7_small; a machine type that is neither M5 nor M7 sets
     * no drawable.
     */
    private void setGetReadyImg() {
        mImageViewSection.setVisibility(View.GONE);
        if (mMachineType.equals(M5_MACHINE_TYPE) && ActivityUtils.isTablet(getContext())) {
            mImageViewConsole.setImageResource(R.drawable.display_m5_big);
        } else if (mMachineType.equals(M5_MACHINE_TYPE) && !ActivityUtils.isTablet(getContext())) {
            mImageViewConsole.setImageResource(R.drawable.display_m5_small);
        } else if (mMachineType.equals(M7_MACHINE_TYPE) && ActivityUtils.isTablet(getContext())) {
            mImageViewConsole.setImageResource(R.drawable.display_m7_big);
        } else if (mMachineType.equals(M7_MACHINE_TYPE) && !ActivityUtils.isTablet(getContext())) {
            mImageViewConsole.setImageResource(R.drawable.dispaly_m7_small);
        }
    }

    /**
     * Next and back only forward to the presenter, which decides which page comes next.
     */
    @OnClick(R.id.next_card)
    public void nextCardClick() {
        mHelpDetailPresenter.loadNextPage();
    }

    @OnClick(R.id.back_card)
    public void backCardClick() {
        mHelpDetailPresenter.loadPrevPage();
    }

    @OnClick(R.id.close_icon)
    public void closeIconCLick() {
        // On a tablet the presenter swaps in the default fragment; on a phone the whole activity
        // closes.
        if (ActivityUtils.isTablet(getContext())) {
            mHelpDetailPresenter.loadDefaultFragment(true);
        } else {
            getActivity().finish();
        }
    }

}
