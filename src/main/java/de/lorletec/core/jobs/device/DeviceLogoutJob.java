/*
 * Signs the current profile out on every device and marks the user offline. loadData logs off all
 * devices for this device's UUID and the stored profile id, clears the stored GCM registration
 * flag, then sends an OFFLINE status. createEvent reports whether the logout was manual through
 * the event's loggedOut flag.
 */
package de.lorletec.core.jobs.device;

import de.lorletec.api.ApiException;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.interfaces.DevicesAndPNs;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.device.event.OnDeviceLogoutEvent;
import de.lorletec.core.model.UserStatus;
import de.lorletec.utils.DeviceUuidFactory;

import javax.inject.Inject;

public class DeviceLogoutJob extends LSJob<Void> {

    @Inject
    DevicesAndPNs deviceApi;

    @Inject
    DeviceUuidFactory deviceUuidFactory;

    @Inject
    ConversationService conversationService;

    private final boolean manual;

    public DeviceLogoutJob(boolean manual, String eventId) {
        super(eventId);
        this.eventId = eventId;
        this.manual = manual;
    }

    @Override
    protected BaseEventIdJobEvent<Void> createEvent() {
        OnDeviceLogoutEvent event = new OnDeviceLogoutEvent(eventId);
        event.loggedOut = manual;
        return event;
    }

    @Override
    protected Void loadData() {
        deviceApi.logoffAllDevices(deviceUuidFactory.getDeviceUuid(), prefs.getProfileId());
        prefs.clearGCMDeviceRegistered();
        // A failed status change is only printed, so the job still finishes; an exception from
        // logoffAllDevices is not caught here and ends loadData before the flag is cleared.
        try {
            conversationService.changeUserStatus(UserStatus.OFFLINE);
        } catch (ApiException e) {
            e.printStackTrace();
        }
        return null;
    }
}
