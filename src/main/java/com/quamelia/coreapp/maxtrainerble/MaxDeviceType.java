package com.quamelia.coreapp.maxtrainerble;

/**
 * Enum which holds the max trainer type
 */
public enum MaxDeviceType {
    /**
     * No numeric code is stored, so values are identified only by name or ordinal.
     */
    M5, //maxtrainer M5
    M7, // maxtrainer M7
    M5B,
    UNKNOWN // unknown max trainer
}
