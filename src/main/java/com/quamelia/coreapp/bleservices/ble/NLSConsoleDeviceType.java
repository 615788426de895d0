package com.quamelia.coreapp.bleservices.ble;

/**
 * The console models the app talks to. Each type's string is the name NLSConsoleGattAttributes
 * gives the model's advertised service UUID, which is how a scan result is recognised.
 */
public enum NLSConsoleDeviceType {
    LT3("LT3_CONSOLE"),
    LT5("LT5_CONSOLE"),
    M5("M5_CONSOLE"),
    M5B("M5B_CONSOLE"),
    M7("M7_CONSOLE");

    private final String type;

    NLSConsoleDeviceType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Looks a console type up by its service name, e.g. "M7_CONSOLE" gives M7. Any other name gives
     * null.
     */
    public static NLSConsoleDeviceType getConsoleType(String consoleName) {
        for (NLSConsoleDeviceType deviceType : values()) {
            if (deviceType.type.equals(consoleName)) {
                return deviceType;
            }
        }
        return null;
    }
}
