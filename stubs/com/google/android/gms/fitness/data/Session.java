// Stand-in for play-services-fitness's Session and its Builder: a named activity over a time span.
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

public final class Session {

    private final String mName;
    private final String mDescription;
    private final String mIdentifier;
    private final String mActivity;
    private final long mStartMillis;
    private final long mEndMillis;

    private Session(Builder builder) {
        mName = builder.mName;
        mDescription = builder.mDescription;
        mIdentifier = builder.mIdentifier;
        mActivity = builder.mActivity;
        mStartMillis = builder.mStartMillis;
        mEndMillis = builder.mEndMillis;
    }

    public String getName() {
        return mName;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public String getActivity() {
        return mActivity;
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(mStartMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit timeUnit) {
        return timeUnit.convert(mEndMillis, TimeUnit.MILLISECONDS);
    }

    public static final class Builder {

        private String mName;
        private String mDescription = "";
        private String mIdentifier;
        private String mActivity = "unknown";
        private long mStartMillis;
        private long mEndMillis;

        public Builder setName(String name) {
            mName = name;
            return this;
        }

        public Builder setDescription(String description) {
            mDescription = description;
            return this;
        }

        public Builder setIdentifier(String identifier) {
            mIdentifier = identifier;
            return this;
        }

        public Builder setActivity(String activity) {
            mActivity = activity;
            return this;
        }

        public Builder setStartTime(long time, TimeUnit timeUnit) {
            mStartMillis = timeUnit.toMillis(time);
            return this;
        }

        public Builder setEndTime(long time, TimeUnit timeUnit) {
            mEndMillis = timeUnit.toMillis(time);
            return this;
        }

        /**
         * A missing identifier stays null here, where Google Fit's builder makes one from the name
         * and start time.
         */
        public Session build() {
            if (mStartMillis <= 0) {
                throw new IllegalStateException("Start time should be specified");
            }
            // Lets an end equal to the start through; Google Fit's builder requires a later end.
            if (mEndMillis != 0 && mEndMillis < mStartMillis) {
                throw new IllegalStateException("End time should be later than start time");
            }
            return new Session(this);
        }
    }
}
