package de.lorletec.api.event;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import de.lorletec.api.model.qr.RichError;
import de.lorletec.api.responses.ErrorProcessor;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;

import org.greenrobot.eventbus.EventIdEvent;

/**
 * Success is defined only by throwable being null; errorMessage alone does not make an event an
 * error.
 */
public abstract class BaseJobEvent extends EventIdEvent {

    public Throwable throwable;
    public String errorMessage;
    public Integer errorCode;
    public String errorDomain;
    public RichError richError;

    public boolean silent;

    /** Posted as a sticky event, so a subscriber that registers later still gets it. */
    public boolean sticky;

    /** Published even when the job turned publishResult off. */
    public boolean forcePublish;

    public boolean isForcePublish() {
        return forcePublish;
    }

    private static void showFragmentToast(Fragment f, String message) {
        if (f.getActivity() != null && !f.getActivity().isFinishing()) {
            Toast.makeText(f.getContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    public BaseJobEvent(String eventId) {
        this.eventId = eventId;
    }

    /**
     * The explicit message wins; the throwable's message is used only when the given one is empty.
     */
    public BaseJobEvent(Throwable th, String eventId, String errorMessage) {
        throwable = th;
        this.eventId = eventId;
        if (Empty.isEmpty(errorMessage)) {
            if (th != null) {
                this.errorMessage = th.getMessage();
            }
        } else {
            this.errorMessage = errorMessage;
        }
    }

    /**
     * False for a success and for silent events, whose unknown errors are not shown to the user.
     */
    public boolean isErrorVisible() {
        return !silent && hasError();
    }

    public boolean isSuccess() {
        return !hasError();
    }

    public boolean hasError() {
        return throwable != null;
    }

    public String getErrorMessage(Context ctx) {
        // Returns an empty string on success so callers can display the result without a null
        // check.
        return throwable == null ? "" : ErrorProcessor.getErrorMessage(ctx, errorCode, errorDomain, errorMessage, true);
    }

    /**
     * Shows the toast on the calling thread, so it must be called from the UI thread.
     */
    public boolean showError(Context ctx) {
        if (throwable == null) {
            return false;
        }
        String m = ErrorProcessor.getErrorMessage(ctx, errorCode, errorDomain, errorMessage, true);
        if (!Empty.isEmpty(m)) {
            Toast.makeText(ctx, m, Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    /**
     * Returns true for an unusable fragment but false even after showing a toast.
     */
    public boolean showFragmentError(Fragment f) {
        if (f == null || f.isDetached() || f.getContext() == null || f.getActivity() == null || f.getActivity().isFinishing()) {
            return true;
        }
        if (throwable == null) {
            return false;
        }
        String m = ErrorProcessor.getErrorMessage(f.getContext(), errorCode, errorDomain, errorMessage, true);
        if (!Empty.isEmpty(m)) {
            // Toasts must be shown on the main thread; from other threads the toast is posted to
            // the activity.
            if(Looper.getMainLooper() == Looper.myLooper()) {
                Toast.makeText(f.getContext(), m, Toast.LENGTH_LONG).show();
            }else{
                f.getActivity().runOnUiThread(() -> showFragmentToast(f, m));
            }
        }
        return false;
    }

    /**
     * True when the caller has nothing to do with this event: its id is none of the given ids
     * (without ids only the owner is looked at), the owner (an Activity, a Fragment or another
     * Context) is gone, or the event carries an error, which is then shown on the main thread.
     */
    public boolean shouldIgnore(Object owner, String... eventIds) {
        boolean ours = eventIds.length == 0;
        for (String id : eventIds) {
            ours |= Compare.equalsOrBothEmpty(eventId, id);
        }
        if (!ours || owner == null) {
            return true;
        }
        if (owner instanceof Fragment) {
            return showFragmentError((Fragment) owner) || hasError();
        }
        if (owner instanceof Activity && ((Activity) owner).isFinishing()) {
            return true;
        }
        if (hasError() && owner instanceof Context) {
            new android.os.Handler(Looper.getMainLooper()).post(() -> showError((Context) owner));
        }
        return hasError();
    }

    public boolean shouldIgnoreForActivity(Activity activity, String... eventIds) {
        return shouldIgnore(activity, eventIds);
    }
}
