/*
 * Sends a feedback email that carries the current user and stored device information. sendEmail
 * reads the first matching record from mUserRepository, inherited from BasePresenter, and from the
 * injected device info repository, then hands both, together with the caller's context, to
 * SendEmailHelper.
 */
package com.quamelia.coreapp.appmodules.help.feelbetter.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.help.feelbetter.FeelBetterContract;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.deviceinfo.specifications.GetDeviceInfoSpecification;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;
import com.quamelia.coreapp.util.SendEmailHelper;

import javax.inject.Inject;

public class FeelBetterPresenter extends BasePresenter implements FeelBetterContract.Presenter {

    private final Repository<DeviceInfo> mDeviceInfoRealmRepository;

    @Inject
    public FeelBetterPresenter(Context context, Repository<DeviceInfo> deviceInfoRealmRepository) {
        super(context);
        this.mDeviceInfoRealmRepository = deviceInfoRealmRepository;
    }

    @Override
    public void sendEmail(Context context){
        // Both query results are passed on unchecked, so SendEmailHelper receives null if a query
        // finds nothing.
        User user = mUserRepository.queryForFirst(new CurrentUserSpecification());
        DeviceInfo deviceInfo = mDeviceInfoRealmRepository.queryForFirst(new GetDeviceInfoSpecification());
        new SendEmailHelper(user,context,deviceInfo).sendEmail();
    }
}
