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
 * Job result event keyed by event id; payload holds the result and intId an optional numeric id.
 */
public class BaseEventIdJobEvent<T> extends BaseJobEvent {
    public int attempts;

    public T payload;
    public Object tag;
    public boolean cached;
    public Integer intId;

    private static void showToast(Activity a, String message) {
        if (a.isFinishing()) {
            return;
        }
        Toast.makeText(a, message, Toast.LENGTH_SHORT).show();
    }

    public BaseEventIdJobEvent(String eventId) {
        super(eventId);
    }

    public BaseEventIdJobEvent(int intId, String eventId) {
        super(eventId);
        this.intId = intId;
    }

    /**
     * True only when the id matches and there is neither a throwable nor an error message.
     */
    public boolean isFailureFor(String eventId) {
        return Compare.equalsOrBothEmpty(o, eventId) && !hasError() && Empty.isEmpty(errorMessage);
    }

    /**
     * A matching id still counts as "other" when the event carries an error.
     */
    public boolean isForOtherId(String eventId) {
        if (!Compare.equalsOrBothEmpty(o, eventId)) return true;
        return hasError();
    }

    /**
     * Returns true when the activity is gone so callers stop handling; otherwise true only if a
     * toast was queued.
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
            // Posted to the UI thread because events may arrive on a background thread; showToast
            // checks isFinishing again when it runs.
            a.runOnUiThread(() -> showToast(a, m));
            return true;
        }
        return false;
    }

    /**
     * True means "not handled here": no listed id matches, or processError reports so. An empty id
     * list always returns true.
     */
    public boolean handleErrorFor(Activity a, String... eventIds) {
        boolean hasThisID = false;
        for (String id : eventIds) {
            if (Compare.equalsOrBothEmpty(o, id)) {
                hasThisID = true;
                break;
            }
        }
        if (!hasThisID) return true;
        return processError(a);
    }

    /**
     * An empty collection counts as no data; any other non-null payload counts as data.
     */
    public boolean hasData() {
        if (payload == null) {
            return false;
        }
        if (payload instanceof Collection) {
            return !((Collection) payload).isEmpty();
        }
        return true;
    }

    /**
     * A null context is treated as handled so callers skip further work.
     */
    public boolean handleContextError(Context ctx, String... eventIds) {
        if (ctx == null) {
            return true;
        }

        boolean hasThisID = false;
        for (String id : eventIds) {
            if (Compare.equalsOrBothEmpty(o, id)) {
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
            if (Compare.equalsOrBothEmpty(o, id)) {
                hasThisID = true;
                break;
            }
        }
        // A detached fragment has no context, so the error is not shown.
        if (!hasThisID || fragment.getContext() == null) return true;
        return showError(fragment.getContext());
    }

    public boolean handleErrorForId(Context ctx, String eventId) {
        if (!Compare.equalsOrBothEmpty(o, eventId)) {
            return true;
        }
        return showError(ctx);
    }
}
