/*
 * Adds event-bus registration and job counting to BaseActivity. The activity registers in onCreate
 * and onStart and unregisters in onStop, so it gets events from creation until stop and again
 * after each restart. Job events are matched by event id: ignored ones stop processing, and the
 * rest decrement the pending count and show any error as a long toast. Setting busDisabled skips
 * all registration, unregistration and sticky-event cleanup.
 */
package de.lorletec.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import de.lorletec.api.event.BaseJobEvent;
import de.lorletec.api.responses.ErrorProcessor;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseBusActivity extends BaseActivity {
    @Inject
    protected EventBus eventBus;
    /**
     * Raised by startJob and lowered by finishJob, without bounds checks.
     */
    protected int pendingJobCount = 0;
    protected boolean busDisabled;
    protected boolean suppressBusEvents;

    private void registerBus() {
        if (busDisabled) return;

        if (eventBus != null && !eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    protected String getBusTag() {
        return null;
    }

    public void onAllJobsFinished() {
    }

    public void onJobStarted() {
    }

    public static boolean isEventIgnored(BaseJobEvent ev, String busId) {
        // Events with an empty id are always ignored. Otherwise an event counts only if its id
        // equals busId; for example, busId "a" with eventId "a" is handled.
        return Empty.isEmpty(ev.eventId) ? true : !busId.equals(ev.eventId);
    }

    /**
     * Get error message based on the given {@code errorMessage} and {@code errorCode}
     */
    public static String getErrorMessage(Context c, String errorMessage, Integer errorCode, boolean replaceUnknown) {
        return ErrorProcessor.getErrorMessage(c, errorCode, errorMessage, replaceUnknown);
    }

    protected void startJob() {
        pendingJobCount++;
        onJobStarted();
    }

    protected void finishJob() {
        // With the <= 0 check, extra finishJob calls still report completion. For example, a count
        // of 1 drops to 0 and triggers onAllJobsFinished, and a further call drops it to -1 and
        // triggers it again.
        if (--pendingJobCount <= 0) {
            onAllJobsFinished();
        }
    }

    protected boolean showEventError(BaseJobEvent ev) {
        return showError(ev.errorMessage, ev.errorCode, ev.isErrorVisible());
    }

    public boolean handleEvent(BaseJobEvent ev, String busTag) {
        return handleJobEvent(ev, busTag, null);
    }

    /**
     * Generic method for processing events
     *
     * @return indicating whether you need to stop another processing
     */
    protected boolean handleJobEvent(BaseJobEvent ev, String busTag, final OnErrorCallback cb) {
        // True means the caller should stop. It is returned for ignored events and for events
        // whose error was shown; in the second case the callback, if given, runs first.
        if (isEventIgnored(ev, busTag)) return true;
        finishJob();
        if (showEventError(ev)) {
            if (cb != null) {
                cb.onError();
            }
            return true;
        }
        return false;
    }

    protected boolean showError(String mes, Integer code, boolean expired) {
        // The expired flag is passed on as ErrorProcessor's replaceUnknown argument. A toast is
        // shown only if the resulting message is not empty.
        String error = getErrorMessage(this, mes, code, expired);
        if (!Empty.isEmpty(error)) {
            Toast.makeText(this, error, Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    protected void onEventError(BaseJobEvent ev) {
        showErrorMessage(ev.errorMessage, ev.isErrorVisible());
    }

    /**
     * Generic method for showing error
     *
     * @return indicating whether there is an error or not
     */
    @Deprecated
    protected boolean showErrorMessage(String errorMessage, boolean exp) {
        return showError(errorMessage, null, exp);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        registerBus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (busDisabled) return;

        if (eventBus != null) {
            // Removes every sticky event from the shared bus, not only those posted for this
            // activity.
            eventBus.removeAllStickyEvents();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerBus();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (busDisabled) return;

        if (eventBus != null && eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    protected boolean shouldProcessEvent(BaseJobEvent event, String requestId) {
        // True when the ids differ, or when they match and the event's showError returns true.
        return !Compare.isEqual(requestId, event.eventId) || event.showError(this);
    }

    public interface OnErrorCallback {
        void onError();
    }
}
