/*
 * Debounced background filtering: enqueueFilter replaces any pending request with a new one
 * delayed by delayMillis, a worker HandlerThread runs performFiltering, and the result goes back
 * to the constructing thread for publishResults and the optional listener. The worker thread is
 * created lazily and quits on a finish message sent three seconds after a completed filter, unless
 * a new request removes that message first. The lock guards the creation and teardown of
 * requestHandler, which both caller threads and the worker thread touch.
 */
package de.lorletec.common.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.Log;

/**
 * Runs performFiltering on a background HandlerThread after delayMillis. Results are published on
 * the thread that constructed the Filter.
 */
public abstract class Filter<T> {

    private static final String LOG_TAG = "Filter";

    /**
     * Message what codes for running a filter and for shutting the worker down; enqueueFilter
     * removes both kinds before it posts.
     */
    private static final int FILTER_TOKEN = 0xD0D0F00D;
    private static final int FINISH_TOKEN = 0xDEADBEEF;

    /**
     * What code for setSource messages; onSourceSet handles them on the worker thread.
     */
    private static final int CUSTOM_MESSAGE = 0x11111111;

    private final Object lock = new Object();
    private int delayMillis;

    private Handler resultsHandler;
    private Handler requestHandler;

    public Filter(int delayMillis) {
        this.delayMillis = delayMillis;
        // The no-argument Handler binds to the current thread's Looper, so the constructor must
        // run on a Looper thread, and publishResults runs on that thread.
        resultsHandler = new ResultsHandler();
    }

    private void ensureThread() {
        if (requestHandler == null) {
            HandlerThread thread = new HandlerThread(LOG_TAG, Process.THREAD_PRIORITY_BACKGROUND);
            thread.start();
            requestHandler = new RequestHandler(thread.getLooper());
        }
    }

    public final void enqueueFilter(CharSequence constraint, FilterListener listener) {
        synchronized (lock) {
            ensureThread();
            Message message = requestHandler.obtainMessage(FILTER_TOKEN);

            RequestArguments args = new RequestArguments();
            // The constraint is copied to a String, so later edits to a mutable CharSequence do
            // not change the queued request.
            args.constraint = constraint != null ? constraint.toString() : null;
            args.listener = listener;
            message.obj = args;

            // Dropping pending filter messages keeps only the latest constraint, so several calls
            // within delayMillis run performFiltering once; dropping the finish message keeps the
            // thread alive.
            requestHandler.removeMessages(FILTER_TOKEN);
            requestHandler.removeMessages(FINISH_TOKEN);
            requestHandler.sendMessageDelayed(message, delayMillis);
        }
    }

    public void setSource(Object object) {
        synchronized (lock) {
            ensureThread();

            requestHandler.removeMessages(CUSTOM_MESSAGE);
            Message message = requestHandler.obtainMessage(CUSTOM_MESSAGE, object);
            requestHandler.sendMessage(message);
        }
    }

    public final void filter(CharSequence constraint) {
        enqueueFilter(constraint, null);
    }

    protected abstract FilterResults performFiltering(CharSequence constraint);

    protected abstract void publishResults(CharSequence constraint, FilterResults<T> results);

    protected void onSourceSet(Object object) {
    }

    public static class FilterResults<T> {
        /**
         * Contains all the values computed by the filtering operation.
         */
        public T values;

        /**
         * Contains the number of values computed by the filtering operation.
         */
        public int count;


        public FilterResults() {
        }

        public FilterResults(T values) {
            this.values = values;
        }
    }

    /**
     * Holder for any data required to execute the filter on a thread other than the UI thread.
     */
    private static class RequestArguments {
        CharSequence constraint;
        FilterListener listener;
        FilterResults results;
    }

    private class ResultsHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            RequestArguments args = (RequestArguments) msg.obj;

            publishResults(args.constraint, args.results);
            if (args.listener != null) {
                // A null result from performFiltering is reported as count -1.
                int count = args.results != null ? args.results.count : -1;
                args.listener.onFilterComplete(count);
            }
        }
    }

    private class RequestHandler extends Handler {
        public RequestHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (what == FILTER_TOKEN) {
                RequestArguments args = (RequestArguments) msg.obj;
                try {
                    args.results = performFiltering(args.constraint);
                } catch (Exception e) {
                    args.results = new FilterResults<>();
                    Log.w(LOG_TAG, "An exception occurred during performFiltering()!", e);
                } finally {
                    Message message = resultsHandler.obtainMessage(what);
                    message.obj = args;
                    message.sendToTarget();
                }

                // After each completed filter, teardown is scheduled for 3 s later; any
                // enqueueFilter before then removes it.
                synchronized (lock) {
                    if (requestHandler != null) {
                        Message finishMessage = requestHandler.obtainMessage(FINISH_TOKEN);
                        requestHandler.sendMessageDelayed(finishMessage, 3000);
                    }
                }
            } else if (what == FINISH_TOKEN) {
                synchronized (lock) {
                    if (requestHandler != null) {
                        // Setting requestHandler to null makes the next enqueueFilter or setSource
                        // start a fresh thread through ensureThread.
                        requestHandler.getLooper().quit();
                        requestHandler = null;
                    }
                }
            } else if (what == CUSTOM_MESSAGE) {
                onSourceSet(msg.obj);
            }
        }
    }

    public interface FilterListener {
        public void onFilterComplete(int count);
    }

}
