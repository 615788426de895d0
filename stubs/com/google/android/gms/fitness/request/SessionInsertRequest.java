// Stand-in for play-services-fitness's SessionInsertRequest and its Builder: a Session with the
// DataSets recorded in it.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SessionInsertRequest {

    private final Session mSession;
    private final List<DataSet> mDataSets;

    private SessionInsertRequest(Builder builder) {
        mSession = builder.mSession;
        mDataSets = Collections.unmodifiableList(new ArrayList<>(builder.mDataSets));
    }

    public Session getSession() {
        return mSession;
    }

    public List<DataSet> getDataSets() {
        return mDataSets;
    }

    public static final class Builder {

        private Session mSession;
        private final List<DataSet> mDataSets = new ArrayList<>();

        public Builder setSession(Session session) {
            mSession = session;
            return this;
        }

        public Builder addDataSet(DataSet dataSet) {
            mDataSets.add(dataSet);
            return this;
        }

        public SessionInsertRequest build() {
            // Only the session is checked; Google Fit also refuses a session without an end time,
            // and data points outside its span.
            if (mSession == null) {
                throw new IllegalStateException("Must specify a valid session");
            }
            return new SessionInsertRequest(this);
        }
    }
}
