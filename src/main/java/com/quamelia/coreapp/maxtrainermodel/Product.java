/*
 * ORMLite entity for the product table with getters only, so its fields get values only when
 * ORMLite loads a row. A reader can take each field as stored. The last status may be null, and
 * SyncStatus.getMigratedSyncStatus turns null into an empty string and every other value into a
 * string resource. The version, manufacturer and model strings are returned unchanged, which can
 * be null if the column is empty.
 */
package com.quamelia.coreapp.maxtrainermodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.joda.time.DateTime;

/**
 * The paired console's product data and the outcome of its last sync.
 */
@DatabaseTable(tableName = "product")
public class Product {

    /**
     * Column names match the old database's columns; changing any value breaks reading existing
     * rows.
     */
    public static final String ID_FIELD_NAME = "id";
    public static final String LAST_SYNC_STATUS = "last_sync_status";
    public static final String LAST_SYNC = "last_sync";
    public static final String FIRMWARE_VERSION = "firmware_version";
    public static final String SOFTWARE_VERSION = "software_version";
    public static final String MANUFACTURER = "manufacturer";
    public static final String PRODUCT_MODEL_NAME = "product_model_name";

    /**
     * Assigned by the database; never set by code here.
     */
    @DatabaseField(columnName = ID_FIELD_NAME, generatedId = true)
    private int mId;

    /**
     * Stored by constant name, as ORMLite does for enums.
     */
    @DatabaseField(columnName = LAST_SYNC_STATUS)
    private SyncStatus mLastSyncStatus;

    /**
     * Null until the first sync.
     */
    @DatabaseField(columnName = LAST_SYNC)
    private DateTime mLastSync;

    @DatabaseField(columnName = FIRMWARE_VERSION)
    private String mFirmwareVersion;

    @DatabaseField(columnName = SOFTWARE_VERSION)
    private String mSoftwareVersion;

    @DatabaseField(columnName = MANUFACTURER)
    private String mManufacturer;

    @DatabaseField(columnName = PRODUCT_MODEL_NAME)
    private String mProductModelName;

    public Product() {
        //empty constructor for ormlite
    }

    /**
     * May be null; pass it to SyncStatus.getMigratedSyncStatus, which maps null to an empty
     * string.
     */
    public SyncStatus getmLastSyncStatus() {
        return mLastSyncStatus;
    }

    public DateTime getmLastSync() {
        return mLastSync;
    }

    public String getmFirmwareVersion() {
        return mFirmwareVersion;
    }

    public String getmSoftwareVersion() {
        return mSoftwareVersion;
    }

    public String getmManufacturer() {
        return mManufacturer;
    }

    public String getmProductModelName() {
        return mProductModelName;
    }
}
