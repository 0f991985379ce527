/*
 * Starts a conversation through ConversationApi from the values in CreateConversationJobParams.
 * When WebRTC was requested, it also fetches call credentials in the same run. loadData returns
 * the Conversation and keeps the credentials in a field, and createEvent copies that field onto
 * OnCreateConversationEvent. A duplicate error that carries an existing conversation becomes a
 * normal result instead of a failure.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.ApiException;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.WebRtcCreds;
import de.lorletec.api.modelnoproguard.chat.ConversationType;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.image.UploadToCloudinaryEvent;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.conversation.event.OnCreateConversationEvent;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.media.upload.MediaUploadContainer;
import de.lorletec.core.model.user.Profile;

import java.util.ArrayList;

import javax.inject.Inject;

public class CreateConversationJob extends LSJob<Conversation> {

    @Inject
    ConversationApi api;

    /**
     * Stays null unless webRtcRequested was set and both API calls in loadData succeeded before
     * createEvent ran.
     */
    private WebRtcCreds creds;

    @Override
    protected BaseEventIdJobEvent<Conversation> createEvent() {
        OnCreateConversationEvent event = new OnCreateConversationEvent(eventId);
        event.webRtcCreds = creds;
        return event;
    }

    @Override
    protected Conversation loadData() {
        CreateConversationJobParams params = (CreateConversationJobParams) jobParams;

        // The post body is built from the whole params object, so every public field below feeds
        // the request.
        ConversationApi.ConversationStartPostBody body = new ConversationApi.ConversationStartPostBody(params);

        try {
            Conversation c = api.startConversation(body).data;

            // Asked for only after the conversation exists. An ApiException here reaches the same
            // catch, so the conversation created just before is not returned.
            if (params.webRtcRequested) {
                creds = api.getWebRtcCreds().data;
            }

            return c;
        } catch (ApiException e) {
            // an existing conversation is reported as a duplicate
            if (e.error.code == 4301 && e.error.duplicates != null && e.error.duplicates.conversation != null) {
                return new Conversation(e.error.duplicates.conversation);
            }
            // Any other error, or a 4301 with no duplicate conversation attached, is rethrown
            // unchanged.
            throw e;
        }
    }

    public CreateConversationJob(CreateConversationJobParams params) {
        super(params);
    }

    public static CreateConversationJobParams newParams(String eventId) {
        return new CreateConversationJobParams(eventId);
    }

    /**
     * Fluent builder whose public fields are read by ConversationStartPostBody. Several setters
     * turn empty input into null instead of storing it.
     */
    public static class CreateConversationJobParams extends JobParams {
        public MediaUploadContainer mediaUpload;
        public String subject;
        public Boolean forceCreate;
        public ArrayList<String> participantIds;
        public boolean webRtcRequested;
        public ConversationType conversationType;
        public String firstMessage;

        public CreateConversationJobParams(String eventId) {
            super(eventId);
        }

        /**
         * A null or empty list gives null ids, not an empty list. Otherwise the ids keep the input
         * order: profiles A then B give [A.getId(), B.getId()].
         */
        public CreateConversationJobParams setParticipants(ArrayList<Profile> participants) {
            if (Empty.isEmptyList(participants)) {
                this.participantIds = null;
                return this;
            }

            this.participantIds = new ArrayList<>(participants.size());
            for (Profile p : participants) {
                participantIds.add(p.getId());
            }
            return this;
        }

        public CreateConversationJobParams setSubject(String subject) {
            // An empty subject is stored as null, so it is treated like no subject at all.
            if (Empty.isEmpty(subject)) {
                this.subject = null;
            } else {
                this.subject = subject;
            }

            return this;
        }

        public CreateConversationJobParams setMediaUpload(UploadToCloudinaryEvent uploadToCloudinaryEvent) {
            // A null event leaves any mediaUpload set earlier in place.
            if (uploadToCloudinaryEvent != null) {
                mediaUpload = new MediaUploadContainer(uploadToCloudinaryEvent);
            }
            return this;
        }

        /**
         * forceCreate stays null, not FALSE, until this is called.
         */
        public CreateConversationJobParams enableForceCreate() {
            this.forceCreate = Boolean.TRUE;
            return this;
        }

        public CreateConversationJobParams enableWebRtc() {
            webRtcRequested = true;
            return this;
        }

        public CreateConversationJobParams setFirstMessage(String firstMessage) {
            this.firstMessage = firstMessage;
            return this;
        }

        public CreateConversationJobParams setConversationType(ConversationType type) {
            this.conversationType = type;
            return this;
        }

        @Override
        public CreateConversationJob createJob() {
            CreateConversationJob job = new CreateConversationJob(this);
            // The sticky option from the params (reverse, see setSilent) is applied here, as
            // execute does.
            job.setSticky(reverse);
            return job;
        }
    }
}
