// Stand-in for play-services-fitness: the Api.Client behind each Fitness API. The fitness store
// lives in this process (FitnessStore), so connecting needs no Google Play services: once the user
// has granted the app access the client reports a successful binding, and once asked for the
// remote service its connection, on the GoogleApiClient's looper, as a bound service would; before
// that it reports SIGN_IN_REQUIRED with the consent screen as its resolution.
package com.google.android.gms.fitness;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Set;

final class FitnessClient implements Api.Client {

    private final Context mContext;
    private final Handler mHandler;
    private final GoogleApiClient.ConnectionCallbacks mConnectionCallbacks;
    private boolean mConnecting;
    private boolean mConnected;

    FitnessClient(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks connectionCallbacks) {
        mContext = context;
        mHandler = new Handler(looper);
        mConnectionCallbacks = connectionCallbacks;
    }

    @Override
    public void connect(final BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
        mConnecting = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mConnecting) {
                    return;
                }
                mConnecting = false;
                if (!FitnessStore.isGranted(mContext.getPackageName())) {
                    callbacks.onReportServiceBinding(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED,
                            FitnessStore.consentRequest(mContext)));
                    return;
                }
                mConnected = true;
                callbacks.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
            }
        });
    }

    @Override
    public void disconnect() {
        mConnecting = false;
        mConnected = false;
    }

    @Override
    public boolean isConnected() {
        return mConnected;
    }

    @Override
    public boolean isConnecting() {
        return mConnecting;
    }

    @Override
    public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mConnected) {
                    mConnectionCallbacks.onConnected(null);
                }
            }
        });
    }

    @Override
    public boolean requiresSignIn() {
        return false;
    }

    @Override
    public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
        callbacks.onSignOutComplete();
    }

    @Override
    public boolean requiresAccount() {
        return false;
    }

    /**
     * Returns false here, whereas a BaseGmsClient returns true so Google Play services
     * availability is checked before connecting.
     */
    @Override
    public boolean requiresGooglePlayServices() {
        return false;
    }

    @Override
    public boolean providesSignIn() {
        return false;
    }

    @Override
    public Intent getSignInIntent() {
        return null;
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    }

    /**
     * Always null here; a connected BaseGmsClient returns the binder of its bound service.
     */
    @Override
    public IBinder getServiceBrokerBinder() {
        return null;
    }

    @Override
    public Feature[] getRequiredFeatures() {
        return new Feature[0];
    }

    @Override
    public String getEndpointPackageName() {
        return "com.google.android.gms";
    }

    /**
     * Zero here, while a BaseGmsClient asks for the Google Play services version the library was
     * built against.
     */
    @Override
    public int getMinApkVersion() {
        return 0;
    }

    @Override
    public Feature[] getAvailableFeatures() {
        return new Feature[0];
    }
}
