/*
 * Turns local broadcasts from the BLE connection layer into calls on listener interfaces. The
 * constructor builds six receivers, and registerBroadcastReceivers() ties each one to its action
 * string on the LocalBroadcastManager. Each of those six receivers forwards to the
 * ConnectionReceiversResponse stored by setConnectionReceiversResponse. That listener must be set
 * before any broadcast arrives, because the receivers call it directly. The overload that takes a
 * SelectUserReceiverResponseListener registers a separate receiver for the connection-error
 * action, and each register call has a matching unregister call.
 */
package com.quamelia.coreapp.syncservices.ble;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.quamelia.coreapp.domain.ble.ConsoleData;

public class BLEDataProviderUtil {

    private static final String TAG = BLEDataProviderUtil.class.getCanonicalName();

    private final Context mContext;
    /**
     * These receivers are final and created once, so unregisterBroadcastReceivers() removes the
     * very instances that were registered.
     */
    private final ConsoleDataReceiver consoleDataReceiver;
    private final ConsoleUpdateDataReceiver consoleUpdateDataReceiver;
    private final SuccessfulConnectionReceiver successfulConnectionReceiver;
    private final ShowErrorConnectingDialogReceiver showErrorConnectingDialogReceiver;
    private final UnexpectedDisconnectionProcessReceiver unexpectedDisconnectionProcessReceiver;
    private final ConsoleBusyReceiver consoleBusyReceiver;
    /**
     * The receivers read this field each time they fire, not when they are registered, so
     * replacing it later redirects the callbacks without re-registering.
     */
    private ConnectionReceiversResponse mConnectionReceiversResponse;
    /**
     * Not final because it is built inside the listener overload rather than in the constructor.
     */
    private ConnectionErrorReceiver connectionErrorReceiver;


    public BLEDataProviderUtil(Context context) {
        mContext = context;

        consoleDataReceiver = new ConsoleDataReceiver();
        consoleUpdateDataReceiver = new ConsoleUpdateDataReceiver();
        successfulConnectionReceiver = new SuccessfulConnectionReceiver();
        showErrorConnectingDialogReceiver = new ShowErrorConnectingDialogReceiver();
        unexpectedDisconnectionProcessReceiver = new UnexpectedDisconnectionProcessReceiver();
        consoleBusyReceiver = new ConsoleBusyReceiver();
    }

    public void setConnectionReceiversResponse(ConnectionReceiversResponse connectionReceiversResponse) {
        mConnectionReceiversResponse = connectionReceiversResponse;
    }

    /**
     * Registers all six constructor-built receivers; each action string must match what the sender
     * broadcasts, or that receiver never fires.
     */
    public void registerBroadcastReceivers() {

        LocalBroadcastManager.getInstance(mContext).registerReceiver(consoleDataReceiver, new IntentFilter("com.quamelia.coreapp.ADD_CONSOLE_DEVICE"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(consoleUpdateDataReceiver, new IntentFilter("com.quamelia.coreapp.CONSOLE_UPDATE"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(successfulConnectionReceiver, new IntentFilter("com.quamelia.coreapp.CONSOLE_SUCCESSFUL_CONNECTION"));
        // The overload below also listens for this action, so while both are registered a single
        // connection-error broadcast reaches both listeners.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(showErrorConnectingDialogReceiver, new IntentFilter("com.quamelia.coreapp.CONSOLE_CONNECTION_ERROR"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(unexpectedDisconnectionProcessReceiver, new IntentFilter("com.quamelia.coreapp.UNEXPECTED_DISCONNECTION"));
        // Registered under its own action but ends in the same callback as the connection-error
        // receiver above.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(consoleBusyReceiver, new IntentFilter("com.quamelia.coreapp.CONSOLE_BUSY"));
    }

    /**
     * Each call creates a new receiver and overwrites the stored one, so only the most recently
     * created receiver can be removed later.
     */
    public void registerBroadcastReceivers(SelectUserReceiverResponseListener mSelectUserReceiverResponseListener) {
        connectionErrorReceiver = new ConnectionErrorReceiver(mSelectUserReceiverResponseListener);
        LocalBroadcastManager.getInstance(mContext).registerReceiver(connectionErrorReceiver, new IntentFilter("com.quamelia.coreapp.CONSOLE_CONNECTION_ERROR"));
    }

    /**
     * Removes whichever receiver the last call to the listener overload stored, so that call has
     * to happen first.
     */
    public void unregisterBroadcastReceivers(SelectUserReceiverResponseListener mSelectUserReceiverResponseListener) {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(connectionErrorReceiver);
    }

    /**
     * Mirrors the six registrations one for one, so a screen that registered in one lifecycle step
     * should call this in the matching teardown step.
     */
    public void unregisterBroadcastReceivers() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(consoleDataReceiver);
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(consoleUpdateDataReceiver);
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(successfulConnectionReceiver);
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(showErrorConnectingDialogReceiver);
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(unexpectedDisconnectionProcessReceiver);
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(consoleBusyReceiver);
    }

    /**
     * Implemented by the consumer; the two console callbacks receive the parsed ConsoleData, and
     * the other three carry no payload.
     */
    public interface ConnectionReceiversResponse {
        void onAddConsoleResponse(ConsoleData consoleData);

        void onUpdateReceiverResponse(ConsoleData consoleData);

        void onUnexpectedDisconnectedProcessReceiverResponse();

        void onShowErrorConnectingDialogReceiverResponse();

        void onSuccessfulConnectionReceiverResponse();
    }


    public interface SelectUserReceiverResponseListener {

        void onReceiverConnectionErrorResponse();
    }


    /**
     * Keeps its own listener passed in at construction, so it does not depend on the outer
     * mConnectionReceiversResponse.
     */
    public class ConnectionErrorReceiver extends BroadcastReceiver {
        SelectUserReceiverResponseListener selectUserReceiversResponse;

        public ConnectionErrorReceiver(SelectUserReceiverResponseListener mSelectUserReceiversResponse) {
            selectUserReceiversResponse = mSelectUserReceiversResponse;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            selectUserReceiversResponse.onReceiverConnectionErrorResponse();
        }
    }

    public class ConsoleDataReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The console is read from the "CONSOLE_TRAINER" extra; if it is missing,
            // getParcelable returns null and the broadcast is dropped without a callback.
            ConsoleData console = intent.getExtras().getParcelable("CONSOLE_TRAINER");
            if (console != null) {
                mConnectionReceiversResponse.onAddConsoleResponse(console);
            }
        }
    }

    public class ConsoleUpdateDataReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the same extra key as ConsoleDataReceiver; only the callback differs, so add
            // and update are distinguished solely by the action string.
            ConsoleData console = intent.getExtras().getParcelable("CONSOLE_TRAINER");
            if (console != null) {
                mConnectionReceiversResponse.onUpdateReceiverResponse(console);
            }
        }
    }

    public class SuccessfulConnectionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // No extras are read; the action itself is the whole message.
            mConnectionReceiversResponse.onSuccessfulConnectionReceiverResponse();
        }
    }

    public class ShowErrorConnectingDialogReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            mConnectionReceiversResponse.onShowErrorConnectingDialogReceiverResponse();
        }
    }

    public class UnexpectedDisconnectionProcessReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            mConnectionReceiversResponse.onUnexpectedDisconnectedProcessReceiverResponse();
        }
    }

    public class ConsoleBusyReceiver extends BroadcastReceiver {

        // A busy console is reported through the same error dialog as a failed connection
        @Override
        public void onReceive(Context context, Intent intent) {
            mConnectionReceiversResponse.onShowErrorConnectingDialogReceiverResponse();
        }

    }
}
