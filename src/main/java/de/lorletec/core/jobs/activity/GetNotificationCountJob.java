/*
 * Counts a profile's notifications created after a given time, shows the number as a launcher
 * badge through ShortcutBadger and reports it in an OnGetNotificationCountEvent. With a profile
 * id, it uses that id and the given date. Without one, as from the no-argument constructor, it
 * reads both values from Settings and publishes no event. In that case it also does nothing when
 * the launcher cannot show a badge count.
 */
package de.lorletec.core.jobs.activity;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.conversation.event.OnGetNotificationCountEvent;

import java.util.Date;

import javax.inject.Inject;

import me.leolin.shortcutbadger.ShortcutBadger;

public class GetNotificationCountJob extends LSJob<Integer> {

    @Inject
    transient ProfileService profileService;

    @Inject
    Settings settings;

    private String profileId;
    private long createdAfterTime;

    public GetNotificationCountJob() {
        // An empty profile id and a null date select the Settings-driven badge-only mode in
        // loadData.
        this("", null, "");
    }

    public GetNotificationCountJob(String profileId, Date date, String eventId) {
        super(eventId);
        this.profileId = profileId;
        // A null date becomes 0 milliseconds since the epoch.
        this.createdAfterTime = (date==null) ? 0 : date.getTime();
    }


    @Override
    protected BaseEventIdJobEvent<Integer> createEvent() {
        return new OnGetNotificationCountEvent(eventId);
    }

    @Override
    protected Integer loadData() {
        if (Empty.isEmpty(profileId)) {
            publishResult = false;
            if (!ShortcutBadger.isBadgeCounterSupported(getApplicationContext())) {
                // no launcher that supports badges, no need to continue
                return null;
            }
            // These values replace the fields, so settings must be injected before this point.
            profileId = settings.profileId;
            createdAfterTime = settings.getUserProfile2().getLastNotificationTime();

        }

        int result = profileService.getNotificationsCount(profileId, createdAfterTime);
        // The badge is set on both paths, including when a profile id was passed in.
        ShortcutBadger.applyCount(getApplicationContext(), result);
        return result;
    }
}
