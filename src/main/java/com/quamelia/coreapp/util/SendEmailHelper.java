/*
 * Opens the user's email app with a support message whose recipient and subject come from
 * resources. The body describes the app version, phone model and Android level, plus the connected
 * device's sync status, firmware, maker and model. sendEmail sets the date formatter from the
 * phone's 12/24-hour setting, then builds the body. Each piece of the body comes from a resource
 * format string filled by a small getter. Those getters fall back to empty text when no DeviceInfo
 * was given.
 */
package com.quamelia.coreapp.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.format.DateFormat;
import android.widget.Toast;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.User;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SendEmailHelper {
    private Context mContext;
    private User mCurrentUser;
    private final DeviceInfo mDeviceInfo;
    /**
     * Set by setRightDataFormatter inside sendEmail; getLastSyncDate reads it, so it is null
     * before the first send.
     */
    private DateTimeFormatter mDateFormatter;


    public SendEmailHelper(User currentUser, Context context, DeviceInfo deviceInfo) {

        this.mCurrentUser = currentUser;
        this.mContext = context;
        this.mDeviceInfo = deviceInfo;
    }

    public void sendEmail() {
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle email
        // rather than any share target.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{mContext.getString(R.string.email_address)});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, mContext.getString(R.string.email_subject));
        // Must run before addBodyInfo, because getLastSyncDate prints with mDateFormatter and
        // would throw on a null formatter when DeviceInfo is present.
        setRightDataFormatter();
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, addBodyInfo());
        try {
            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the
            // application context.
            mContext.startActivity(Intent.createChooser(emailIntent, mContext.getString(R.string.email_send_email)).addFlags
                    (Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException ex) {
            // No app can take the intent, so a short toast tells the user instead.
            Toast.makeText(mContext.getApplicationContext(), R.string.email_no_email_installed, Toast.LENGTH_SHORT).show();
        }
    }

    private String addBodyInfo() {
        String appVersion;
        String appBuild;

        // Placeholders filled with an empty value, kept if the package lookup below fails.
        appVersion = mContext.getString(R.string.email_version, "");
        appBuild = mContext.getString(R.string.email_build, "");

        try {
            PackageInfo pInfo = mContext.getApplicationContext().getPackageManager().getPackageInfo(mContext
                    .getApplicationContext().getPackageName(), 0);

            // String.valueOf turns a null versionName into the text "null" rather than throwing.
            appVersion = mContext.getString(R.string.email_version, String.valueOf(pInfo.versionName));
            appBuild = mContext.getString(R.string.email_build, String.valueOf(pInfo.versionCode));

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String appName = mContext.getString(R.string.email_app, mContext.getString(R.string.app_name));
        String deviceInfo = mContext.getString(R.string.email_device, Build.MODEL);
        String androidInfo = mContext.getString(R.string.email_android_version, String.valueOf(Build.VERSION.SDK_INT));
        String lastSyncStatus = mContext.getString(R.string.email_last_sync_status, getLastSyncStatus());
        String lastSyncDate = mContext.getString(R.string.email_last_sync, getLastSyncDate());
        String deviceStatus = mContext.getString(R.string.email_device_status, getStatus());
        String mcuFirmware = mContext.getString(R.string.email_mcu_firmware, getMcuFirmware());
        String bleFirmware = mContext.getString(R.string.email_ble_firmware, getBleFirmWare());
        String manufacturer = mContext.getString(R.string.email_manufacturer, getManufacturer());
        String productModel = mContext.getString(R.string.email_product_model, getProductModel());

        // email_body is filled with twelve positional arguments in this order, so its placeholders
        // must match it: appVersion goes in the second slot and productModel in the last.
        return mContext.getString(R.string.email_body, appName, appVersion, appBuild, deviceInfo, androidInfo,
                lastSyncStatus, lastSyncDate, deviceStatus, mcuFirmware, bleFirmware, manufacturer, productModel);
    }

    private void setRightDataFormatter() {
        // Follows the phone's 12/24-hour setting; the 12-hour case reuses the pattern from
        // device_info_date_format.
        if (DateFormat.is24HourFormat(mContext.getApplicationContext())) {
            mDateFormatter = DateTimeFormat.forPattern(mContext.getString(R.string.email_date_format24));
        } else {
            mDateFormatter = DateTimeFormat.forPattern(mContext.getString(R.string.device_info_date_format));
        }
    }

    private String getLastSyncStatus() {
        if (mDeviceInfo != null) {
            return mDeviceInfo.getLastSyncStatus();
        }
        return "";
    }

    private String getLastSyncDate() {
        if (mDeviceInfo != null) {
            return mDateFormatter.print(mDeviceInfo.getLastSyncStatusDate());
        }
        return "";
    }

    private String getStatus() {
        // Reports paired whenever a user object exists, whatever DeviceInfo holds.
        if (mCurrentUser != null) {
            return mContext.getString(R.string.connected_equipment_device_status_console_paired);
        } else {
            return mContext.getString(R.string.connected_equipment_device_status_console_not_paired);
        }
    }

    private String getMcuFirmware() {
        if (mDeviceInfo != null) {
            return mDeviceInfo.getMcvFirmware();
        }
        return "";
    }

    private String getBleFirmWare() {
        if (mDeviceInfo != null) {
            return mDeviceInfo.getBleFirmware();
        }
        return "";
    }

    private String getManufacturer() {
        if (mDeviceInfo != null) {
            return mDeviceInfo.getManufacturer();
        }
        return "";
    }

    private String getProductModel() {
        if (mDeviceInfo != null) {
            return mDeviceInfo.getProductModel();
        }
        return "";
    }

}
