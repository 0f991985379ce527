/*
 * Manages the Runtastic link through ActivityApi, chosen by the params' action code: 0 fetches an
 * authorisation URL, 1 pushes settings to the server, and 2 pulls settings from it. Actions 1 and
 * 2 end on a shared path. That path stores four metric flags and an enable flag in prefs, then
 * subscribes or unsubscribes on the server depending on whether any metric is on. The subscription
 * helpers swallow their errors, so a failed status check counts as unsubscribed. A null result
 * comes back for unknown actions, for cancellation after a successful push, or for a missing or
 * empty authorisation URL.
 */
package de.lorletec.core.jobs.integrations;

import de.lorletec.api.ApiException;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.BaseStatusModel;
import de.lorletec.api.modelnoproguard.import_model.RuntasticGetAuthResult;
import de.lorletec.api.modelnoproguard.import_model.RuntasticSettings;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.deeplink.DeepLinkActivity;
import de.lorletec.ui.profile.model.EditProfileListTypes;

import javax.inject.Inject;

public class RuntasticJob extends LSJob<RuntasticJob.RuntasticJobResult> {


    /**
     * action selects the loadData branch (0, 1 or 2, any other value yields null); settings must
     * be set for action 1, where it is sent and then dereferenced.
     */
    public static class RuntasticJobJobParams extends JobParams<RuntasticJob> {

        public RuntasticSettings settings;
        public int action;
        public boolean authRequested;


        public RuntasticJobJobParams(String eventId) {
            super(eventId);
        }


        @Override
        public RuntasticJob createJob() {
            return new RuntasticJob(this);
        }

        public RuntasticJobJobParams setSettings(RuntasticSettings settings) {
            this.settings = settings;
            return this;
        }

        public RuntasticJobJobParams setAction(int action) {
            this.action = action;
            return this;
        }

        public RuntasticJobJobParams setAuthRequested(boolean authRequested) {
            this.authRequested = authRequested;
            return this;
        }
    }


    public static class RuntasticJobEvent extends BaseEventIdJobEvent<RuntasticJobResult> {
        public RuntasticJobEvent(String eventId) {
            super(eventId);
        }
    }


    /**
     * Action 0 and the 5016 path fill only authUrl; actions 1 and 2 use the settings constructor,
     * and no path here sets activity.
     */
    public static class RuntasticJobResult {
        public RuntasticJobResult() {
        }

        public RuntasticJobResult(RuntasticSettings s) {
            settings = s;
        }

        public String authUrl;
        public UserActivity activity;
        public RuntasticSettings settings;
    }


    @Inject
    ActivityApi api;


    /**
     * A failed status check counts as not subscribed, so a subscribe call is still attempted;
     * subscribe failures are dropped without logging.
     */
    public static void subscribeIfNeeded(ActivityApi api) {
        if (!isSubscribed(api)) {
            try {
                api.runtasticSubscribe();
            } catch (Throwable ignore) {
            }
        }
    }


    /**
     * Any Throwable, including a null data body, yields false, so callers cannot tell an error
     * from an unsubscribed state.
     */
    public static boolean isSubscribed(ActivityApi api) {
        try {
            BaseStatusModel sub = api.runtasticGetSubscribeStatus().data;
            return sub.status;
        } catch (Throwable ignore) {
        }
        return false;
    }


    public void unsubscribeIfSubscribed(ActivityApi api) {
        boolean subscribed = isSubscribed(api);
        // Cancellation is checked between the status request and the unsubscribe call, which needs
        // the instance's isCancelled, unlike the static helpers.
        if (isCancelled()) return;
        if (subscribed) {
            try {
                api.runtasticUnsubscribe();
            } catch (Throwable any) {
                // Failures are printed, not rethrown, so loadData still returns its settings
                // result.
                any.printStackTrace();
            }
        }

    }


    private void saveSettings(RuntasticSettings s) {
        // Keys are enum constant names, so renaming a constant leaves its old stored value unread;
        // the enable flag is true when at least one metric is on.
        prefs.edit()
                // activities
                .putBoolean(EditProfileListTypes.settings_runtastics_duration.name(), s.duration)
                .putBoolean(EditProfileListTypes.settings_runtastics_distance.name(), s.distance)
                .putBoolean(EditProfileListTypes.settings_runtastics_pace.name(), s.pace)
                .putBoolean(EditProfileListTypes.settings_runtastics_calories.name(), s.calories)
                // enable
                .putBoolean(EditProfileListTypes.app_settings_runtastics_enable.name(), !s.hasNoneEnabled())

                .apply();
    }


    @Override
    protected RuntasticJobResult loadData() {
        RuntasticJobJobParams params = (RuntasticJobJobParams) jobParams;
        RuntasticSettings rSettings = null;

        switch (params.action) {
            case 1:
                // set settings on server, or get auth url
                try {
                    // Cancellation is checked only on this success path; the error path below
                    // continues regardless.
                    api.runtasticSetSettings(params.settings);
                    rSettings = params.settings;
                    // bail early
                    if (isCancelled()) return null;

                } catch (ApiException e) {
                    e.printStackTrace();
                    // error 5016: request a new auth url unless already requested or everything is disabled
                    if (e.error.code == 5016 && !params.authRequested &&
                            !params.settings.hasNoneEnabled()) {
                        // This early return skips saveSettings and the subscription update, so
                        // nothing is stored locally on this path.
                        RuntasticJobResult response = new RuntasticJobResult();
                        RuntasticGetAuthResult r = api.runtasticGetAuth(DeepLinkActivity.getScheme()).data;
                        response.authUrl = r.url;
                        return response;
                    }
                    // Any other API error still keeps the requested settings, so they are stored
                    // and returned although the server call threw.
                    rSettings = params.settings;
                }

                // falls through: the given settings are stored and returned below
            case 2:
                // get settings from server
                if (rSettings == null) {
                    // With action 2, rSettings is still null here, whereas action 1 arrives with
                    // the settings it pushed.
                    rSettings = api.runtasticGetSettings().data;

                    // store settings locally
                    saveSettings(rSettings);

                    // only subscribes if not already subscribed
                    if (rSettings.hasNoneEnabled()) {
                        unsubscribeIfSubscribed(api);
                    } else {
                        subscribeIfNeeded(api);
                    }
                } else {
                    // store the given settings
                    saveSettings(rSettings);
                    if (rSettings.hasNoneEnabled()) {
                        unsubscribeIfSubscribed(api);
                    } else {
                        subscribeIfNeeded(api);
                    }
                    return new RuntasticJobResult(rSettings);
                }
                return new RuntasticJobResult(rSettings);
            case 0:
                // get auth
                RuntasticGetAuthResult runtasticGetAuthResult = api.runtasticGetAuth(DeepLinkActivity.getScheme()).data;
                // A null body or an empty URL falls through to the break, so action 0 then returns
                // null.
                if (runtasticGetAuthResult != null) {
                    if (!Empty.isEmpty(runtasticGetAuthResult.url)) {
                        RuntasticJobResult response = new RuntasticJobResult();
                        response.authUrl = runtasticGetAuthResult.url;
                        return response;
                    }
                }

                break;
        }
        return null;
    }


    @Override
    protected BaseEventIdJobEvent<RuntasticJobResult> createEvent() {
        // The event carries only the eventId and the result, with no extra fields.
        return new RuntasticJobEvent(eventId);
    }


    public static RuntasticJob.RuntasticJobJobParams createParams(String eventId) {
        return new RuntasticJob.RuntasticJobJobParams(eventId);
    }


    public RuntasticJob(RuntasticJobJobParams jobParams) {
        super(jobParams);
    }
}
