/*
 * Declares the Retrofit endpoints for conversations. They read a conversation, its info and its
 * messages, list conversations and unread messages, start conversations and post to them, and mark
 * them received or read. They also cover membership calls such as leave, kick, invite and join.
 * Request bodies come either from the two nested classes, which Gson writes as JSON under their
 * @SerializedName names, or from a caller-built RequestBody for the PATCH calls. Fixed include,
 * select and filter text is joined into the paths from the string constants.
 */
package de.lorletec.core.api.interfaces;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.WebRtcCreds;
import de.lorletec.api.modelnoproguard.chat.ConversationType;
import de.lorletec.api.modelnoproguard.media.MediaTypeEnum;
import de.lorletec.api.modelnoproguard.media.MediaUploadTypeEnum;
import de.lorletec.api.responses.BaseApiResponse;
import de.lorletec.api.responses.EnvelopeApiResponse;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.image.UploadToCloudinaryEvent;
import de.lorletec.core.jobs.profile.CreateConversationJob;
import de.lorletec.core.model.UserStatus;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.conversation.ConversationInfo;
import de.lorletec.core.model.conversation.ConversationsList;
import de.lorletec.core.model.media.upload.MediaUploadContainer;
import de.lorletec.core.model.user.UserIdResponse;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ConversationApi {

    /**
     * Requests last_message, target, members and poi; getConversation, getConversationsList and
     * getLastMessageForEachConversation all share it, so a change here alters all three responses.
     */
    String INCLUDE_LAST_MESSAGE_TARGET = "include=last_message,target,members,poi&detach=true";
    String INCLUDE_LAST_MESSAGE = "include=last_message,owner,target,poi&detach=true";
    /**
     * The plural form serves the list and unread endpoints; the singular form serves the
     * per-conversation ones.
     */
    String TYPE_CONVERSATIONS = "conversations";
    String TYPE_CONVERSATION = "conversation";
    String TYPE_MESSAGES = "messages";
    String ENVELOPE_PARAM = "envelope";
    /**
     * Built from ENVELOPE_PARAM so the two stay in step; it follows a literal ? in each path, so
     * later fixed parameters are joined with &.
     */
    String ENVELOPE = ENVELOPE_PARAM + "=true";
    String ID = "{id}";
    String CONVERSATION_ID = "conversationId";
    String CONVERSATION_ID_PATH = "{" + CONVERSATION_ID + "}";
    String MESSAGE_ID = "messageId";
    String MESSAGE_ID_PATH = "{" + MESSAGE_ID + "}";
    /**
     * Kick, invite and join each add a {profileId} segment after their action segment; leave takes
     * only the conversation id.
     */
    String KICK = "kick";
    String INVITE = "invite";
    String JOIN = "join";
    String LEAVE = "leave";
    String UNREAD = "unread";
    String REFERENCE = "{reference}";
    String REFERENCE_ID = "{reference_id}";
    String PROFILE_ID = "{profileId}";
    /**
     * Paths that begin with "/" + API resolve from the host root, while getWebRtcCreds and mute
     * begin with API and resolve relative to the base URL's path.
     */
    String API = "api";
    String STATUS = "status";
    String INFO = "info";
    /**
     * With count=true, getUnreadMessagesCount receives an Integer in the envelope instead of a
     * list.
     */
    String COUNT = "count=true";
    String FLAT = "flat=true";
    /**
     * Used only by getUnreadMessages, together with FLAT.
     */
    String INCLUDE_TARGET = "include=target&detach=target";

    /**
     * Retrieve the conversation
     */
    @GET("/" + API + "/" + TYPE_CONVERSATION + "/" + ID + "?" + ENVELOPE + "&" + INCLUDE_LAST_MESSAGE_TARGET)
    EnvelopeApiResponse<Conversation> getConversation(@Path("id") String id);

    /**
     * Retrieve the conversation info
     */
    @GET("/" + API + "/" + TYPE_CONVERSATION + "/" + ID + "/" + INFO + "?" + ENVELOPE)
    EnvelopeApiResponse<ConversationInfo> getConversationInfo(@Path("id") String id);

    /**
     * Retrieve the conversation when triggered by a ping
     */
    @GET("/" + API + "/" + TYPE_CONVERSATION + "/" + ID + "?" + ENVELOPE + "&include=owner&detach=true" +
            "&select=title,owner.username,is_video_call,members,media.thumb")
    EnvelopeApiResponse<Conversation> getConversationPinged(@Path("id") String id);

    /**
     * Retrieve a list of messages posted to the conversation
     */
    @GET("/" + API + "/" + TYPE_CONVERSATION + "/" + ID + "/" + TYPE_MESSAGES + "?" + ENVELOPE)
    EnvelopeApiResponse<List<UserActivity>> getMessagesForConversation(@Path("id") String id,
                                                                       @Query("page") Integer page,
                                                                       @Query("limit") Integer limit);

    /**
     * Retrieve a list of messages posted to the conversation
     */
    @GET("/" + API + "/" + TYPE_CONVERSATION + "/" + ID + "/" + TYPE_MESSAGES +
            "?" + ENVELOPE + "&select=members,body_str,owner.username,owner.media.thumb&include=owner&detach=true" +
            "&settings.is_system_message=-$true")
    EnvelopeApiResponse<List<UserActivity>> getMessagesForConversationSimple(@Path("id") String id,
                                                                             @Query("page") Integer page,
                                                                             @Query("limit") Integer limit);

    /**
     * Retrieve a list of unread messages and last messages per conversation
     */
    @GET("/" + API + "/" + TYPE_CONVERSATIONS + "?" + ENVELOPE + "&with=info,countUnread&" + INCLUDE_LAST_MESSAGE_TARGET + "&sort=-updated")
    EnvelopeApiResponse<List<ConversationsList>> getConversationsList(@Query("page") Integer page,
                                                                      @Query("limit") Integer limit);

    /**
     * Retrieve the last message of each conversation
     */
    @GET("/" + API + "/" + TYPE_CONVERSATIONS + "?" + ENVELOPE + "&is_video_call=-$true&" + INCLUDE_LAST_MESSAGE_TARGET + "&sort=-updated")
    EnvelopeApiResponse<List<Conversation>> getLastMessageForEachConversation(@Query("members") String members,
                                                                              @Query("conversation_type") String conversationType,
                                                                              @Query("title") String title,
                                                                              @Query("page") Integer page,
                                                                              @Query("limit") Integer limit);

    /**
     * Retrieve a list of unread messages
     */
    @GET("/" + API + "/" + TYPE_CONVERSATIONS + "/" + UNREAD + "?" + ENVELOPE + "&" + FLAT + "&" + INCLUDE_TARGET)
    EnvelopeApiResponse<List<UserActivity>> getUnreadMessages(@Query("limit") Integer limit);

    /**
     * Count unread messages
     */
    @GET("/" + API + "/" + TYPE_CONVERSATIONS + "/" + UNREAD + "?" + ENVELOPE + "&" + COUNT)
    EnvelopeApiResponse<Integer> getUnreadMessagesCount();

    /**
     * Remove the conversation
     */
    @DELETE("/" + API + "/" + TYPE_CONVERSATION + "/" + ID)
    BaseApiResponse<Void> delete(@Path("id") String id);

    /**
     * Start a conversation with another user
     */
    @POST("/" + API + "/" + TYPE_CONVERSATIONS)
    BaseApiResponse<Conversation> startConversation(@Body ConversationStartPostBody body);

    /**
     * One JSON body serves both for starting a conversation and, through postMessage, for posting
     * a message; which fields are set depends on the constructor used.
     */
    class ConversationStartPostBody {
        /**
         * Only the job-parameter constructor fills this field, so bodies from the other two
         * constructors carry no member list.
         */
        @SerializedName("members")
        private ArrayList<String> profileIds;
        /**
         * Set by all three constructors; the job constructor derives it when the job gives none.
         */
        @SerializedName("conversation_type")
        private ConversationType conversationType;
        /**
         * Taken from the job's subject; the other constructors leave it null.
         */
        @SerializedName("title")
        private String chatTitle;
        /**
         * Set by the first two constructors and also passed as the text of an attached photo; the
         * job constructor leaves it null.
         */
        @SerializedName("body_str")
        private String bodyStr;
        /**
         * Filled only by the job constructor, and only when Empty.isEmpty rejects the job's
         * firstMessage as not empty.
         */
        @SerializedName("poi")
        private String poiId;
        /**
         * Either built from an image event or taken directly from the job's mediaUpload.
         */
        @SerializedName("media")
        private MediaUploadContainer media;
        /**
         * A boxed Boolean: null from the first two constructors, and true or false from the job
         * constructor.
         */
        @SerializedName("is_video_call")
        private Boolean is_video_call;

        /**
         * Text-only body that delegates with no image, so media, profile id and gym id stay null.
         */
        public ConversationStartPostBody(ConversationType conversationType, String bodyStr) {
            this(conversationType, bodyStr, null, null, null);
        }

        /**
         * A non-null image is wrapped as an IMAGE of upload type CHAT_IMAGE, with bodyStr as its
         * text and profileId and gymId passed through; profileId does not become a member here.
         */
        public ConversationStartPostBody(ConversationType conversationType, String bodyStr, UploadToCloudinaryEvent image, String profileId, String gymId) {
            this.conversationType = conversationType;
            this.bodyStr = bodyStr;
            this.media = image == null ? null : MediaUploadContainer.createPhoto(image, MediaTypeEnum.IMAGE, bodyStr, profileId, gymId, MediaUploadTypeEnum.CHAT_IMAGE);
        }

        /**
         * forceCreate takes priority: Boolean.TRUE.equals treats null as false, and when true the
         * body becomes a GROUP video call whatever conversationType the job holds. Otherwise
         * is_video_call is false and an explicit conversationType is kept. Without one, two or
         * more participant ids give GROUP, while one id, no ids or a null list give PRIVATE. For
         * example, participantIds [a, b] with no type yields GROUP, and [a] yields PRIVATE.
         */
        public ConversationStartPostBody(CreateConversationJob.CreateConversationJobParams p) {
            this.profileIds = p.participantIds;
            this.chatTitle = p.subject;
            if (!Empty.isEmpty(p.firstMessage)) {
                this.poiId = p.firstMessage;
            }
            this.media = p.mediaUpload;
            if (Boolean.TRUE.equals(p.forceCreate)) {
                this.conversationType = ConversationType.GROUP;
                this.is_video_call = true;
            } else {
                this.is_video_call = false;
                if (p.conversationType != null) {
                    this.conversationType = p.conversationType;
                } else {
                    this.conversationType = this.profileIds != null && this.profileIds.size() > 1 ? ConversationType.GROUP : ConversationType.PRIVATE;
                }
            }
        }
    }

    /**
     * Post a message to a conversation
     */
    @POST("/" + API + "/" + TYPE_CONVERSATION + "/" + ID + "/" + TYPE_MESSAGES)
    BaseApiResponse<UserActivity> postMessage(@Path("id") String id, @Body ConversationStartPostBody body);


    /**
     * Mark a conversation as received from your side
     */
    @POST("/" + API + "/" + TYPE_CONVERSATION + "/" + CONVERSATION_ID_PATH + "/markReceived")
    BaseApiResponse<Void> markMessageAsReceived(@Path(CONVERSATION_ID) String id);

    /**
     * Mark a conversation message as read
     */
    @POST("/" + API + "/" + TYPE_CONVERSATION + "/" + CONVERSATION_ID_PATH + "/markRead")
    BaseApiResponse<Void> markMessageAsRead(@Path(CONVERSATION_ID) String id);

    /**
     * Fetches a WebRtcCreds object from the turn-creds path, which resolves relative to the base
     * URL.
     */
    @GET(API + "/conversation/turn-creds")
    BaseApiResponse<WebRtcCreds> getWebRtcCreds();

    /**
     * Body for the status call; it holds the status name as a single string.
     */
    class StatusPostBody {
        @SerializedName("status")
        private String status;

        /**
         * userStatus must not be null, because getName is called on it.
         */
        public StatusPostBody(UserStatus userStatus) {
            this.status = userStatus.getName();
        }
    }

    /**
     * Update user video call status
     */
    @POST("/" + API + "/" + TYPE_CONVERSATION + "/" + STATUS)
    BaseApiResponse<Void> status(@Body StatusPostBody body);

    /**
     * Takes a raw RequestBody, so the caller chooses the JSON and its media type; the path value
     * is a conversation-info id, not a conversation id.
     */
    @PATCH(API + "/cfo/{conversationInfoId}")
    BaseApiResponse<Void> mute(@Path("conversationInfoId") String cfoId, @Body RequestBody data);

    /**
     * The fixed count=1 and the system-message filter make the envelope hold a number; created is
     * sent exactly as the caller formats it.
     */
    @GET("/" + API + "/" + TYPE_CONVERSATION + "/" + ID + "/" + TYPE_MESSAGES + "?" + ENVELOPE + "&settings.is_system_message=-$true&count=1")
    EnvelopeApiResponse<Integer> getUnreadMessagesForConversation(@Path("id") String id, @Query("created") String date);

    /**
     * Leave is a GET with no body, as are kick, invite and join below.
     */
    @GET("/" + API + "/" + TYPE_CONVERSATION + "/" + ID + "/" + LEAVE)
    BaseApiResponse<Void> leave(@Path("id") String conversationId);

    /**
     * Like mute, it takes a caller-built RequestBody; the response is an envelope of
     * UserIdResponse.
     */
    @PATCH("/" + API + "/" + TYPE_CONVERSATION + "/" + ID)
    EnvelopeApiResponse<UserIdResponse> patch(@Path("id") String conversationId, @Body RequestBody data);

    /**
     * Two placeholders: id takes the conversation and profileId takes the member.
     */
    @GET("/" + API + "/" + TYPE_CONVERSATION + "/" + ID + "/"+ KICK +  "/{profileId}")
    BaseApiResponse<Void> kick(@Path("id") String conversationId, @Path("profileId")String profileId);

    @GET("/" + API + "/" + TYPE_CONVERSATION + "/" + ID + "/"+ INVITE +  "/{profileId}")
    BaseApiResponse<Void> invite(@Path("id") String conversationId, @Path("profileId")String profileId);
    /**
     * Unlike kick and invite, join returns the conversation in an envelope.
     */
    @GET("/" + API + "/" + TYPE_CONVERSATION + "/" + ID + "/"+ JOIN +  "/{profileId}")
    EnvelopeApiResponse<Conversation> join(@Path("id") String conversationId, @Path("profileId")String profileId);

}
