/*
 * Runs the can't-connect help page. It reads the stored device info and dims the view's connect
 * option when that info exists. It also sends an email through SendEmailHelper, built from the
 * current user and that device info. setView must come before checkDeviceStatus, and
 * checkDeviceStatus must come before sendEmail if the email is to carry device info.
 */
package com.quamelia.coreapp.appmodules.help.cantconnect.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.help.cantconnect.CantConnectContract;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.deviceinfo.specifications.GetDeviceInfoSpecification;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;
import com.quamelia.coreapp.util.SendEmailHelper;

import javax.inject.Inject;

public class CantConnectPresenter extends BasePresenter implements CantConnectContract.Presenter {

    private CantConnectContract.View mView;

    private DeviceInfo mDeviceInfo;

    @Inject
    public CantConnectPresenter(Context mContext) {
        super(mContext);
    }

    public void setView(CantConnectContract.View view) {
        mView = view;
    }

    @Override
    public void checkDeviceStatus(){
        // The result is kept for sendEmail; the repositories are inherited from BasePresenter.
        mDeviceInfo = mDeviceInfoRepository.queryForFirst(new GetDeviceInfoSpecification());
        if(mDeviceInfo != null){

            mView.disableConnectButton();
        }
    }

    @Override
    public void sendEmail(Context context) {
        User user = mUserRepository.queryForFirst(new CurrentUserSpecification());
        SendEmailHelper sendEmailHelper = new SendEmailHelper(user, context, mDeviceInfo);
        sendEmailHelper.sendEmail();
    }


}
