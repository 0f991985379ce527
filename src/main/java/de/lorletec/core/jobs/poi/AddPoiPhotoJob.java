/*
 * Job that uploads a photo for a POI through PoiService.addPhoto. It forwards the POI id, activity
 * type, public id, body text and file path it was built with. It produces no data, so loadData
 * returns null and the OnAddPoiPhotoEvent carries only the event id.
 */
package de.lorletec.core.jobs.poi;

import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.poi.event.OnAddPoiPhotoEvent;

import javax.inject.Inject;

public class AddPoiPhotoJob extends LSJob<Void> {
    @Inject
    protected transient PoiService poiService;

    /**
     * All inputs are stored unchanged at construction and are passed to addPhoto in this order.
     */
    private String poiId;

    private ActivityApiType activityApiType;
    private String publicId;
    private String bodyStr;
    private String filePath;


    public AddPoiPhotoJob(String poiId, ActivityApiType activityApiType, String publicId,
                          String bodyStr, String filePath, String eventId) {
        super(eventId);
        this.poiId = poiId;
        this.activityApiType = activityApiType;
        this.publicId = publicId;
        this.bodyStr = bodyStr;
        this.filePath = filePath;
    }


    @Override
    protected BaseEventIdJobEvent<Void> createEvent() {
        return new OnAddPoiPhotoEvent(eventId);
    }

    @Override
    protected Void loadData() {
        poiService.addPhoto(poiId, activityApiType, publicId, bodyStr, filePath);
        return null;
    }
}
