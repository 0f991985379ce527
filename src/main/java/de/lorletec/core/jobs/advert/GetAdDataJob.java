/*
 * Loads advertising data for an event id. loadData fills a fresh AdResult through
 * GetProjectDataJob.loadAds, passing the injected ad utilities, the ad service and the popup flag
 * from the stored project data, and createEvent supplies an OnGetAdDataEvent tied to the same id.
 */
package de.lorletec.core.jobs.advert;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.model.AdResult;
import de.lorletec.core.api.service.AdService;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.project.GetProjectDataJob;
import de.lorletec.utils.ad.AdUtils;

import javax.inject.Inject;

public class GetAdDataJob extends LSJob<AdResult> {

    @Inject AdService adService;
    @Inject AdUtils adUtils;
    @Inject Settings settings;

    public GetAdDataJob(String eventId) {
        super(eventId);
    }

    @Override
    protected BaseEventIdJobEvent<AdResult> createEvent() {
        return new OnGetAdDataEvent(eventId);
    }

    @Override
    protected AdResult loadData() {
        final AdResult ad = new AdResult();
        // loadAds fills the AdResult passed in rather than returning one, so the instance created
        // above is the result.
        GetProjectDataJob.loadAds(adUtils, settings.getProjectData().enablePopups, adService, ad);

        return ad;
    }
}
