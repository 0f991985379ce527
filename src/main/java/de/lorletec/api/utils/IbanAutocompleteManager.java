/*
 * Debounces edits with a main-thread Handler, asks the callback whether to look up, runs the
 * blocking IbanApi call on a single background thread, and posts the result back. A generation
 * counter, raised by every edit and by release, tags each lookup, so a result is dropped if any
 * edit or release came after it. release shuts the executor down, so it has to be the last call.
 */
package de.lorletec.api.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.widget.TextView;

import de.lorletec.api.interfaces.IbanApi;
import de.lorletec.api.modelnoproguard.profile.IbanInfo;
import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.common.utils.TextWatcherAdapter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Looks up the bank of the IBAN typed into a text view. Half a second after the last change the
 * callback decides whether the value is worth a lookup; the bank is then loaded in the background
 * and handed to the callback on the main thread, null when the lookup failed. Only the answer for
 * the latest value is delivered.
 */
public class IbanAutocompleteManager {

    private static final long DELAY_MS = 500;

    public interface IbanAutocomplete {
        /**
         * Called on the main thread with the entered text; true starts the lookup.
         */
        boolean shouldLookup(String value);

        void onIbanInfoLoaded(IbanInfo info);
    }

    private final IbanApi ibanApi;
    private final IbanAutocomplete callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final TextWatcherAdapter watcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            // Only leading and trailing spaces are trimmed here; inner spaces reach shouldLookup
            // and are removed in load.
            scheduleLookup(s == null ? "" : s.toString().trim());
        }
    };

    private TextView textView;
    private Runnable pending;
    private int generation;

    public IbanAutocompleteManager(TextView textView, IbanApi ibanApi, IbanAutocomplete callback) {
        this.ibanApi = ibanApi;
        this.callback = callback;
        attachTextView(textView);
    }

    /**
     * Moves the listener to another view, e.g. a recycled list row.
     */
    public void attachTextView(TextView textView) {
        // Attaching the same view again does nothing, so the watcher is never added to a view
        // twice.
        if (this.textView == textView) {
            return;
        }
        if (this.textView != null) {
            this.textView.removeTextChangedListener(watcher);
        }
        this.textView = textView;
        if (textView != null) {
            textView.addTextChangedListener(watcher);
        }
    }

    /**
     * Stops listening and drops any pending lookup; answers still on their way are not delivered.
     */
    public void release() {
        attachTextView(null);
        if (pending != null) {
            mainHandler.removeCallbacks(pending);
            pending = null;
        }
        // Raising the generation makes any result still in the executor or queued on the handler
        // fail its check.
        generation++;
        executor.shutdown();
    }

    private void scheduleLookup(final String value) {
        if (pending != null) {
            mainHandler.removeCallbacks(pending);
        }
        // Example: edits at 0 ms and 300 ms get generations 1 and 2; the first runnable is
        // removed, and only the second one fires, at 800 ms.
        final int request = ++generation;
        pending = () -> {
            pending = null;
            if (callback.shouldLookup(value)) {
                executor.execute(() -> {
                    IbanInfo info = load(value);
                    mainHandler.post(() -> {
                        // A later edit raises the generation even if shouldLookup then declines
                        // it, so an older lookup's result is dropped as well.
                        if (request == generation) {
                            callback.onIbanInfoLoaded(info);
                        }
                    });
                });
            }
        };
        mainHandler.postDelayed(pending, DELAY_MS);
    }

    private IbanInfo load(String iban) {
        try {
            BaseApiResponse<IbanInfo> response = ibanApi.getIbanInfo(iban.replace(" ", ""));
            // A null response, or one without data, gives null, just like a failure.
            return response == null ? null : response.data;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
