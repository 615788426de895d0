// Stand-in for the Google Fit service behind play-services-fitness: an in-memory store of the
// sessions inserted in this process (readable through getInsertedSessions), and the results of the
// calls as play-services-base PendingResults.
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.SessionInsertRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class FitnessStore {

    private static final List<SessionInsertRequest> sSessions = new ArrayList<>();

    private FitnessStore() {
    }

    /** The sessions inserted so far, oldest first. */
    public static synchronized List<SessionInsertRequest> getInsertedSessions() {
        return new ArrayList<>(sSessions);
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
