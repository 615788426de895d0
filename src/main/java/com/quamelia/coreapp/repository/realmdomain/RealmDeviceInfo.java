/*
 * Realm-stored snapshot of one device. It holds its sync status and when that was last set, two
 * firmware strings, maker, model, console status, identifier, hardware variant and a link to its
 * device type. All nine string fields are @Required, so each must hold a non-null value before the
 * object is saved. Unlike the dated records in the achievement and award classes, the sync date
 * stays a raw long in both accessors.
 */
package com.quamelia.coreapp.repository.realmdomain;

import io.realm.RealmObject;
import io.realm.annotations.Required;

public class RealmDeviceInfo extends RealmObject {
  @Required private String lastSyncStatus;
  /**
   * A raw long with no conversion, so its unit is whatever callers pass to setLastSyncStatusDate.
   */
  private long lastSyncStatusDate;
  @Required private String status;
  @Required private String mcuFirmware;
  @Required private String bleFirmware;
  @Required private String manufacturer;
  @Required private String productModel;
  @Required private String consoleStatus;
  @Required private String uniqueIdentifier;
  @Required private String hardwareVariant;
  private RealmDeviceType type;

  public String getLastSyncStatus() {
    return lastSyncStatus;
  }

  public void setLastSyncStatus(String lastSyncStatus) {
    this.lastSyncStatus = lastSyncStatus;
  }

  public long getLastSyncStatusDate() {
    return lastSyncStatusDate;
  }

  public void setLastSyncStatusDate(long lastSyncStatusDate) {
    // Stored as given, with no range check.
    this.lastSyncStatusDate = lastSyncStatusDate;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getMcufirmware() {
    return mcuFirmware;
  }

  public void setMcuFirmware(String mcuFirmware) {
    this.mcuFirmware = mcuFirmware;
  }

  public String getBleFirmware() {
    return bleFirmware;
  }

  public void setBleFirmware(String bleFirmware) {
    this.bleFirmware = bleFirmware;
  }

  public String getManufacturer() {
    return manufacturer;
  }

  public void setManufacturer(String manufacturer) {
    this.manufacturer = manufacturer;
  }

  public String getProductModel() {
    return productModel;
  }

  public void setProductModel(String productModel) {
    this.productModel = productModel;
  }

  public String getConsoleStatus() {
    return consoleStatus;
  }

  public void setConsoleStatus(String consoleStatus) {
    this.consoleStatus = consoleStatus;
  }

  public String getUniqueIdentifier() {
    return uniqueIdentifier;
  }

  public void setUniqueIdentifier(String uniqueIdentifier) {
    this.uniqueIdentifier = uniqueIdentifier;
  }

  public String getHardwareVariant() {
    return hardwareVariant;
  }

  public void setHardwareVariant(String hardwareVariant) {
    this.hardwareVariant = hardwareVariant;
  }

  public RealmDeviceType getType() {
    return type;
  }

  public void setType(RealmDeviceType type) {
    this.type = type;
  }
}
