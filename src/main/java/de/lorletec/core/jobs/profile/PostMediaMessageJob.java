/*
 * Posts one media message to a conversation through ConversationService and returns the server's
 * UserActivity as a one-element list. The constructor captures every argument the service call
 * needs, and loadData is the only place that uses the injected service. createEvent builds an
 * OnGetMessagesEvent keyed by the eventId passed to the constructor.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.chat.ConversationType;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.image.UploadToCloudinaryEvent;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.event.OnGetMessagesEvent;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class PostMediaMessageJob extends LSJob<List<UserActivity>> {

    /**
     * Being transient, the service is skipped by Java serialization, so a deserialized job has it
     * null until the members injector sets it again.
     */
    @Inject
    protected transient ConversationService conversationService;

    private final String conversationId;

    private final ConversationType conversationTypeEnum;

    private final UploadToCloudinaryEvent cloudinaryId;

    private final String filePath;

    private final String displayName;


    public PostMediaMessageJob(String conversationId, ConversationType conversationTypeEnum,
                               UploadToCloudinaryEvent cloudinaryId, String filePath, String displayName, String eventId) {
        super(eventId);
        this.conversationId = conversationId;
        this.conversationTypeEnum = conversationTypeEnum;
        this.cloudinaryId = cloudinaryId;
        this.filePath = filePath;
        this.displayName = displayName;
    }


    @Override
    protected BaseEventIdJobEvent<List<UserActivity>> createEvent() {
        return new OnGetMessagesEvent(eventId);
    }

    @Override
    protected List<UserActivity> loadData() {
        UserActivity result = conversationService.postMediaMessage(conversationId, conversationTypeEnum, cloudinaryId, filePath, displayName);
        // singletonList yields an immutable list of exactly one element, even when the service
        // returns null.
        return Collections.singletonList(result);
    }

}
