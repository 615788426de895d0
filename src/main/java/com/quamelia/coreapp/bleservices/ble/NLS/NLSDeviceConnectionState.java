/*
 * Numbers the connection steps in order, from connecting, service discovery, taking BLE access,
 * loading product data and setting the clock up to connected (7), then releasing and
 * disconnecting; 0 marks an error. A static map turns the codes back into constants.
 */
package com.quamelia.coreapp.bleservices.ble.NLS;

import java.util.HashMap;
import java.util.Map;

public enum NLSDeviceConnectionState {


    ERROR(0), CONNECTING(1),  DISCOVERING_SERVICES(2), PROCESSING_CHARACTERISTICS(3),GETTING_THE_BLE(4),LOADING_PRODUCT_DATA(5),
    SETTING_DATE_TIME(6), CONNECTED(7), RELEASING_THE_BLE(8), DISCONNECTING(9), DISCONNECTED(10);


    // Lookup of connection state by its numeric value.
    private static Map map = new HashMap();
    private int currentConnState;

    static {
        for (NLSDeviceConnectionState temp : NLSDeviceConnectionState.values()) {
            map.put(temp.currentConnState, temp);
        }
    }


    NLSDeviceConnectionState(int value) {
        currentConnState = value;
    }

    /**
     * It returns null for any code outside 0–10.
     */
    public static NLSDeviceConnectionState valueOf(int currentState) {
        return (NLSDeviceConnectionState) map.get(currentState);
    }

    public int getCmdVal() {
        return currentConnState;
    }



}
