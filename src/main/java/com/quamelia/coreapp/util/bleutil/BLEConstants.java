/*
 * Holds four compile-time boolean switches for log levels, each set to true.
 */
package com.quamelia.coreapp.util.bleutil;

/**
 * Enable logs.
 */
public class BLEConstants {
    public static final boolean DEBUG = true;
    public static final boolean ERROR = true;
    public static final boolean WARN = true;
    public static final boolean VERBOSE = true;
}//end BLEConstants
