/*
 * Declares the accessor pairs for RealmDeviceInfo's stored fields: nine String fields, one long
 * field (lastSyncStatusDate) and a link to a RealmDeviceType. Any implementing class has to define
 * all 22 methods, so adding a field here means both a realmGet$ and a realmSet$ in every
 * implementer.
 */
package io.realm;

import com.quamelia.coreapp.repository.realmdomain.RealmDeviceType;

public interface RealmDeviceInfoRealmProxyInterface {
    public String realmGet$lastSyncStatus();
    public void realmSet$lastSyncStatus(String value);
    public long realmGet$lastSyncStatusDate();
    public void realmSet$lastSyncStatusDate(long value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$mcuFirmware();
    public void realmSet$mcuFirmware(String value);
    public String realmGet$bleFirmware();
    public void realmSet$bleFirmware(String value);
    public String realmGet$manufacturer();
    public void realmSet$manufacturer(String value);
    public String realmGet$productModel();
    public void realmSet$productModel(String value);
    public String realmGet$consoleStatus();
    public void realmSet$consoleStatus(String value);
    /**
     * This unique identifier is a String, while RealmAward and the week and workout types declare
     * theirs as long.
     */
    public String realmGet$uniqueIdentifier();
    public void realmSet$uniqueIdentifier(String value);
    public String realmGet$hardwareVariant();
    public void realmSet$hardwareVariant(String value);
    /**
     * The one link field here. Its target has no primary key, as RealmDeviceTypeRealmProxy shows.
     */
    public RealmDeviceType realmGet$type();
    public void realmSet$type(RealmDeviceType value);
}
