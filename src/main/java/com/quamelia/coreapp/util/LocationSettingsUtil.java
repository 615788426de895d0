package com.quamelia.coreapp.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;

import javax.inject.Inject;

/**
 * Checks that the device location is on, which a Bluetooth LE scan needs. When it is off, the
 * system location settings are opened for result with request code 1001, the location settings
 * request the screens handle in onActivityResult.
 */
public class LocationSettingsUtil {

    private static final int REQUEST_CHECK_SETTINGS = 1001;

    @Inject
    public LocationSettingsUtil() {
    }

    public void checkGpsStatus(AppCompatActivity activity, LocationSettingsResponse response) {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        if (isLocationEnabled(locationManager)) {
            response.OnLocationStatusSuccess();
            return;
        }

        try {
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                    REQUEST_CHECK_SETTINGS);
        } catch (ActivityNotFoundException e) {
            // Nowhere to turn location on from.
            response.OnLocationStatusUnavailable();
        }
    }

    private boolean isLocationEnabled(LocationManager locationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return locationManager.isLocationEnabled();
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Told the outcome of checkGpsStatus.
     */
    public interface LocationSettingsResponse {

        /**
         * Location is on.
         */
        void OnLocationStatusSuccess();

        /**
         * Location is off and cannot be turned on from here.
         */
        void OnLocationStatusUnavailable();
    }
}
