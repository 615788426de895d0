// Stand-in for Firebase JobDispatcher's GooglePlayDriver: runs a scheduled job at once by starting
// its JobService through the Context, the job's tag in the Intent.
package com.firebase.jobdispatcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class GooglePlayDriver {

    private final Context mContext;

    public GooglePlayDriver(Context context) {
        mContext = context;
    }

    int schedule(Job job) {
        Intent intent = new Intent(JobService.ACTION_EXECUTE);
        intent.setClassName(mContext, job.getService());
        intent.putExtra(JobService.EXTRA_TAG, job.getTag());
        intent.putExtra(JobService.EXTRA_CONSTRAINTS, job.getConstraints());
        ComponentName started = mContext.startService(intent);
        return started != null ? FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS
                : FirebaseJobDispatcher.SCHEDULE_RESULT_NO_DRIVER_AVAILABLE;
    }
}
