/*
 * Runs a video call activity for one conversation: background jobs fetch the conversation and TURN
 * credentials, and their results come back as EventBus events that all end in startCall. The
 * launch extras choose one of three paths: a full conversation needs only credentials, a bare id
 * fetches the conversation with its credentials, and a participant list creates a new
 * conversation, after uploading its image if one was given. Once the call starts, the base-class
 * hooks send SDP, ICE and stream status through the signalling client. Chat sends and page loads
 * become message jobs, whose results are turned into ChatMessage rows for the base activity's
 * list.
 */
package de.lorletec.ui.messages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.birbit.android.jobqueue.JobManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import dagger.android.AndroidInjection;

import de.lorletec.api.modelnoproguard.WebRtcCreds;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.GlideImageLoader;
import de.lorletec.core.api.ApiFactory;
import de.lorletec.core.db.Settings;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.image.UploadToCloudinaryEvent;
import de.lorletec.core.jobs.conversation.GetConversationJob;
import de.lorletec.core.jobs.conversation.GetWebRtcCredsJob;
import de.lorletec.core.jobs.conversation.InviteToConversationJob;
import de.lorletec.core.jobs.conversation.event.OnCreateConversationEvent;
import de.lorletec.core.jobs.conversation.event.OnGetConversationEvent;
import de.lorletec.core.jobs.profile.CreateConversationJob;
import de.lorletec.core.jobs.profile.CreateTextMessageJob;
import de.lorletec.core.jobs.profile.GetMessagesJob;
import de.lorletec.core.jobs.profile.event.OnCreateMessageEvent;
import de.lorletec.core.jobs.profile.event.OnGetMessagesEvent;
import de.lorletec.core.model.Image;
import de.lorletec.core.model.PhotoUploadTypeEnum;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.pusher.PusherClient;
import de.lorletec.core.service.ImageUploadService;
import de.lorletec.core.service.UploadService;
import de.obnotro.model.ChatMessage;
import de.obnotro.model.IceCandidateCompat;
import de.obnotro.ui.VideoChatImpl;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

/**
 * The video call of a conversation: signalling goes over the realtime client (PusherWebRTCClient),
 * the TURN credentials come from the backend, and the in-call chat is the conversation's messages.
 * Opened for an existing call or with participants, for whom a video conversation is created.
 */
public class VideoChat extends VideoChatImpl {

    /**
     * Intent extra keys read in onCreate; which of them are present decides how the conversation
     * is obtained.
     */
    private static final String EXTRA_TARGET_ID = "EXTRA_TARGET_ID";
    private static final String EXTRA_CONVERSATION = "EXTRA_CONVERSATION";
    private static final String EXTRA_TITLE = "EXTRA_TITLE";
    private static final String EXTRA_IMAGE = "EXTRA_IMAGE";
    private static final String EXTRA_PARTICIPANTS = "EXTRA_PARTICIPANTS";
    /**
     * Number of messages asked for per chat page.
     */
    private static final int CHAT_PAGE_SIZE = 20;

    @Inject
    JobManager jobManager;
    @Inject
    EventBus eventBus;
    @Inject
    PusherClient pusherClient;
    @Inject
    Settings settings;
    @Inject
    Gson gson;

    /**
     * One id per activity instance; every job gets it, and each event handler drops events whose
     * shouldIgnore check fails against it.
     */
    private final String requestId = UUID.randomUUID().toString();
    private Conversation conversation;
    /**
     * Created in startCall and set back to null in onDestroy, so the hooks below check it before
     * sending anything.
     */
    private PusherWebRTCClient signalling;
    private int avatarSize;

    /**
     * With only an id, onCreate fetches the conversation, and the credentials come with it.
     */
    public static void startWithTargetId(Activity activity, String conversationId) {
        activity.startActivity(new Intent(activity, VideoChat.class).putExtra(EXTRA_TARGET_ID, conversationId));
    }

    /**
     * Puts both the id and the conversation; because the conversation is present, onCreate skips
     * fetching it and only asks for credentials.
     */
    public static void startWithConversation(Activity activity, Conversation conversation) {
        activity.startActivity(new Intent(activity, VideoChat.class)
                .putExtra(EXTRA_TARGET_ID, conversation.getId())
                .putExtra(EXTRA_CONVERSATION, conversation));
    }

    /**
     * Passes no target id, so onCreate takes the create-a-conversation path.
     */
    public static void startWithProfiles(Activity activity, String title, Image image, ArrayList<Profile> participants) {
        Intent i = new Intent(activity, VideoChat.class)
                .putExtra(EXTRA_TITLE, title)
                .putParcelableArrayListExtra(EXTRA_PARTICIPANTS, participants);
        // The image is optional; without it, no upload is made and the conversation is created at
        // once.
        if (image != null) {
            i.putExtra(EXTRA_IMAGE, Parcels.wrap(image));
        }
        activity.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate and before anything below reads the injected
        // fields.
        AndroidInjection.inject(this);
        uiHandler = new UiHandler(this, getMainLooper());
        super.onCreate(savedInstanceState);
        avatarSize = getResources().getDimensionPixelSize(R.dimen.avatar_small_size);
        // Reads the local profile id, which startCall passes on to the signalling client.
        localUserId = settings.getUserProfile2().profileId;
        initChatList(new GlideImageLoader(this, new RequestOptions().circleCrop()));
        // Registers before any job is queued below, so no result event can be posted while nobody
        // listens.
        eventBus.register(this);

        Intent i = getIntent();
        String conversationId = i.getStringExtra(EXTRA_TARGET_ID);
        Conversation c = i.getParcelableExtra(EXTRA_CONVERSATION);
        // A passed conversation wins over the id; both are present when startWithConversation was
        // used.
        if (c != null) {
            conversation = c;
            jobManager.addJobInBackground(new GetWebRtcCredsJob(requestId));
        } else if (!Empty.isEmpty(conversationId)) {
            // The result is handled in onGetConversationEvent, which reads both the conversation
            // and the credentials from one event.
            jobManager.addJobInBackground(new GetConversationJob(conversationId, false, true, requestId));
        } else {
            Image image = Parcels.unwrap(i.getParcelableExtra(EXTRA_IMAGE));
            if (image != null) {
                // The upload's result event comes back with the same requestId and goes on to
                // createConversation with the event as media.
                ImageUploadService.startImageUpload(this, UploadService.createBuilder(requestId)
                        .title(getString(R.string.app_name))
                        .image(image)
                        .type(PhotoUploadTypeEnum.NO_ACTION)
                        .build(this));
            } else {
                // Without an image, the conversation is created right away with no media.
                createConversation(null);
            }
        }
    }

    private void createConversation(UploadToCloudinaryEvent image) {
        Intent i = getIntent();
        ArrayList<Profile> participants = i.getParcelableArrayListExtra(EXTRA_PARTICIPANTS);
        // The new conversation is forced to be created and enabled for WebRTC; its event carries
        // the credentials as well, so no separate credential job is needed.
        jobManager.addJobInBackground(CreateConversationJob.newParams(requestId)
                .setParticipants(participants)
                .setSubject(i.getStringExtra(EXTRA_TITLE))
                .setMediaUpload(image)
                .enableForceCreate()
                .enableWebRtc()
                .createJob());
    }

    /**
     * Joins the call once the conversation and the TURN credentials are known.
     */
    private void startCall(Conversation c, WebRtcCreds creds) {
        // Either argument may be null when a job returned nothing; the call is then ended through
        // the error path instead of joining.
        if (creds == null || c == null) {
            showCallError();
            return;
        }
        conversation = c;
        roomId = c.getId();
        // The room id and TURN credentials are set before the signalling client exists, so the
        // base activity has them before any offer is exchanged.
        setTurnCredentials(creds.username, creds.credential);

        // A new client is built for each call; the avatar size is passed so that remote peers'
        // avatars come at the same pixel size as the chat rows.
        signalling = new PusherWebRTCClient(pusherClient, gson, localUserId, avatarSize);
        signalling.init(c, this);

        UserProfile me = settings.getUserProfile2();
        initCallViews(localUserId, localUserId, me.username, me.username, me.getAvatarUrl(this));
        // Subscribing is the last signalling step, after init and after the call views are set up
        // with the local user's name and avatar.
        signalling.subscribe();
        // Chat pages start at 1; onChatItemAction asks for the next pages.
        loadChat(1);
    }

    /**
     * Reuses the peer-disconnected display to show a generic error message.
     */
    private void showCallError() {
        onPeerDisconnected(getString(R.string.error_occurred_try_again));
    }

    /**
     * Does nothing until a conversation is known.
     */
    private void loadChat(int page) {
        if (conversation != null) {
            jobManager.addJobInBackground(new GetMessagesJob(conversation.getId(), page, CHAT_PAGE_SIZE, true, requestId));
        }
    }

    /**
     * Fills a chat row the way the signalling does: id, text in recipientId, username in message,
     * avatar in time.
     */
    private ChatMessage toChatMessage(UserActivity ua) {
        ChatMessage m = new ChatMessage();
        m.senderId = ua.getId();
        m.recipientId = ua.getBody();
        if (conversation != null && conversation.getMemberProfiles() != null) {
            // The loop has no break, so if several members share the owner id, the last one wins;
            // if none matches, message and time are left unset.
            for (Profile p : conversation.getMemberProfiles()) {
                if (p.getId().equals(ua.getOwnerId())) {
                    m.message = p.getUsername();
                    m.time = p.getAvatar(avatarSize);
                }
            }
        }
        return m;
    }

    //region VideoChatImpl hooks

    @Override
    protected String getTurnServerUrl() {
        // the TURN server runs beside the backend
        return "turn:" + HttpUrl.get(ApiFactory.getBaseUrl()).host() + ":3478";
    }

    /**
     * Returns null until startCall or onCreate has set a conversation.
     */
    @Override
    protected String getDisplayName() {
        return conversation != null ? conversation.getTitle() : null;
    }

    @Override
    protected int getHintResId() {
        return R.string.message;
    }

    /**
     * The four send hooks below are silently dropped before startCall or after onDestroy.
     */
    @Override
    public void onLocalOffer(String to, String sdp, Boolean videoEnabled, Boolean audioEnabled) {
        if (signalling != null) {
            signalling.sendOffer(to, sdp, videoEnabled, audioEnabled);
        }
    }

    @Override
    public void onLocalAnswer(String to, String sdp, Boolean videoEnabled, Boolean audioEnabled) {
        if (signalling != null) {
            signalling.sendAnswer(to, sdp, videoEnabled, audioEnabled);
        }
    }

    @Override
    public void onRemoteIceCandidate(String to, IceCandidateCompat candidate) {
        if (signalling != null) {
            signalling.sendIceCandidate(to, candidate);
        }
    }

    @Override
    public void onIceCandidatesReady(String to, ArrayList<IceCandidateCompat> candidates) {
        if (signalling != null) {
            signalling.sendIceCandidates(to, candidates);
        }
    }

    @Override
    protected void onLocalStreamChanged(String cameraLabel, Boolean videoState, Boolean audioState) {
        if (signalling != null) {
            // the status names its sender, whose stream changed
            signalling.sendStatus(cameraLabel, videoState, audioState);
        }
    }

    @Override
    protected void onMessageSubmitted(String message) {
        if (conversation != null) {
            jobManager.addJobInBackground(new CreateTextMessageJob(conversation.getId(), conversation.getConversationType(), message, requestId));
        }
    }

    @Override
    protected void onRemoteUserSelected(String userId) {
        // asks the member who left to come back
        if (conversation != null && !Empty.isEmpty(userId)) {
            // Empty or null user ids are skipped, so no invite job is queued for them.
            jobManager.addJobInBackground(new InviteToConversationJob(conversation.getId(), userId, requestId));
        }
    }

    @Override
    protected void onChatItemAction(int page) {
        loadChat(page);
    }

    @Override
    protected void onCallEnded() {
        finish();
    }

    //endregion

    @Override
    protected void onDestroy() {
        // The check keeps unregister from being called when the instance is not registered.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        // Disconnects and then clears the field, so hooks called during teardown find no client
        // and send nothing.
        if (signalling != null) {
            signalling.disconnect(true);
            signalling = null;
        }
        super.onDestroy();
    }

    //region events

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetConversationEvent(OnGetConversationEvent event) {
        if (event.shouldIgnore(this, requestId)) {
            return;
        }
        // The same path serves an existing id and, in the handler below, a new conversation.
        startCall(event.data, event.webRtcCreds);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateConversationEvent(OnCreateConversationEvent event) {
        if (event.shouldIgnore(this, requestId)) {
            return;
        }
        startCall(event.data, event.webRtcCreds);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetWebRtcCredsEvent(GetWebRtcCredsJob.GetWebRtcCredsEvent event) {
        if (event.shouldIgnore(this, requestId)) {
            return;
        }
        // Uses the conversation taken from the intent in onCreate, since this event carries only
        // credentials.
        startCall(conversation, event.data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadImageEventResult(UploadToCloudinaryEvent event) {
        if (event.shouldIgnore(this, requestId)) {
            return;
        }
        // The upload event itself becomes the conversation's media.
        createConversation(event);
    }

    /**
     * With no thread mode given, EventBus delivers this on the posting thread, unlike the other
     * handlers, which run on the main thread.
     */
    @Subscribe
    public void onGetMessagesEvent(OnGetMessagesEvent event) {
        if (event.shouldIgnore(this, requestId) || event.data == null) {
            return;
        }
        // Sized to the page; each activity becomes one row, and event.page tells the base list
        // where to place them.
        List<ChatMessage> list = new ArrayList<>(event.data.size());
        for (UserActivity ua : event.data) {
            list.add(toChatMessage(ua));
        }
        updateChatMessages(list, event.page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateMessageEvent(OnCreateMessageEvent event) {
        if (event.shouldIgnore(this, requestId) || event.data == null) {
            return;
        }
        // A newly created message is shown as a single row, not reloaded as a page.
        showChatMessage(toChatMessage(event.data));
    }

    //endregion
}
