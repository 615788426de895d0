/*
 * Enumerates console models; MY18 is its only constant.
 */
package com.quamelia.coreapp.domain.ble;

public enum  ConsoleType {
    MY18
}
