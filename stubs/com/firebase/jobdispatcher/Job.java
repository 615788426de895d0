// Stand-in for Firebase JobDispatcher's Job and its Builder: a tagged job naming the JobService
// that runs it.
package com.firebase.jobdispatcher;

public final class Job implements JobParameters {

    private final String mTag;
    private final String mService;
    private final int[] mConstraints;

    private Job(Builder builder) {
        mTag = builder.mTag;
        mService = builder.mService.getName();
        mConstraints = builder.mConstraints;
    }

    @Override
    public String getTag() {
        return mTag;
    }

    @Override
    public String getService() {
        return mService;
    }

    @Override
    public int[] getConstraints() {
        return mConstraints;
    }

    public static final class Builder {

        private Class<? extends JobService> mService;
        private String mTag;
        private int[] mConstraints = new int[0];

        Builder() {
        }

        public Builder setService(Class<? extends JobService> serviceClass) {
            mService = serviceClass;
            return this;
        }

        public Builder setTag(String tag) {
            mTag = tag;
            return this;
        }

        public Builder setConstraints(int... constraints) {
            mConstraints = constraints;
            return this;
        }

        public Job build() {
            // Only a missing service or tag fails here, with IllegalStateException; the library's
            // builder checks more through its validator and throws its own ValidationException.
            if (mService == null || mTag == null) {
                throw new IllegalStateException("A job needs a service and a tag");
            }
            return new Job(this);
        }
    }
}
