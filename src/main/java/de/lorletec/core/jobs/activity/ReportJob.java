/*
 * Lets a user report a problem with a target and sends the report in the background.
 * showReportDialog opens a text dialog, and on confirmation the entered text becomes the reason
 * for a ReportJob queued on the JobManager. When the job runs, loadData picks the ActivityService
 * call by targetType. createEvent copies the same target id and type onto the result event so
 * listeners can match it to the reported item.
 */
package de.lorletec.core.jobs.activity;

import android.app.Activity;

import com.birbit.android.jobqueue.JobManager;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.activity.event.OnReportPostEvent;
import de.lorletec.ui.dialog.SimpleEditTextDialog;
import de.sportcenter.R;

import javax.inject.Inject;

public class ReportJob extends LSJob<Void> {

    @Inject
    ActivityService activityService;

    private String targetId;
    private int targetType;
    private String reason;

    public ReportJob(String targetId, int targetType, String reason, String id) {
        super(id);
        this.targetId = targetId;
        this.targetType = targetType;
        this.reason = reason;
    }

    /**
     * Input is mandatory only for targetType 2, the type loadData sends to reportProfile; for
     * every other type setMandatory gets false.
     */
    public static void showReportDialog(Activity activity, final String targetId, final int targetType, final JobManager jobManager, final String eventId) {
        new SimpleEditTextDialog(activity)
            .setTitle(R.string.report_a_problem)
            .setHint(R.string.report_a_problem_hint)
            .setOkText(R.string.send)
            .setMandatory(targetType == 2)
            .setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE)
            .show(input -> enqueueReport(jobManager, targetId, targetType, eventId, input));
    }

    @Override
    protected BaseEventIdJobEvent<Void> createEvent() {
        OnReportPostEvent event = new OnReportPostEvent(eventId);
        event.targetId = targetId;
        event.targetType = targetType;
        return event;
    }

    @Override
    protected Void loadData() {
        // Unauthenticated users get a null result and no report request is made.
        if (!prefs.isAuthenticated()) {
            return null;
        }
        // Type codes: 0 activity, 1 media, 2 profile, 3 notification. Any other value sends
        // nothing and still returns null.
        switch (targetType) {
            case 0:
                activityService.reportActivity(targetId, reason);
                break;
            case 1:
                activityService.reportMedia(targetId, reason);
                break;
            case 2:
                activityService.reportProfile(targetId, reason);
                break;
            case 3:
                activityService.reportNotification(targetId, reason);
                break;
        }
        return null;
    }

    /**
     * addJobInBackground queues the job without blocking the dialog's callback thread.
     */
    private static void enqueueReport(JobManager jobManager, String targetId, int targetType, String eventId, String reason){
        jobManager.addJobInBackground(new ReportJob(targetId, targetType, reason, eventId));
    }
}
