package androidx.core.app;

import android.app.job.JobParameters;
import android.app.job.JobServiceEngine;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.os.IBinder;

public class JobIntentServiceCompatEngineImpl extends JobServiceEngine implements JobIntentService.CompatJobEngine {
    // Parameters of the running job; null once the job has stopped.
    JobParameters mParams;
    // The service this engine works for.
    final JobIntentService mService;
    // Guards access to the job parameters.
    final Object mLock = new Object();
    JobIntentServiceCompatEngineImpl(JobIntentService service) {
        super(service);
        this.mService = service;
    }

    final class WrapperWorkItem implements JobIntentService.GenericWorkItem {
        final JobWorkItem mJobWork;
        WrapperWorkItem(JobWorkItem workItem) {
            this.mJobWork = workItem;
        }

        @Override
        public Intent getIntent() {
            return this.mJobWork.getIntent();
        }

        // Marks this work item as completed while the job is still running.
        @Override
        public void complete() {
            // Shares a lock with onStopJob, so completeWork never runs on parameters that are
            // being cleared.
            synchronized (JobIntentServiceCompatEngineImpl.this.mLock) {
                if (JobIntentServiceCompatEngineImpl.this.mParams != null) {
                    try {
                        JobIntentServiceCompatEngineImpl.this.mParams.completeWork(this.mJobWork);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        return;
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public IBinder compatGetBinder() {
        return getBinder();
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        this.mParams = params;
        this.mService.ensureProcessorRunningLocked(false);
        // Returning true tells the system the job keeps running after this method returns.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // The service is told about the stop before the parameters are cleared. The result is
        // returned to the system, where true asks for the job to be rescheduled.
        boolean result = this.mService.doStopCurrentWork();
        synchronized (this.mLock) {
            this.mParams = null;
        }
        return result;
    }

    // Takes the next pending work item of the running job, or null if there is none.
    @Override
    public JobIntentService.GenericWorkItem dequeueWork() {
        JobWorkItem work;
        // Dequeuing happens under the lock because mParams may be cleared by onStopJob. After a stop, or
        // on SecurityException, this returns null.
        synchronized (this.mLock) {
            if (this.mParams == null) {
                return null;
            }
            try {
                work = this.mParams.dequeueWork();
            } catch (SecurityException e) {
                e.printStackTrace();
                work = null;
            }
        }
        if (work != null) {
            // Lets Parcelable extras of the app's own classes be unparceled from the intent.
            work.getIntent().setExtrasClassLoader(this.mService.getClassLoader());
            return new WrapperWorkItem(work);
        }
        return null;
    }
}
