// Stand-in for the Google Fit service behind play-services-fitness: an in-memory store of the
// sessions inserted in this process (readable through getInsertedSessions) and of the apps the user
// granted access on the consent screen (allow), and the results of the calls as
// play-services-base PendingResults.
package com.google.android.gms.fitness;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.SessionInsertRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class FitnessStore {

    /** The consent screen that a connection's resolution opens; EXTRA_PACKAGE names the app asking. */
    public static final String ACTION_CONSENT = "com.google.android.gms.fitness.CONSENT";
    public static final String EXTRA_PACKAGE = "com.google.android.gms.fitness.PACKAGE";

    private static final List<SessionInsertRequest> sSessions = new ArrayList<>();
    private static final Set<String> sGranted = new HashSet<>();

    private FitnessStore() {
    }

    /** The sessions inserted so far, oldest first. */
    public static synchronized List<SessionInsertRequest> getInsertedSessions() {
        return new ArrayList<>(sSessions);
    }

    /** The consent screen's answer when the user allows access: the app that asked is granted it. */
    public static synchronized void allow(Intent consentRequest) {
        sGranted.add(consentRequest.getStringExtra(EXTRA_PACKAGE));
    }

    static synchronized boolean isGranted(String packageName) {
        return sGranted.contains(packageName);
    }

    static PendingIntent consentRequest(Context context) {
        Intent consent = new Intent(ACTION_CONSENT).setPackage("com.google.android.gms")
                .putExtra(EXTRA_PACKAGE, context.getPackageName());
        return PendingIntent.getActivity(context, 0, consent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    static final class Sessions implements SessionsApi {
        @Override
        public PendingResult<Status> insertSession(GoogleApiClient client, SessionInsertRequest request) {
            if (!client.isConnected()) throw new IllegalStateException("GoogleApiClient is not connected yet.");
            synchronized (FitnessStore.class) {
                sSessions.add(request);
            }
            return new DoneResult(new Status(CommonStatusCodes.SUCCESS));
        }
    }

    static final class Config implements ConfigApi {
        @Override
        public PendingResult<Status> disableFit(GoogleApiClient client) {
            synchronized (FitnessStore.class) {
                sGranted.remove(client.getContext().getPackageName());
            }
            return new DoneResult(new Status(CommonStatusCodes.SUCCESS));
        }
    }

    /** A result that is already there when the call returns. */
    private static final class DoneResult extends PendingResult<Status> {

        private final Status mStatus;
        private boolean mCanceled;

        DoneResult(Status status) {
            mStatus = status;
        }

        @Override
        public Status await() {
            return mStatus;
        }

        @Override
        public Status await(long time, TimeUnit unit) {
            return mStatus;
        }

        @Override
        public void cancel() {
            mCanceled = true;
        }

        @Override
        public boolean isCanceled() {
            return mCanceled;
        }

        @Override
        public void setResultCallback(ResultCallback<? super Status> callback) {
            if (!mCanceled) {
                callback.onResult(mStatus);
            }
        }

        @Override
        public void setResultCallback(ResultCallback<? super Status> callback, long time, TimeUnit unit) {
            setResultCallback(callback);
        }
    }
}
