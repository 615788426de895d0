/*
 * Base for presenters: at construction it pulls shared collaborators out of the application's
 * component and exposes them to subclasses through protected fields. Extending Agera's
 * BaseObservable lets subclasses dispatch updates to registered observers. The final fields are
 * filled once in the constructor, while mContext and mIsTablet stay mutable.
 */
package com.quamelia.coreapp.appmodules.base.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.agera.BaseObservable;
import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.settings.googlefit.helper.GoogleFitHelper;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.DeviceType;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.DataBaseHelper;
import com.quamelia.coreapp.repository.Repository;

import javax.inject.Inject;

public class BasePresenter extends BaseObservable{

    protected final Repository<User> mUserRepository;
    protected final Repository<DeviceType> mDeviceTypeRepository;
    protected final Repository<DeviceInfo> mDeviceInfoRepository;
    protected final GoogleFitHelper mGoogleFitHelper;
    protected final DataBaseHelper mDatabaseHelper;
    protected final SharedPreferences mPreferences;
    protected final InitialDay mInitialDay;

    protected Context mContext;

    protected boolean mIsTablet;

    @Inject
    public BasePresenter(Context context){
        this.mContext = context;
        // The passed Context must be the CoreApplication instance itself; an Activity or any other
        // context fails this cast with ClassCastException.
        AppComponent appComponent = ((CoreApplication) context).getApplicationComponent();
        this.mUserRepository = appComponent.getUserRepository();
        this.mDeviceTypeRepository = appComponent.getDeviceTypeRepository();
        this.mDeviceInfoRepository = appComponent.getDeviceInfoRepository();
        this.mGoogleFitHelper = appComponent.getGoogleFitHelper();
        this.mDatabaseHelper = appComponent.getDatabaseHelper();
        this.mPreferences = appComponent.getSharedPreferences();
        // The tablet flag is copied as a value once, so later changes in the component are not
        // seen here.
        this.mIsTablet = appComponent.isTablet();
        this.mInitialDay = appComponent.getInitialDay();
    }

    public InitialDay getInitialDay() {
        // Returns the same InitialDay reference taken from the component at construction.
        return mInitialDay;
    }
}
