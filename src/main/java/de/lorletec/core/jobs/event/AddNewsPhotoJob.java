/*
 * Attaches an uploaded image to a news item through NewsService. The constructor takes the upload
 * parameters and the upload result event. It keeps the model id as the news id and builds the
 * request body up front as an article image. loadData then sends that body with activity type
 * ATTEND.
 */
package de.lorletec.core.jobs.event;

import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.media.MediaUploadTypeEnum;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.image.UploadToCloudinaryEvent;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.event.event.OnAddNewsPhotoEvent;
import de.lorletec.core.model.media.UploadServiceParams;

import javax.inject.Inject;

public class AddNewsPhotoJob extends LSJob<Void> {

    private String newsId;
    private NewsApi.PostPhotoBody photoBody;

    @Inject
    protected transient NewsService newsService;

    public AddNewsPhotoJob(UploadServiceParams params, UploadToCloudinaryEvent ev) {
        super(params.eventId);
        this.newsId = params.getModelId();
        this.photoBody = new NewsApi.PostPhotoBody(ev, params, MediaUploadTypeEnum.ARTICLE_IMAGE);
    }

    @Override
    protected BaseEventIdJobEvent<Void> createEvent() {
        return new OnAddNewsPhotoEvent(eventId);
    }

    @Override
    protected Void loadData() {
        newsService.addPhoto(newsId, ActivityApiType.ATTEND, photoBody);
        return null;
    }
}
