/*
 * Adds a photo to a news item through NewsService.addWodPhoto. It passes along the news id,
 * activity type, public id, body text and file path exactly as the constructor received them. All
 * request data is captured when the job is built. loadData makes the single service call and
 * returns null.
 */
package de.lorletec.core.jobs.event;

import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.event.event.OnAddWodPhotoEvent;

import javax.inject.Inject;

public class AddWodPhotoJob extends LSJob<Void> {

    private String newsId;
    private ActivityApiType activityApiType;
    private String publicId;
    private String bodyStr;
    private String filePath;

    @Inject
    protected transient NewsService newsService;

    public AddWodPhotoJob(String newsId, ActivityApiType activityApiType, String publicId, String bodyStr, String filePath, String eventId) {
        super(eventId);
        this.newsId = newsId;
        this.activityApiType = activityApiType;
        this.publicId = publicId;
        this.bodyStr = bodyStr;
        this.filePath = filePath;
    }

    @Override
    protected BaseEventIdJobEvent<Void> createEvent() {
        return new OnAddWodPhotoEvent(eventId);
    }

    @Override
    protected Void loadData() {
        newsService.addWodPhoto(newsId, activityApiType, publicId, bodyStr, filePath);
        return null;
    }
}
