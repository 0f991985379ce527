package androidx.core.app;

import android.app.job.JobParameters;
import android.app.job.JobServiceEngine;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.os.IBinder;

public class JobIntentServiceCompatEngineImpl extends JobServiceEngine implements JobIntentService.CompatJobEngine {
    // Parameters of the running job; null once the job has stopped.
    JobParameters c;
    // The service this engine works for.
    final JobIntentService a;
    // Guards access to the job parameters.
    final Object b = new Object();
    JobIntentServiceCompatEngineImpl(JobIntentService service) {
        super(service);
        this.a = service;
    }

    final class WrapperWorkItem implements JobIntentService.GenericWorkItem {
        final JobWorkItem a;
        WrapperWorkItem(JobWorkItem workItem) {
            this.a = workItem;
        }

        @Override
        public Intent getIntent() {
            return this.a.getIntent();
        }

        // Marks this work item as completed while the job is still running.
        @Override
        public void complete() {
            // Shares a lock with onStopJob, so completeWork never runs on parameters that are
            // being cleared.
            synchronized (JobIntentServiceCompatEngineImpl.this.b) {
                if (JobIntentServiceCompatEngineImpl.this.c != null) {
                    try {
                        JobIntentServiceCompatEngineImpl.this.c.completeWork(this.a);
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
        this.c = params;
        this.a.ensureProcessorRunningLocked(false);
        // Returning true tells the system the job keeps running after this method returns.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // The service is told about the stop before the parameters are cleared. The result is
        // returned to the system, where true asks for the job to be rescheduled.
        boolean yes = this.a.doStopCurrentWork();
        synchronized (this.b) {
            this.c = null;
        }
        return yes;
    }

    // Takes the next pending work item of the running job, or null if there is none.
    @Override
    public JobIntentService.GenericWorkItem dequeueWork() {
        JobWorkItem work;
        // Dequeuing happens under the lock because c may be cleared by onStopJob. After a stop, or
        // on SecurityException, this returns null.
        synchronized (this.b) {
            if (this.c == null) {
                return null;
            }
            try {
                work = this.c.dequeueWork();
            } catch (SecurityException e) {
                e.printStackTrace();
                work = null;
            }
        }
        if (work != null) {
            // Lets Parcelable extras of the app's own classes be unparceled from the intent.
            work.getIntent().setExtrasClassLoader(this.a.getClassLoader());
            return new WrapperWorkItem(work);
        }
        return null;
    }
}
