package de.lorletec.core.jobs;

import android.content.Context;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.api.ApiException;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.event.BaseJobEvent;
import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.core.store.Prefs;
import de.lorletec.dagger.AndroidInjectionSupport;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Base class for jobs that publish their result as an event
 */

public class LSJob<T> extends Job {
    @Inject
    protected EventBus bus;

    @Inject
    protected JobManager jobManager;

    @Inject
    protected AuthDataStore authDataStore;

    @Inject
    protected AuthService authService;

    @Inject
    protected Prefs prefs;

    public Integer page;
    protected Integer limit;
    public JobParams jobParams;

    /**
     * A counter copied into the success event
     */
    protected int count;

    /**
     * The event id for this job.
     */
    protected String eventId;

    /**
     * Tag copied onto the created events when the job has params.
     */
    protected Object tag;

    /**
     * Depending on publishResult, the event will be published or not.
     */
    public boolean publishResult = true;

    /**
     * Whether the event is posted sticky.
     */
    public boolean isSticky;

    /**
     * Set while a token refresh retry of this job is running.
     */
    private transient boolean tokenRetried;

    /**
     * Priority 0 and no event id.
     */
    public LSJob() {
        super(new Params(0));
    }

    /**
     * Creates a default job with a specific event id
     */
    public LSJob(String eventId) {
        // The event id is also passed into the job queue Params.
        super(new Params(0).addTags(eventId));
        this.eventId = eventId;
    }

    public LSJob(Integer page, Integer limit, String eventId) {
        this(eventId);
        this.page = page;
        this.limit = limit;
    }

    /**
     * Creates a job and uses some parameters
     *
     * @param jobParams
     */
    public LSJob(JobParams jobParams) {
        // Page, limit and event id all come from the params; the tag is copied so events carry it.
        this(jobParams.page, jobParams.limit, jobParams.name);
        this.jobParams = jobParams;
        this.tag = jobParams.tag;
    }

    /**
     * Logs the user in silently and runs the job again.
     */
    private BaseJobEvent loginAndRetry() {
        try {
            this.authService.loginSilently(true);
            return retryJob();
        } catch (Exception innerEx) {
            Timber.e(innerEx);
        }
        return null;
    }

    /**
     * Sets throwable, message if not empty or calls {@link ApiException#resolveMessage(Context)}, message from
     * throwable to the event
     * @param throwable
     * @param code
     * @param message
     * @return null - if {@link #createEvent()} is not implemented, otherwise event with concrete class of T
     */
    private BaseEventIdJobEvent<T> createErrorEvent(Throwable throwable, Integer code, String message, String fieldName) {
        // Without a createEvent override no error event is produced and the error is dropped.
        BaseEventIdJobEvent<T> event = createResultEvent(null);

        if (event == null) return null;

        if (this.jobParams != null) {
            event.tag = this.tag;
        }

        event.sticky = this.isSticky;
        event.throwable = throwable;

        event.errorCode = code;
        event.errorDomain = fieldName;

        // An explicit message wins; otherwise the ApiException's resolved message, then the
        // throwable's localized message.
        if (!Empty.isEmptyText(message)) {
            event.errorMessage = message;
        } else if (throwable instanceof ApiException) {
            event.errorMessage = getErrorMessage((ApiException) throwable);
        } else if (throwable != null) {
            event.errorMessage = throwable.getLocalizedMessage();
        }

        return event;
    }

    /**
     * Sets all important data from response to event
     * @param throwable
     * @param response
     * @return event or null if {@link #createEvent()} is not implemented
     */
    private BaseEventIdJobEvent<T> createResponseErrorEvent(Throwable throwable, BaseApiResponse response) {
        if (response == null) return createErrorEvent(throwable, null, null, null);
        int errorCode;
        String errorMessage;
        String fieldName = null;
        // Without error entries the top-level code and message are used; otherwise only the first
        // entry counts, falling back per field to the response values, and path is preferred over
        // field.
        if (Empty.isEmptyList(response.errors)) {
            errorCode = response.code;
            errorMessage = response.message;
        } else {
            de.lorletec.api.responses.Error error = (de.lorletec.api.responses.Error) response.errors.get(0);

            errorCode = Empty.isEmptyNumber(error.code) ? response.code : error.code;
            errorMessage = Empty.isEmptyText(error.message) ? response.message : error.message;
            fieldName = Empty.isEmptyText(error.path) ? error.field : error.path;
        }
        BaseEventIdJobEvent<T> r = createErrorEvent(throwable, errorCode, errorMessage, fieldName);
        if (r != null) r.richError = response.desc_obj;
        return r;
    }

    /**
     * Refreshes token and retries the job.
     * Falls back to a silent login on exception
     */
    protected BaseJobEvent refreshTokenAndRetry() {
        try {
            this.authService.refreshToken();
            Timber.i("Token refreshed.");
            return retryJob();
        } catch (Exception e) {
            Timber.e(e);
            // If refreshing fails, a silent login is attempted and the job retried from there.
            return loginAndRetry();
        }
    }

    /**
     * Publishes the event to the EventBus.
     * @param event
     */
    protected void publishEvent(BaseJobEvent event) {
        // isForcePublish lets an event through even when publishResult is false.
        if (publishResult || event.isForcePublish()) {
            if (event.sticky) this.bus.postSticky(event);
            else this.bus.post(event);
        }
    }

    @Override
    public void onAdded() {
    }


    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }

    @Override
    public void onRun() {
        // Runs without a context, so no injection happens here; fields must already be injected.
        BaseJobEvent event = executeJob(null);

        // ignore if no event was emitted
        if (event == null) {
            return;
        }

        publishEvent(event);
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
    }

    /**
     * Inits the event data like tag, sticky, value and count
     * @param data
     * @return null - if {@link #createEvent()} is not overridden, otherwise event instance
     */
    protected BaseEventIdJobEvent<T> createSuccessEvent(T data) {
        BaseEventIdJobEvent<T> event = createResultEvent(data);

        if (event == null) return null;

        if (this.jobParams != null) {
            event.tag = this.tag;
        }

        event.sticky = this.isSticky;

        event.data = data;
        event.count = this.count;

        return event;
    }

    public BaseJobEvent executeJob(Context c) {
        if (c != null) {
            AndroidInjectionSupport.injectWithContext(this, c);
        }

        try {


            T data = fetch(c);

            // no event when the job is cancelled or the params are silent
            if (isCancelled() || (this.jobParams != null && this.jobParams.silent)) {
                publishResult = false;
                return null;
            }

            return publishResult ? createSuccessEvent(data) : null;
        } catch (Throwable t) {
            t.printStackTrace();
            if (t instanceof ApiException) {
                BaseApiResponse response = ((ApiException) t).error;
                // Code 4412 triggers one token refresh and retry; the retried run's event is the
                // result, and the error event only when no retry could run.
                if (response.code == 4412) {
                    if (!tokenRetried) {
                        tokenRetried = true;
                        BaseJobEvent retried = refreshTokenAndRetry();
                        tokenRetried = false;
                        if (retried != null) return retried;
                    }
                } else if (response.status == 401 || response.code == 4400) {
                    prefs.logout(authService);
                    BaseLorleTecApp.relaunchMainActivity(getApplicationContext());

                    response.code = 4400;
                }
                return createResponseErrorEvent(t, response);
            }

            return createErrorEvent(t, null, null, null);
        }

    }

    private BaseJobEvent retryJob() {
        // Re-runs the whole job synchronously and hands its event back.
        return executeJob(getApplicationContext());
    }

    /**
     * your workload goes into this method, by default it calls {@link #loadData()}
     *
     * @param context
     * @return
     */
    protected T fetch(Context context) {
        return loadData();
    }

    protected T loadData() {
        return null;
    }

    /**
     * creates your event with object T
     * @param t
     * @return
     */
    protected BaseEventIdJobEvent<T> createResultEvent(T t) {
        return createEvent();
    }

    /**
     * @return
     */
    protected BaseEventIdJobEvent<T> createEvent() {
        return null;
    }

    /**
     * The tag here will be set on the created event
     * when the job has params.
     *
     * @param tag
     */
    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Is the event sticky? By default it is not.
     *
     * @param sticky
     */
    public LSJob setSticky(boolean sticky) {
        this.isSticky = sticky;
        return this;
    }

    protected String getErrorMessage(ApiException e) {
        return e.resolveMessage(getApplicationContext());
    }

}
