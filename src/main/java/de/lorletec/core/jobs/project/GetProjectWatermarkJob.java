/*
 * Looks up a project's logo id to use as the selfie watermark, falling back to the parent project
 * when the project itself has no logo, then stores the id and fetch time in prefs and posts it as
 * a sticky event. It extends the queue's Job directly, so onRun does all the work; the
 * GetProjectDataJob params serve only as a request object and are reused for the parent request.
 * The watermark stays an empty string when neither project yields a logo.
 */
package de.lorletec.core.jobs.project;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.project.ProjectDataModel;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.service.ProjectService;
import de.lorletec.core.store.Prefs;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class GetProjectWatermarkJob extends Job {
    @Inject
    ProjectService api;
    @Inject
    Prefs prefs;
    @Inject
    EventBus bus;

    private String projectId;

    @Override
    public void onAdded() {
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }

    @Override
    public void onRun() {
        String watermark = "";
        // The params object is never turned into a job; it only carries the project id and field
        // selection to getProjectData.
        GetProjectDataJob.GetProjectDataJobParams r = new GetProjectDataJob.GetProjectDataJobParams(null);
        r.projectId = projectId;
        r.sortField = "parent,settings.logo.cloudinary_id";
        ProjectDataModel pm = api.getProjectData(r);
        // try to get watermark from this project
        if (pm != null && pm.settings != null && pm.settings.logo != null) {
            watermark = pm.settings.logo.cloudinary_id;
        }
        // try to get watermark from parent project
        else if (pm != null && !Empty.isEmpty(pm.parent)) {
            r.projectId = pm.parent;
            pm = api.getProjectData(r);
            if (pm != null && pm.settings != null && pm.settings.logo != null) {
                watermark = pm.settings.logo.cloudinary_id;
            }
        }
        // Prefs are written even when no logo was found, so an empty watermark replaces any
        // earlier one.
        prefs.edit()
                .putString("SELFIE_WATERMARK", watermark)
                .putLong("LAST_GET_PRJ_DATA_TIME", DateTime.now().getMillis())
                .apply();
        // Posting sticky lets subscribers that register later still receive the last watermark;
        // the event carries the watermark where other events carry an event id.
        bus.postSticky(new GetProjectWatermarkEvent(watermark));
    }

    public GetProjectWatermarkJob(String projectId) {
        // Params(0) gives the job priority zero.
        super(new Params(0));
        this.projectId = projectId;
    }

    public static class GetProjectWatermarkEvent extends BaseEventIdJobEvent<String> {
        GetProjectWatermarkEvent(String watermarkUri) {
            super(watermarkUri);
        }
    }
}
