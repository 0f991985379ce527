/*
 * Loads a page of recent pictures for the home screen and reports them with the page number in an
 * OnGetLastPicturesHomeScreenEvent. In the fitness flavor it queries by a JSON target filter for
 * events in the injected language. Otherwise it makes the plain getLastPictures call.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.Language;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.activity.event.OnGetLastPicturesHomeScreenEvent;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * For the HomeScreen
 */
public class GetLastPicturesHomeScreenJob extends LSJob<List<UserActivity>> {

    @Inject
    transient ActivityService activityService;

    @Inject
    transient Language language;

    @Override
    protected List<UserActivity> loadData() {
        if (BaseLorleTecApp.isFitnessFlavor()) {
            // With language "de" the query becomes {"type":"event","languages":"de"}.
            // getLastPicturesByTargetQuery takes page, query and limit in that order.
            String q = String.format("{\"type\":\"event\",\"languages\":\"%s\"}",
                    language.language);
            return activityService.getLastPicturesByTargetQuery(page, q, limit);
        } else {
            return activityService.getLastPictures(page, limit);
        }
    }

    @Override
    protected BaseEventIdJobEvent<List<UserActivity>> createEvent() {
        return new OnGetLastPicturesHomeScreenEvent(page, eventId);
    }
}
