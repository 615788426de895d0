// Stand-in for Firebase JobDispatcher's JobService: a Service that, when started with a job's tag,
// calls onStartJob with its JobParameters; the job ends when onStartJob returns false or the
// subclass calls jobFinished, and the service stops once no job of it is running.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public abstract class JobService extends Service {

    static final String ACTION_EXECUTE = "com.firebase.jobdispatcher.ACTION_EXECUTE";
    static final String EXTRA_TAG = "com.firebase.jobdispatcher.TAG";
    static final String EXTRA_CONSTRAINTS = "com.firebase.jobdispatcher.CONSTRAINTS";

    private final Map<String, JobParameters> mRunningJobs = new HashMap<>();
    private int mLastStartId;

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        mLastStartId = startId;
        if (intent == null || intent.getStringExtra(EXTRA_TAG) == null) {
            stopIfIdle();
            return START_NOT_STICKY;
        }
        final String tag = intent.getStringExtra(EXTRA_TAG);
        final String service = getClass().getName();
        int[] given = intent.getIntArrayExtra(EXTRA_CONSTRAINTS);
        final int[] constraints = given != null ? given : new int[0];
        JobParameters parameters = new JobParameters() {
            @Override
            public String getTag() {
                return tag;
            }

            @Override
            public String getService() {
                return service;
            }

            @Override
            public int[] getConstraints() {
                return constraints;
            }
        };
        synchronized (mRunningJobs) {
            if (mRunningJobs.containsKey(tag)) {
                return START_NOT_STICKY;
            }
            mRunningJobs.put(tag, parameters);
        }
        boolean moreWork = onStartJob(parameters);
        if (!moreWork) {
            jobFinished(parameters, false);
        }
        return START_NOT_STICKY;
    }

    /**
     * needsReschedule is ignored here; in the library, true asks the driver to run the job again
     * later.
     */
    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        if (job == null) {
            return;
        }
        synchronized (mRunningJobs) {
            if (mRunningJobs.remove(job.getTag()) == null) {
                return;
            }
        }
        stopIfIdle();
    }

    private void stopIfIdle() {
        synchronized (mRunningJobs) {
            if (mRunningJobs.isEmpty()) {
                stopSelf(mLastStartId);
            }
        }
    }

    @Override
    public void onDestroy() {
        synchronized (mRunningJobs) {
            for (JobParameters job : mRunningJobs.values()) {
                onStopJob(job);
            }
            mRunningJobs.clear();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, whereas the library's JobService returns a binder through which the driver
        // hands it jobs.
        return null;
    }
}
