package com.quamelia.coreapp.appmodules.connection.connectionwizard.interactor;

import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.deviceinfo.specifications.GetDeviceInfoSpecification;

/**
 * The purpose of this class is to manage all the Database operations that are needed in sync process.
 */

public class SyncProcessInteractor {

    /**
     * Every operation delegates to this repository; the class holds no state of its own.
     */
    private final Repository<DeviceInfo> mDeviceInfoRepository;

    public SyncProcessInteractor(Repository<DeviceInfo> deviceInfoRepository){
        mDeviceInfoRepository = deviceInfoRepository;
    }

    /**
     * It returns the first console (there only should be one)
     *
     * @return the first stored console
     */
    public DeviceInfo getDeviceInfo(){
        // Runs the same query as getFirstConsoleData.
        DeviceInfo deviceInfo = mDeviceInfoRepository.queryForFirst(new GetDeviceInfoSpecification());
        return deviceInfo;
    }

    /**
     * It stores the given console in DB.
     */
    public void saveConsoleTrainerInDataBase(DeviceInfo deviceInfo){
        mDeviceInfoRepository.add(deviceInfo);
    }

    /**
     * It adds the given console trainer to DB.
     */
    public void createConsoleTrainerOnListAppearNew(DeviceInfo deviceInfo) {
        // Performs the same add call as saveConsoleTrainerInDataBase.
        mDeviceInfoRepository.add(deviceInfo);
    }

    public void updateConsoleData(DeviceInfo deviceInfo) {
        mDeviceInfoRepository.update(deviceInfo);
    }

    /**
     * This method is called to delete the consoleTrainer stored in DB.
     */
    public void deleteConsoleData() {
        // Passes a new, empty DeviceInfo rather than a stored one; the repository's remove decides
        // what that matches.
        mDeviceInfoRepository.remove(new DeviceInfo());
    }

    public DeviceInfo getFirstConsoleData(){
        return mDeviceInfoRepository.queryForFirst(new GetDeviceInfoSpecification());
    }

}
