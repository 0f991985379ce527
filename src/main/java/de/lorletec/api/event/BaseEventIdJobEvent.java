/*
 * Adds a typed result to the job event, plus helpers that let a subscriber check by event id
 * whether to act on it or show its error. The handlers match this event's id against the caller's
 * ids with Compare.equalsOrBothEmpty, then pass on to processError or showError. A true result
 * tells the caller not to go on.
 */
package de.lorletec.api.event;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import de.lorletec.api.responses.ErrorProcessor;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;

import java.util.Collection;

/**
 * Job result event keyed by event id; data holds the result, page an optional numeric id (the
 * page of a paged list) and count the total the server reported.
 */
public class BaseEventIdJobEvent<T> extends BaseJobEvent {
    public int attempts;

    public T data;
    public Object tag;
    public boolean cached;
    public Integer page;
    public int count;

    private static void showToast(Activity a, String message) {
        if (a.isFinishing()) {
            return;
        }
        Toast.makeText(a, message, Toast.LENGTH_SHORT).show();
    }

    public BaseEventIdJobEvent(String eventId) {
        super(eventId);
    }

    public BaseEventIdJobEvent(int page, String eventId) {
        super(eventId);
        this.page = page;
    }

    /**
     * Needs a matching id, no throwable and an empty errorMessage, so an event with only an error
     * message fails here even though isSuccess would pass.
     */
    public boolean isSuccessfulFor(String eventId) {
        return Compare.equalsOrBothEmpty(this.eventId, eventId) && !hasError() && Empty.isEmpty(errorMessage);
    }

    /**
     * True for a different id, and also for a matching id whose event has a throwable; false only
     * for a matching event without an error.
     */
    public boolean isForOtherId(String eventId) {
        if (!Compare.equalsOrBothEmpty(this.eventId, eventId)) return true;
        return hasError();
    }

    /**
     * True when the activity is null or finishing, or when a non-empty message was toasted; false
     * when there is no throwable or the message resolves empty. The toast goes through
     * runOnUiThread, so a background thread may call this.
     */
    public boolean processError(Activity a) {
        if (a == null || a.isFinishing()) {
            return true;
        }
        if (throwable == null) {
            return false;
        }
        String m = ErrorProcessor.getErrorMessage(a, errorCode, errorDomain, errorMessage, true);
        if (!Empty.isEmpty(m)) {
            a.runOnUiThread(() -> showToast(a, m));
            return true;
        }
        return false;
    }

    /**
     * One matching id is enough; with no match, or no ids given, it returns true without a toast,
     * e.g. eventId "a" with ids "b", "c".
     */
    public boolean handleErrorFor(Activity a, String... eventIds) {
        boolean hasThisID = false;
        for (String id : eventIds) {
            if (Compare.equalsOrBothEmpty(this.eventId, id)) {
                hasThisID = true;
                break;
            }
        }
        if (!hasThisID) return true;
        return processError(a);
    }

    /**
     * An empty collection counts as no data; any other non-null value counts as data.
     */
    public boolean hasData() {
        if (data == null) {
            return false;
        }
        if (data instanceof Collection) {
            return !((Collection) data).isEmpty();
        }
        return true;
    }

    /**
     * Same id check as handleErrorFor, but showError makes the toast directly, with no hop to the
     * UI thread.
     */
    public boolean handleContextError(Context ctx, String... eventIds) {
        if (ctx == null) {
            return true;
        }

        boolean hasThisID = false;
        for (String id : eventIds) {
            if (Compare.equalsOrBothEmpty(this.eventId, id)) {
                hasThisID = true;
                break;
            }
        }
        if (!hasThisID) return true;
        return showError(ctx);
    }

    public boolean handleFragmentError(Fragment fragment, String... eventIds) {
        if (fragment == null) {
            return true;
        }

        boolean hasThisID = false;
        for (String id : eventIds) {
            if (Compare.equalsOrBothEmpty(this.eventId, id)) {
                hasThisID = true;
                break;
            }
        }
        // A fragment without a context, as when it is not attached, is also skipped with true.
        if (!hasThisID || fragment.getContext() == null) return true;
        return showError(fragment.getContext());
    }

    public boolean handleErrorForId(Context ctx, String eventId) {
        if (!Compare.equalsOrBothEmpty(this.eventId, eventId)) {
            return true;
        }
        return showError(ctx);
    }
}
