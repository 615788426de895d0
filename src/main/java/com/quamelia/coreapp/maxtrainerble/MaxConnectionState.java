package com.quamelia.coreapp.maxtrainerble;

/**
 * Enum which holds the BLE connection state for the max trainer.
 */

public enum MaxConnectionState {
    /**
     * Declaration order fixes ordinal() and compareTo(), so reordering changes both for any caller
     * using them.
     */
    ERROR, // Error with the connection.
    CONNECTING, // In the process of connecting.
    CONNECTED_NO_BLE, // Connected but no BLE available for max trainer.
    CONNECTED_WITH_BLE, // Connected via BLE.
    DISCONNECTING, // In the process of disconnecting.
    DISCONNECTED // Disconnected.
}
