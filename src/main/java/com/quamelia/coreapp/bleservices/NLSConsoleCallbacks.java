/*
 * Listener base class with an empty body for every console event, so a client overrides only the
 * events it needs. In the code shown, only nautilusDeviceConnectionStateChange is called, by
 * BaseBLEService through its clientDelegate field, with the states DISCOVERING_SERVICES,
 * DISCONNECTED and ERROR.
 */
package com.quamelia.coreapp.bleservices;

import android.util.SparseArray;

import com.quamelia.coreapp.bleservices.ble.NLS.NLSConsoleErrorTypes;
import com.quamelia.coreapp.bleservices.ble.NLS.NLSConsoleWorkoutPhase;
import com.quamelia.coreapp.bleservices.ble.NLS.NLSDeviceConnectionState;
import com.quamelia.coreapp.bleservices.ble.NLS.StreamingStatus;
import com.quamelia.coreapp.bleservices.ble.NLSDevice;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Declared abstract although no method is abstract, so it can be used only through a subclass,
 * which may be anonymous.
 */
public abstract class NLSConsoleCallbacks {

    public static final String TAG = NLSConsoleCallbacks.class.getSimpleName();

    public void consoleSignalUpdate(NLSDevice mDevice) {}
   public void onFoundConsole(NLSDevice mDevice){}
    public void nautilusDeviceConnectionStateChange(NLSDeviceConnectionState eventType) {}

    /**
     * The raw SparseArray types leave the keys and values of each record up to the code that fills
     * them.
     */
    public void nautilusDeviceStatus(SparseArray statusRecord) {}

    public void nautilusDeviceSystemData(SparseArray systemDataRecord) {}

    public void nautilusDeviceProductData(SparseArray productDataRecord) {}

    public void nautilusDeviceUniqueID(ByteBuffer uniqueID) {}

    public void nautilusDeviceUserData(SparseArray userDataRecord) {}

    public void nautilusDeviceUserWorkoutData(ArrayList<SparseArray> userWorkoutData, boolean isMoreData ) {}

    public void nautilusDeviceError(NLSConsoleErrorTypes errorType) {}

    // ConsoleStream callbacks
    public void ConsoleStreamStatus(StreamingStatus status) {}

    public void ConsoleStreamUserSelected(int user) {}

    public void ConsoleStreamWorkoutSelected(int workoutIndex) {}

    public void ConsoleStreamWorkoutAcitve(boolean status) {}

    public void ConsoleStreamWorkoutPaused(boolean status) {}

    public void ConsoleStreamWorkoutState(NLSConsoleWorkoutPhase phase, int hours, int minutes) {}

    public void ConsoleStreamTimeData(int hours, int minutes, int seconds) {}




}
