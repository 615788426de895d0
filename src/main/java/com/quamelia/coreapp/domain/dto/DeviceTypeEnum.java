/*
 * Maps console models to integer codes and back, and from the type strings of
 * NLSConsoleDeviceType. Lookups fall back to a default instead of failing: unknown codes become L3
 * and unknown strings become M7.
 */
package com.quamelia.coreapp.domain.dto;

import com.quamelia.coreapp.bleservices.ble.NLSConsoleDeviceType;

public enum  DeviceTypeEnum {
    M7(0),M5(1),M5B(2),L5(3),L3(4);

    int type;

    DeviceTypeEnum(int type) {
        this.type = type;
    }

    /**
     * Switches on literal codes rather than reading each constant's field; for example 2 gives
     * M5B, while 4, 7 or -1 all give L3.
     */
    public static DeviceTypeEnum getType(int type) {
        switch (type) {
            case 0:
                return M7;
            case 1:
                return M5;
            case 2:
                return M5B;
            case 3:
                return L5;
            default:
                return L3;
        }
    }

    public int getType() {
        return type;
    }

    /**
     * consoleDeviceType must be non-null; the String switch matches exact, case-sensitive text, so
     * "lt3_console" falls through to M7.
     */
    public static DeviceTypeEnum getTypeByNLSConsoleType(NLSConsoleDeviceType consoleDeviceType) {
        switch (consoleDeviceType.getType()) {
            case "LT3_CONSOLE":
                return L3;
            case "LT5_CONSOLE":
                return L5;
            case "M5B_CONSOLE":
                return M5B;
            case "M5_CONSOLE":
                return M5;
            default:
                return M7;
        }
    }

    /**
     * Passes codes 0 to 3 through unchanged and turns anything else into 4; for example 9 gives 4.
     */
    public static int getDeviceConsolePreferenceByType(int deviceType) {
        switch (deviceType) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            default:
                return 4;
        }
    }
}
