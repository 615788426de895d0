package com.quamelia.coreapp.bleservices.ble.NLS;

/**
 * This enum,has listed all errors to handle the console request failure.
 */
public enum BLEErrors {

    /**
     * There are no explicit codes. Meaning rests on name and declaration order, so inserting a
     * constant shifts every later ordinal.
     */
    BLE_SUCCESS ,// No error
    BLE_FAILED ,// Generic error
    BLE_PARAMETER_ERROR , //Invalid parameter
    BLE_ALREADY_SCANNING , // Console is already scanning
    BLE_NOT_SCANNING , // Console was not scanning
    BLE_ALREADY_CONNECTING_OR_CONNECTED , // Already connecting or connected
    BLE_NOT_CONNECTING_OR_CONNECTED , // Console was not connected or connecting
    BLE_INVALID_USER_INDEX , //User index out of range
    BLE_ALREADY_STREAMING , // Already streaming workout data
    BLE_NOT_STREAMING , // Console was not streaming workout data
    BLE_NOT_SUPPORTED //Console does not support the command

}
