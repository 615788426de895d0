/*
 * Shows a single achievement card on phones: date, name and icon when there is data, or a no-data
 * text otherwise. After injection in onActivityCreated, setView gives this fragment to
 * PhoneAchievementsPresenter, which is asked to load on every resume. renderData and showEmptyData
 * switch the card between its two states. The visibility of the date text acts as the has-data
 * flag that decides whether a tap opens the records pop-up.
 */
package com.quamelia.coreapp.appmodules.home.achievements.view;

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
import com.quamelia.coreapp.appmodules.home.achievements.presenter.PhoneAchievementsPresenter;
import com.quamelia.coreapp.appmodules.home.mainsection.presenter.HomePresenter;
import com.quamelia.coreapp.dependencyinjection.components.MainComponent;

import javax.inject.Inject;

/**
 * This class is responsible for showing the achievement card on Phone.
 */
public class PhoneAchievementsFragment extends BaseSupportFragment {

    @BindView(R.id.date_text_view)
    TextView mTxtAchievementDate;

    @BindView(R.id.name_text_view)
    TextView mTxtAchievementDescription;

    @BindView(R.id.third_card_no_data_txt)
    TextView mTxtThirdCardNoData;

    @BindView(R.id.award_achievement_icon)
    ImageView mImgAchievementIcon;

    @BindView(R.id.open_pop_up_img)
    ImageView mOpenIcon;

    @Inject
    PhoneAchievementsPresenter mPhoneAchievementsPresenter;

    @Inject
    HomePresenter mHomePresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_phone_home_achievements, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setActivityGraph();
    }

    @Override
    public void onResume() {
        super.onResume();
        // loadData runs before the presenter's onResume on every resume, so returning to the
        // screen refreshes the card.
        mPhoneAchievementsPresenter.loadData();
        mPhoneAchievementsPresenter.onResume();
    }

    @Override
    public void onPause() {
        mPhoneAchievementsPresenter.onPause();
        super.onPause();
    }

    //Open achievements records pop up
    @OnClick({R.id.open_pop_up_img, R.id.parent_container})
    public void openPopUpClick() {
        // Both the open icon and the whole card land here. The records pop-up opens only while the
        // date is visible, which renderData sets and showEmptyData clears.
        if (mTxtAchievementDate.getVisibility() == View.VISIBLE) {
            mHomePresenter.showAchievementsRecordsPopUp();
        }
    }


    @Override
    protected void setActivityGraph() {
        getComponent(MainComponent.class).inject(this);
        // Must follow inject, because mPhoneAchievementsPresenter is null until then.
        mPhoneAchievementsPresenter.setView(this);
    }

    /**
     * renders data on view
     */
    public void renderData(int imgResource, String title, String date) {
        // Hides the no-data text and shows all three card views, so the check in openPopUpClick
        // passes afterwards. imgResource must be a drawable resource id, since it goes to
        // setImageResource.
        mTxtThirdCardNoData.setVisibility(View.GONE);
        mTxtAchievementDate.setVisibility(View.VISIBLE);
        mTxtAchievementDescription.setVisibility(View.VISIBLE);
        mImgAchievementIcon.setVisibility(View.VISIBLE);
        mTxtAchievementDate.setText(date);
        mTxtAchievementDescription.setText(title);
        mImgAchievementIcon.setImageResource(imgResource);
    }

    /**
     * Handling empty state
     */
    public void showEmptyData() {
        // Exact inverse of renderData's visibilities. Texts and icon set earlier are kept but
        // hidden.
        mTxtThirdCardNoData.setVisibility(View.VISIBLE);
        mTxtAchievementDate.setVisibility(View.GONE);
        mTxtAchievementDescription.setVisibility(View.GONE);
        mImgAchievementIcon.setVisibility(View.GONE);
    }

    @Override
    protected void configureViews() {
        //No action to perform
    }
}
