/*
 * Work started here always needs a connected network. Unique work is both named and tagged with
 * the same string, which is what lets the tag lookups find it later. The tag lookups block the
 * calling thread on WorkManager's future, while observeWork stays asynchronous through LiveData
 * bound to the activity's lifecycle.
 */
package de.lorletec.api.utils;

import android.content.Context;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

/**
 * Starting, finding and observing the app's background work.
 */
public class WorkUtils {

    /**
     * Work of the app needs the network.
     */
    public static Constraints getConstraints() {
        return new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
    }

    public static void enqueue(Context context, Class<? extends ListenableWorker> worker) {
        WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(worker)
                .setConstraints(getConstraints())
                .build());
    }

    /**
     * Enqueues one run of the worker as unique work named by the tag, which it also carries, and
     * returns the id of the request.
     */
    public static UUID enqueueUniqueWork(Context context, Class<? extends ListenableWorker> worker, Data input,
                                         String tag, ExistingWorkPolicy policy) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(worker)
                .setInputData(input)
                .setConstraints(getConstraints())
                .addTag(tag)
                .build();
        // The policy decides what happens when work with this name is still pending; with KEEP the
        // old work stays, yet the returned id is still the new request's.
        WorkManager.getInstance(context).enqueueUniqueWork(tag, policy, request);
        return request.getId();
    }

    /**
     * The first unfinished work with this tag, or null when there is none.
     */
    public static WorkInfo findWorkByTag(Context context, String tag) {
        try {
            // get() blocks until the query completes, so calling this on the main thread stalls
            // it.
            List<WorkInfo> infos = WorkManager.getInstance(context).getWorkInfosByTag(tag).get();
            if (infos != null) {
                for (WorkInfo info : infos) {
                    // Finished work, whether succeeded, failed or cancelled, is skipped, so an old
                    // run with the same tag never hides a current one.
                    if (!info.getState().isFinished()) {
                        return info;
                    }
                }
            }
        } catch (ExecutionException e) {
            return null;
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers further up still see the interruption; null
            // is then returned, as when no work is found.
            Thread.currentThread().interrupt();
        }
        return null;
    }

    /**
     * The progress data of the running work with this tag, or null when none is running.
     */
    public static Data getRunningWorkData(Context context, String tag) {
        WorkInfo info = findWorkByTag(context, tag);
        // Enqueued or blocked work counts as not running and gives null, even though findWorkByTag
        // returns it.
        return info != null && info.getState() == WorkInfo.State.RUNNING ? info.getProgress() : null;
    }

    /**
     * Hands the output of the work with this id to the callback once it has succeeded, for as long
     * as the activity lives. A null or malformed id observes nothing.
     */
    public static void observeWork(FragmentActivity activity, String workId, Consumer<Data> onSuccess) {
        UUID id;
        try {
            id = workId == null ? null : UUID.fromString(workId);
        } catch (IllegalArgumentException e) {
            id = null;
        }
        if (id == null) {
            return;
        }
        // The observer is removed when the activity is destroyed. Earlier states, as well as
        // FAILED and CANCELLED, are ignored, so onSuccess is only called for success.
        WorkManager.getInstance(activity).getWorkInfoByIdLiveData(id).observe(activity, info -> {
            if (info != null && info.getState() == WorkInfo.State.SUCCEEDED) {
                onSuccess.accept(info.getOutputData());
            }
        });
    }
}
