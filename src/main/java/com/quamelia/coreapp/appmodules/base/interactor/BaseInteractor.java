/*
 * Reads the device info record and the current user through two injected repositories. Each getter
 * builds a new specification and returns the first match from queryForFirst, and the class keeps
 * no other state.
 */
package com.quamelia.coreapp.appmodules.base.interactor;

import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.deviceinfo.specifications.GetDeviceInfoSpecification;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;

import javax.inject.Inject;

public class BaseInteractor {
    public static String TAG = "BaseInteractor";

    private final Repository<User> mUserRepository;
    private final Repository<DeviceInfo> mDeviceInfoRepository;

    /**
     * Both repositories come from injection, so every getter reflects the repository contents at
     * call time.
     */
    @Inject
    public BaseInteractor(Repository<User> userRepository,
                          Repository<DeviceInfo> deviceInfoRepository){
        this.mUserRepository = userRepository;
        this.mDeviceInfoRepository = deviceInfoRepository;
    }

    public DeviceInfo getDeviceInfo() {
        return mDeviceInfoRepository.queryForFirst(new GetDeviceInfoSpecification());
    }

    public User getUser() {
        return mUserRepository.queryForFirst(new CurrentUserSpecification());
    }
}
