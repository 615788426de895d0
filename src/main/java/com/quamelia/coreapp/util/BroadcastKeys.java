/*
 * Holds string keys, each formed as the app's package name, a dot and the constant's own name,
 * covering console connection, console scanning, user and workout data transfer, sync and screen
 * updates.
 */
package com.quamelia.coreapp.util;

/**
 * Only static constants are declared, so code refers to the keys through the class name and never
 * needs an instance.
 */
public class BroadcastKeys {
    /**
     * Each value is a compile-time constant, so Java copies it into every class that reads it;
     * after changing a value, recompile those classes or they keep the old string.
     */
    public static final String CONSOLE_CONNECTION_ERROR = "com.quamelia.coreapp.CONSOLE_CONNECTION_ERROR";
    /**
     * Every value here is distinct; two keys sharing a value could not be told apart by code that
     * matches on the string.
     */
    public static final String UNABLE_TO_CONNECT = "com.quamelia.coreapp.UNABLE_TO_CONNECT";
    public static final String SHOW_ERROR_CONNECTING_DIALOG = "com.quamelia.coreapp.SHOW_ERROR_CONNECTING_DIALOG";
    public static final String CONNECT_TO_CONSOLE_DEVICE = "com.quamelia.coreapp.CONNECT_TO_CONSOLE_DEVICE";
    public static final String CONSOLE_SUCCESSFUL_CONNECTION = "com.quamelia.coreapp.CONSOLE_SUCCESSFUL_CONNECTION";
    public static final String DISCONNECT_CONSOLE_TRAINER = "com.quamelia.coreapp.DISCONNECT_CONSOLE_TRAINER";
    public static final String CONSOLE_NOT_RESPONSIVE_ERROR = "com.quamelia.coreapp.CONSOLE_NOT_RESPONSIVE_ERROR";
    public static final String CONSOLE_BUSY = "com.quamelia.coreapp.CONSOLE_BUSY";
    public static final String SEND_CONSOLE_STATUS = "com.quamelia.coreapp.SEND_CONSOLE_STATUS";
    public static final String SEND_USER_DATA = "com.quamelia.coreapp.SEND_USER_DATA";
    public static final String GET_USER_DATA = "com.quamelia.coreapp.GET_USER_DATA";
    public static final String SEND_WORKOUT_DATA = "com.quamelia.coreapp.SEND_WORKOUT_DATA";
    public static final String GET_WORKOUT_DATA = "com.quamelia.coreapp.GET_WORKOUT_DATA";
    public static final String START_CONSOLE_SCAN = "com.quamelia.coreapp.START_CONSOLE_SCAN";
    public static final String STOP_CONSOLE_SCAN = "com.quamelia.coreapp.STOP_CONSOLE_SCAN";
    public static final String CONSOLE_UPDATE = "com.quamelia.coreapp.CONSOLE_UPDATE";
    public static final String ADD_CONSOLE_DEVICE = "com.quamelia.coreapp.ADD_CONSOLE_DEVICE";
    public static final String SYNC_FINISHED = "com.quamelia.coreapp.SYNC_FINISHED";
    public static final String GET_SYSTEM_DATA = "com.quamelia.coreapp.GET_SYSTEM_DATA";
    public static final String RETRYING_WORKOUT_RETRIEVAL = "com.quamelia.coreapp.RETRYING_WORKOUT_RETRIEVAL";
    public static final String RETRY_WORKOUT_RETRIEVAL_AFTER_PARCIAL_FETCH = "com.quamelia.coreapp.RETRY_WORKOUT_RETRIEVAL_AFTER_PARCIAL_FETCH";
    public static final String SYNC_FAILED = "com.quamelia.coreapp.SYNC_FAILED";
    public static final String DATA_MIGRATION_PROGRESS = "com.quamelia.coreapp.DATA_MIGRATION_PROGRESS";
    public static final String STOP_SYNC_SERVICE = "com.quamelia.coreapp.STOP_SYNC_SERVICE";
    public static final String STOP_SYNC_STATE_ON_OTHER_SCREENS = "com.quamelia.coreapp.STOP_SYNC_STATE_ON_OTHER_SCREENS";
    public static final String UNEXPECTED_DISCONNECTION = "com.quamelia.coreapp.UNEXPECTED_DISCONNECTION";
    public static final String SEND_CONSOLE_PRODUCT_DATA = "com.quamelia.coreapp.SEND_CONSOLE_PRODUCT_DATA";
    public static final String GET_CONSOLE_PRODUCT_DATA = "com.quamelia.coreapp.GET_CONSOLE_PRODUCT_DATA";
    public static final String NEW_WORKOUTS_LOADED = "com.quamelia.coreapp.NEW_WORKOUTS_LOADED";
    public static final String VIDEO_SYNC_DATA_FINISHED = "com.quamelia.coreapp.VIDEO_SYNC_DATA_FINISHED";
    /**
     * These two keys differ only in their last word, FINISHED versus FAILED, so a typo in either
     * suffix selects the other key.
     */
    public static final String UPDATE_MAIN_ACTIVITY_WHEN_FINISHED = "com.quamelia.coreapp.UPDATE_MAIN_ACTIVITY_WHEN_FINISHED";
    public static final String UPDATE_MAIN_ACTIVITY_WHEN_FAILED = "com.quamelia.coreapp.UPDATE_MAIN_ACTIVITY_WHEN_FAILED";
    /**
     * This value begins with the whole value of NEW_WORKOUTS_LOADED, so keys must be compared for
     * equality, not by prefix; a startsWith check on the shorter key would also accept this one.
     */
    public static final String NEW_WORKOUTS_LOADED_COUNT = "com.quamelia.coreapp.NEW_WORKOUTS_LOADED_COUNT";
}
