/*
 * Connects the app to a Pusher realtime server, binds the member's private channels and a global
 * status channel, and routes each incoming event by name to listeners, background jobs on the
 * JobManager or EventBus posts. Outgoing read receipts, received acknowledgements and typing
 * notices all pass through dispatchMessage, which sends on a confirmed channel or requests a
 * subscription and queues the message in pendingMessages until onSubscriptionSucceeded drains it.
 * How long the socket stays open depends on the per-type counts in connectionCounts together with
 * the connectRequested flag. disconnectPending holds a connect request that arrived while the
 * socket was still DISCONNECTING, and the reconnect runs once the DISCONNECTED state is reported.
 */
package de.lorletec.core.pusher;

import com.birbit.android.jobqueue.JobManager;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.pusher.client.Authorizer;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.Channel;
import com.pusher.client.channel.PresenceChannel;
import com.pusher.client.channel.PresenceChannelEventListener;
import com.pusher.client.channel.PrivateChannel;
import com.pusher.client.channel.PrivateChannelEventListener;
import com.pusher.client.channel.User;
import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionState;
import com.pusher.client.connection.ConnectionStateChange;
import com.pusher.client.util.HttpAuthorizer;
import com.pusher.ziva.PusherEvent;
import com.pusher.ziva.PusherMessage;
import com.pusher.ziva.PusherUsersEvents;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.BuildConfig;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.BaseIdModel;
import de.lorletec.api.modelnoproguard.MediaSimple;
import de.lorletec.api.modelnoproguard.import_model.RuntasticSettings;
import de.lorletec.api.modelnoproguard.pusher.ConversationPusher;
import de.lorletec.common.beacons.PusherSubscriber;
import de.lorletec.common.beacons.PusherSubscriptionCallback;
import de.lorletec.common.model.ConversationInvitation;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.core.api.ApiFactory;
import de.lorletec.core.api.gson.DefaultGson;
import de.lorletec.core.jobs.conversation.ChangeUserStatusJob;
import de.lorletec.core.jobs.conversation.MarkMessageAsReadJob;
import de.lorletec.core.jobs.conversation.PingedConversationJob;
import de.lorletec.core.jobs.event.PasswordChangedOnServerEvent;
import de.lorletec.core.jobs.integrations.RuntasticJob;
import de.lorletec.core.jobs.profile.GetProfileJob;
import de.lorletec.core.jobs.vacations.VacationChangedEvent;
import de.lorletec.core.jobs.vacations.VacationInviteJob;
import de.lorletec.core.model.PusherUser;
import de.lorletec.core.model.UserStatus;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.user.ProfileStatus;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.profile.model.EditProfileListTypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * The class is its own listener for private channel events, public channel events and connection
 * state. onEvent, onSubscriptionSucceeded and onConnectionStateChange therefore receive the
 * callbacks of every channel bound with this object, as well as the connection opened in
 * subscribeAll.
 */
public class PusherClient implements PrivateChannelEventListener, PusherSubscriber, ConnectionEventListener {

    private static final String KEY = "YOUR_PUSHER_APP_KEY";

    /**
     * Overrides BuildConfig.PUSHER_PORT, e.g. for a test that starts the realtime stand-in on another port.
     */
    public static final String PUSHER_PORT_PROPERTY = "pusher.port";

    /**
     * These two event names sit outside the PusherEvent enum. onEvent checks them before the enum
     * lookup, and allEventNames appends them so the member's own private channel binds them as
     * well.
     */
    private static final String PUSHER_USER_UPDATE = "admin_profile_update";
    private static final String RUNTASTIC_ACTIVITY_NEW = "runtastic-new-activity";

    private final Prefs prefs;
    private final JobManager jobManager;
    /**
     * Parses every incoming payload, and also serializes outgoing message data and the presence
     * user info sent in hasSubscription.
     */
    private final Gson gson;

    /**
     * Built once by initPusher from the constructor and never replaced; every subscribe, trigger,
     * connect and disconnect goes through this instance.
     */
    private Pusher pusher;
    /**
     * Kept so that setAuthToken can replace the headers on the same authorizer the Pusher options
     * already hold. It is null only until createAuthorizer runs.
     */
    private HttpAuthorizer authorizer;

    /**
     * Reference count per registered type. registerType adds one, and unregisterType subtracts one
     * or removes the key at 1 or below, so the map is empty exactly when no type holds the
     * connection. Example: registerType(3) twice gives {3=2}, one unregisterType(3) gives {3=1},
     * and the next call removes key 3.
     */
    private ConcurrentHashMap<Integer, Integer> connectionCounts;
    /** True while a connection was explicitly requested; keeps the connection when no types are registered. */
    private boolean connectRequested;

    /**
     * Sent as the x-access-token header on each channel authorization request made by the
     * authorizer.
     */
    private String authToken;
    /**
     * Read from prefs at construction and again in subscribeAll. It names the member's private
     * channel, and the kick and invite handlers use it to ignore events for other profiles.
     */
    private String profileId;
    /**
     * Holds only channel names confirmed by onSubscriptionSucceeded; leaveChannel,
     * unsubscribeChannels and unsubscribeAll remove them again. dispatchMessage uses membership
     * here to choose between sending now and queuing.
     */
    private Set<String> subscribedChannels = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    /**
     * Outgoing messages per target channel, waiting for that channel's subscription to be
     * confirmed; onSubscriptionSucceeded removes the whole list and sends it.
     */
    private ConcurrentHashMap<String, List<PusherMessage>> pendingMessages = new ConcurrentHashMap<>();

    /**
     * Copy-on-write lists let listeners be added or removed while a handler is iterating. Each
     * loop sees a snapshot, so a listener removed during dispatch may still get that one event.
     */
    private List<OnMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private List<OnMessageReceivedListener> messageReceivedListeners = new CopyOnWriteArrayList<>();
    private List<OnMessageReadListener> messageReadListeners = new CopyOnWriteArrayList<>();
    private List<OnStatusUpdatedListener> statusListeners = new CopyOnWriteArrayList<>();
    private List<OnConversationUpdateListener> conversationListeners = new CopyOnWriteArrayList<>();

    /**
     * Single-slot listeners: setting one replaces the previous one rather than adding to it.
     */
    private OnTypingStartedListener typingStartedListener = null;
    private OnTypingStoppedListener typingStoppedListener = null;

    /**
     * The single listener that handleTripInvite notifies after it has queued the invite job.
     */
    private OnTripInvitedListener tripInvitedListener = null;

    /**
     * Prefixes the normalized id with "private-", the prefix Pusher requires for channels that go
     * through the authorizer. An empty or null id logs an exception and returns null, which
     * ensureSubscribed then rejects as empty.
     */
    public static String privateChannelName(String id) {
        if (Empty.isEmpty(id)) {
            Timber.e(new Exception("Trying to subscribe null channel"));
            return null;
        }
        return "private-" + Strings.normalize(id);
    }

    /**
     * These are all enum event names plus the two custom ones handled first in onEvent().
     */
    private String[] allEventNames() {
        // Starts from the list of enum names and appends the two custom names, so one binding
        // covers both kinds of event.
        ArrayList<String> result = com.pusher.ziva.PusherEvent.eventNamesArray();
        result.add(PUSHER_USER_UPDATE);
        result.add(RUNTASTIC_ACTIVITY_NEW);
        return result.toArray(new String[0]);
    }

    /**
     * Set by subscribeAll when a connect is asked for during DISCONNECTING.
     * onConnectionStateChange reconnects on DISCONNECTED while the flag is set. CONNECTED,
     * disconnect() and disconnectIfUnused clear it, so a deliberate disconnect never triggers a
     * reconnect.
     */
    private AtomicBoolean disconnectPending;

    /**
     * Reads the stored token and profile id before initPusher, so the first authorizer headers
     * already carry the token. No connection is opened here; that waits for connect() or
     * subscribeAll().
     */
    public PusherClient(Prefs prefs, JobManager jobManager, Gson gson) {
        this.prefs = prefs;
        this.jobManager = jobManager;
        this.gson = gson;

        this.authToken = prefs.getAuthToken();
        this.connectionCounts = new ConcurrentHashMap<>();
        this.profileId = prefs.getProfileId();
        disconnectPending = new AtomicBoolean(false);
        initPusher();
    }

    /**
     * Takes host and TLS from the API base URL: an https base turns TLS on, and one port serves
     * both ws and wss. The port comes from the pusher.port system property when set.
     * Integer.getInteger falls back to the build value when the property is missing or not a
     * number.
     */
    private void initPusher() {
        // The realtime server runs on the backend's host (the stand-in in stubs/api-server) on its own port.
        HttpUrl api = HttpUrl.get(ApiFactory.getBaseUrl());
        int port = Integer.getInteger(PUSHER_PORT_PROPERTY, BuildConfig.PUSHER_PORT);
        PusherOptions options = new PusherOptions().setUseTLS(api.isHttps()).setAuthorizer(createAuthorizer());
        options.setHost(api.host()).setWsPort(port).setWssPort(port);
        pusher = new Pusher(KEY, options);
    }

    /**
     * Replaces the authorizer's whole header map with a new map holding the current token, so
     * later authorization requests carry it. It does nothing before createAuthorizer has set the
     * field.
     */
    private void updateAuthHeaders() {
        if (authorizer == null) return;
        HashMap<String, String> headers = new HashMap<>();
        headers.put("x-access-token", authToken);
        authorizer.setHeaders(headers);
    }

    private Authorizer createAuthorizer() {
        // The field is assigned before updateAuthHeaders is called, because that method returns
        // early while the field is null.
        authorizer = new HttpAuthorizer(ApiFactory.getBaseUrl() + "api/pusher/auth");
        updateAuthHeaders();
        return authorizer;
    }

    /**
     * Whether the Pusher connection is currently established
     */
    private boolean isConnected() {
        // Only CONNECTED counts. During CONNECTING, DISCONNECTING or DISCONNECTED, the callers
        // that check this skip their work without any error.
        return pusher != null && pusher.getConnection() != null && pusher.getConnection().getState() == ConnectionState.CONNECTED;
    }

    /**
     * Get the possible existing channel, or null
     */
    public PrivateChannel getPrivateChannel(String name) {
        if (pusher == null) {
            return null;
        }
        // Returns whatever channel the Pusher client holds under that name, whether subscribed or
        // not.
        return pusher.getPrivateChannel(name);
    }

    /**
     * Marks the message as read, tells the server about it and notifies the sender's channel.
     *
     * @param message
     */
    public void markAsRead(UserActivity message) {
        // Needs an owner id, which becomes the target channel, and a target id, which is handed to
        // the server job; without both, nothing is changed or sent.
        if (message == null || Empty.isEmpty(message.getOwnerId()) || Empty.isEmpty(message.targetId)) {
            return;
        }
        // The read flag and date are set on the caller's object before dispatch, so they stay set
        // even when dispatchMessage drops the message because the socket is down.
        message.setRead(true);
        message.setReadDate(new Date());
        jobManager.addJobInBackground(new MarkMessageAsReadJob(message.targetId));
        // received=false keeps the owner's channel subscribed after sending; dispatchMessage
        // leaves the channel only for received acknowledgements.
        PusherMessage m = new PusherMessage(message.getOwnerId(), com.pusher.ziva.PusherEvent.MESSAGE_READ, message, false);
        dispatchMessage(m);
    }

    public void connect() {
        // The flag stops unregisterType from tearing down the connection when its counts reach
        // zero. subscribeAll itself returns early when already connected or not authenticated.
        connectRequested = true;
        subscribeAll();
    }

    public void disconnect() {
        // Order matters here. The flag is cleared, and any postponed reconnect is cancelled,
        // before anything else. The offline status job is queued next. Confirmed channels are then
        // left while isConnected still holds, and only then is the socket closed.
        // disconnectIfUnused closes it only when connectionCounts is empty, so registered types
        // keep the socket open.
        connectRequested = false;
        disconnectPending.set(false);
        updateUserStatus(UserStatus.OFFLINE);
        unsubscribeAll();
        disconnectIfUnused();
    }

    public void fireTypingStarted(String channel) {
        // The field is copied into a local once, so a concurrent clear between the null check and
        // the call cannot lead to a NullPointerException.
        OnTypingStartedListener listener = typingStartedListener;
        if (listener != null) {
            listener.onTypingStarted(channel);
        }
    }

    public void fireTypingStopped(String channel) {
        OnTypingStoppedListener listener = typingStoppedListener;
        if (listener != null) {
            listener.onTypingStopped(channel);
        }
    }

    @Override
    public void unregisterType(int type) {
        // An unknown type changes no count but still reaches the disconnect check. Example: with
        // {3=1} and no connect request, unregisterType(3) empties the map and calls disconnect().
        Integer i = connectionCounts.get(type);
        if (i != null) {
            if (i <= 1) {
                connectionCounts.remove(type);
            } else {
                connectionCounts.put(type, i - 1);
            }
        }
        if (connectionCounts.isEmpty() && !connectRequested) {
            disconnect();
        }
    }

    @Override
    public void unsubscribe(String channel) {
        // Does nothing while not connected. Unlike leaveChannel, it never updates
        // subscribedChannels.
        if (Empty.isEmpty(channel) || !isConnected()) {
            return;
        }
        pusher.unsubscribe(channel);
    }

    @Override
    public void removeChannel(String channel) {
        // Only a subscribed presence channel is left. Before unsubscribing, the departure is
        // announced on that channel so the other members can drop this user.
        if (Empty.isEmpty(channel) || !isConnected()) {
            return;
        }

        PresenceChannel ch = pusher.getPresenceChannel(channel);
        if (ch != null && ch.isSubscribed()) {
            User user = ch.getMe();
            if (user != null) {
                String prefix= "xuser:";
                // Before leaving, the channel is sent "xuser:" plus the own user id, the
                // counterpart of the "user:" announcement in hasSubscription.
                ch.trigger("client-hr", prefix + user.getId());
            }
            pusher.unsubscribe(channel);
        }
    }

    @Override
    public void registerType(int type) {
        // The first registration of a type stores 1, and each further call adds one.
        Integer i = connectionCounts.get(type);
        if (i == null) {
            i = 0;
        }
        connectionCounts.put(type, i + 1);
    }

    @Override
    public void triggerEvent(String channelName, String eventName, String data) {

        // Sends a client event on a presence channel only when connected and the channel is known
        // and subscribed; otherwise the event is dropped without notice. An IllegalStateException
        // from trigger is logged, not passed to the caller.
        if (!isConnected()) {
            return;
        }

        logEventData(channelName, eventName, data);
        PresenceChannel ch = pusher.getPresenceChannel(channelName);
        if (ch != null) {
            try {
                if (ch.isSubscribed()) {
                    ch.trigger(eventName, data);
                }
            } catch (IllegalStateException ex) {
                Timber.e(ex);
            }
        }
    }

    /**
     * Subscribes to a presence channel. Returns false when not connected or when subscribing fails.
     *
     * @param channel
     * @param callback
     * @param eventNames
     * @return
     */
    @Override
    public boolean subscribe(String channel, PusherSubscriptionCallback callback, String... eventNames) {

        if (!isConnected()) {
            return false;
        }

        try {
            // Events go to a PusherPresenceChannelEventListener built from the callback and gson,
            // not to this class's onEvent. Any Throwable, including one for an existing
            // subscription, is logged and reported as false.
            pusher.subscribePresence(channel, new PusherPresenceChannelEventListener(callback, gson), eventNames);
            return true;
        } catch (Throwable e) {
            Timber.e(e);
            return false;
        }
    }

    /**
     * Set the new auth token and update the authorizer headers if it changed.
     *
     * @param authToken
     */
    public void setAuthToken(String authToken) {
        // Compare.isEqual skips rewriting the headers when the token has not changed; a changed
        // token replaces the headers right away.
        if (!Compare.isEqual(this.authToken, authToken)) {
            this.authToken = authToken;
            updateAuthHeaders();
        }
    }

    /**
     * Handles events of the subscribed channels and dispatches them by event name.
     *
     * @param event
     */
    @Override
    public void onEvent(com.pusher.client.channel.PusherEvent event) {
        // Receives events from the private channels and the global channel that subscribeAll,
        // ensureSubscribed and subscribeChannel bind to this object.
        String channelName = event.getChannelName();
        String eventName = event.getEventName();
        String eventData = event.getData();
        logEvent(event);
        // The two custom names are handled and returned before the enum lookup. Any other name
        // that getByName cannot map gives null and is ignored.
        if (PUSHER_USER_UPDATE.equals(eventName)) {
            requestProfileUpdate();
            return;
        }
        if (RUNTASTIC_ACTIVITY_NEW.equals(eventName)) {
            handleRuntasticActivity(eventData);
            return;
        }

        PusherEvent type = PusherEvent.getByName(eventName);
        if (type == null) {
            return;
        }

        switch (type) {
            // Video call signalling is handled by the listener that subscribeVideoCall installs on
            // its own channel, so these three cases do nothing here.
            case VIDEO_CALL_SDP:
                break;
            case VIDEO_CALL_ANSWER:
                break;
            case VIDEO_CALL_ICE_CANDIDAT:
                break;
            // Both status events share one handler and reach the same listeners.
            case PROFILE_STATUS_UPDATE:
            case STATUS_UPDATE:
                handleStatusUpdate(eventData);
                break;
            case MESSAGE_INCOMING:
                handleMessageIncoming(channelName, eventData);
                break;
            case MESSAGE_RECEIVED:
                handleMessageReceived(channelName, eventData);
                break;
            case MESSAGE_READ:
                handleMessageRead(channelName, eventData);
                break;
            case PASSWORD_CHANGE:
                EventBus.getDefault().post(new PasswordChangedOnServerEvent());
                break;

            case TYPING_BEGAN:
                fireTypingStarted(channelName);
                break;
            case TYPING_FINISHED:
                fireTypingStopped(channelName);
                break;
            case CONVERSATION_PING:
                handleConversationPing(event.getData());
                break;
            case CONVERSATION_INVITE:
            // Invite, join, leave and update all pass only the conversation id to the listeners.
            case CONVERSATION_JOIN:
            case CONVERSATION_LEAVE:
            case CONVERSATION_UPDATE:
                handleConversationUpdate(eventData);
                break;
            case CONVERSATION_KICK:
            // Both kick kinds reach the listeners only when the kicked profile is this member.
            case CONVERSATION_USER_KICK:
                handleConversationKick(eventData);
                break;
            case CONVERSATION_DELETE:
                handleConversationDelete(eventData);
                break;
            case CONVERSATION_USER_INVITE:
                handleConversationUserInvite(eventData);
                break;
            case TRIP_INVITE:
                handleTripInvite(eventData);
                break;
            case TRIP_KICK:
            // All trip changes collapse into one refresh event, and the payload is never read.
            case TRIP_OTHER_LEFT:
            case TRIP_OTHER_KICK:
            case TRIP_OTHER_ACCEPT:
            case TRIP_DELETE:
                handleVacationChanged(eventData);
                break;
            default:
                break;
        }
    }

    // No-op.
    private void logEvent(com.pusher.client.channel.PusherEvent event) {
    }

    // No-op.
    private void logEventData(String channel, String event, String data) {
    }

    private void requestProfileUpdate() {
        // kind is the profile id, filter the included relations and language the extra fields of
        // the request (see GetProfileJob); updateAuth stores the reloaded profile.
        GetProfileJob.GetProfileParams params = GetProfileJob.createParams("SERVER_PROFILE_UPDATE").setUpdateAuth(true);
        params.setForce(true);
        params.setKind(profileId);
        params.filter = "poi,membership,membership.membership_plan,member_groups,member_groups.facilities";
        // With the build flag set, two extra field names are appended. Example: a language value
        // of "x" becomes "x,pusher_channels,services".
        if (BuildConfig.LOAD_PUSHER_CHANNELS) {
            params.language = params.language + ",pusher_channels";
            params.language = params.language + ",services";
        }
        // The profile is reloaded by a background job; the event payload itself is never read.
        jobManager.addJobInBackground(params.createJob());
    }

    /**
     * full adds the received, read and typing events on top of the incoming-message and membership
     * events. The set keeps each name once. Events are delivered to this class's onEvent, and the
     * channel joins subscribedChannels only when onSubscriptionSucceeded fires.
     */
    public void subscribeToConversationEvents(String channel, boolean full) {
        if (Empty.isEmpty(channel)) {
            return;
        }
        Set<String> eventNames = new HashSet<>();
        if (full) {
            eventNames.add(com.pusher.ziva.PusherEvent.MESSAGE_INCOMING.getName());
            eventNames.add(com.pusher.ziva.PusherEvent.MESSAGE_RECEIVED.getName());
            eventNames.add(com.pusher.ziva.PusherEvent.MESSAGE_READ.getName());
            eventNames.add(com.pusher.ziva.PusherEvent.TYPING_BEGAN.getName());
            eventNames.add(com.pusher.ziva.PusherEvent.TYPING_FINISHED.getName());
            eventNames.add(com.pusher.ziva.PusherEvent.CONVERSATION_INVITE.getName());
            eventNames.add(com.pusher.ziva.PusherEvent.CONVERSATION_JOIN.getName());
            eventNames.add(com.pusher.ziva.PusherEvent.CONVERSATION_LEAVE.getName());
            eventNames.add(com.pusher.ziva.PusherEvent.CONVERSATION_KICK.getName());
            eventNames.add(com.pusher.ziva.PusherEvent.CONVERSATION_UPDATE.getName());
        } else {
            eventNames.add(com.pusher.ziva.PusherEvent.MESSAGE_INCOMING.getName());
            eventNames.add(com.pusher.ziva.PusherEvent.CONVERSATION_INVITE.getName());
            eventNames.add(com.pusher.ziva.PusherEvent.CONVERSATION_JOIN.getName());
            eventNames.add(com.pusher.ziva.PusherEvent.CONVERSATION_LEAVE.getName());
            eventNames.add(com.pusher.ziva.PusherEvent.CONVERSATION_KICK.getName());
            eventNames.add(com.pusher.ziva.PusherEvent.CONVERSATION_UPDATE.getName());
        }
        String[] es = eventNames.toArray(new String[0]);
        ensureSubscribed(channel, this, es);
    }


    @Override
    public void onConnectionStateChange(ConnectionStateChange connectionStateChange) {
        // With no stored profile id, any state change tears the connection down. disconnect()
        // clears disconnectPending, so this branch never reconnects.
        if (Empty.isEmpty(profileId)) {
            disconnect();
            return;
        }
        // On CONNECTED the member is marked online and any postponed reconnect is forgotten. On
        // DISCONNECTED, a connect that subscribeAll postponed is carried out now.
        if (connectionStateChange.getCurrentState() == ConnectionState.CONNECTED) {
            disconnectPending.set(false);
            updateUserStatus(UserStatus.ONLINE);
        } else if (connectionStateChange.getCurrentState() == ConnectionState.DISCONNECTED) {
            if (disconnectPending.get()) {
                pusher.connect(this, ConnectionState.ALL);
            }
        }
    }

    /**
     * Subscribes to the video call presence channel and forwards its events to the given receiver.
     *
     * @param channel
     * @param usersEvents
     */
    public void subscribeVideoCall(String channel, PusherUsersEvents usersEvents) {
        // Installs a dedicated presence listener, so video events bypass onEvent and go straight
        // to usersEvents; all four video names are bound. Any failure, including an existing
        // subscription, is logged and swallowed, so the caller gets no signal either way.
        if (Empty.isEmpty(channel)) {
            return;
        }
        try {
            Set<String> eventNames = new HashSet<>();
            eventNames.add(com.pusher.ziva.PusherEvent.VIDEO_CALL_SDP.getName());
            eventNames.add(com.pusher.ziva.PusherEvent.VIDEO_CALL_ANSWER.getName());
            eventNames.add(com.pusher.ziva.PusherEvent.VIDEO_CALL_ICE_CANDIDAT.getName());
            eventNames.add(com.pusher.ziva.PusherEvent.VIDEO_CALL_STATUS.getName());
            pusher.subscribePresence(channel, new PresenceChannelEventListener() {
                @Override
                public void onEvent(com.pusher.client.channel.PusherEvent event) {
                    logEvent(event);
                    String eventName = event.getEventName();
                    if (com.pusher.ziva.PusherEvent.VIDEO_CALL_SDP.getName().equals(eventName)) {
                        usersEvents.onSdp(event.getData());
                    } else if (com.pusher.ziva.PusherEvent.VIDEO_CALL_ANSWER.getName().equals(eventName)) {
                        usersEvents.onAnswer(event.getData());
                    } else if (com.pusher.ziva.PusherEvent.VIDEO_CALL_ICE_CANDIDAT.getName().equals(eventName)) {
                        usersEvents.onIceCandidate(event.getData());
                    } else if (com.pusher.ziva.PusherEvent.VIDEO_CALL_STATUS.getName().equals(eventName)) {
                        usersEvents.onStatusUpdate(event.getData());
                    }
                }

                @Override
                public void userSubscribed(String channelName, User user) {
                    usersEvents.onUserSubscribed(user);
                }

                @Override
                public void userUnsubscribed(String channelName, User user) {
                    usersEvents.onUserUnsubscribed(user);
                }

                // Authentication failure and subscription success are ignored here. The receiver
                // learns about members only through the user callbacks and the user list.
                @Override
                public void onAuthenticationFailure(String message, Exception e) {
                }

                @Override
                public void onSubscriptionSucceeded(String channelName) {
                }

                @Override
                public void onUsersInformationReceived(String channelName, Set<User> o) {
                    // The raw Set cast hands the presence users to the receiver's parameter type.
                    usersEvents.onUsersReceived((Set) o);
                }
            }, eventNames.toArray(new String[0]));
        } catch (Throwable e) {
            Timber.e(e);
        }
    }

    /**
     * Subscribes to a presence channel that is left again when a "client-users-disconnect" event arrives.
     * Returns false if the channel was already subscribed.
     *
     * @param channel
     * @param callback
     * @return
     */
    @Override
    public boolean hasSubscription(String channel, PusherSubscriptionCallback callback) {
        if (Empty.isEmpty(channel)) {
            return false;
        }
        try {
            // A channel that is already subscribed only triggers onConnected and returns false.
            // The method returns true both when a new subscription was started and when the lookup
            // or subscription threw, because exceptions are caught before the final return.
            Channel ch = pusher.getPresenceChannel(channel);
            if (ch != null && ch.isSubscribed()) {
                if (callback != null) {
                    callback.onConnected();
                }
                return false;
            }
            try {
                // Only the disconnect event is bound on this channel. The channel never enters
                // subscribedChannels, because this anonymous listener, not this class, receives
                // its subscription callbacks.
                pusher.subscribePresence(channel, new PresenceChannelEventListener() {
                    @Override
                    public void onEvent(com.pusher.client.channel.PusherEvent event) {
                        String channelName = event.getChannelName();
                        String eventName = event.getEventName();
                        logEvent(event);
                        // On the disconnect event the channel is left through the Pusher client
                        // directly, and the callback is then told.
                        if (!Empty.isEmpty(eventName) && !Empty.isEmpty(channelName) && "client-users-disconnect".equals(eventName)) {
                            pusher.unsubscribe(channelName);
                            if (callback != null) {
                                callback.onDisconnected();
                            }
                        }
                    }

                    @Override
                    public void onSubscriptionSucceeded(String channelName) {
                    }

                    @Override
                    public void onUsersInformationReceived(String channelName, Set<User> o) {
                        // The arrival of the member list marks the subscription as usable. The
                        // callback is told, and then this user's info, read as PusherUser and
                        // serialized with gson, is announced with a "user:" prefix. That is the
                        // counterpart of the "xuser:" message in removeChannel.
                        PresenceChannel presenceChannel = pusher.getPresenceChannel(channelName);
                        if (presenceChannel != null) {
                            if (callback != null) {
                                callback.onConnected();
                            }
                            PusherUser user = presenceChannel.getMe().getInfo(PusherUser.class);
                            presenceChannel.trigger("client-hr", "user:" + gson.toJson(user));
                        }
                    }

                    @Override
                    public void userSubscribed(String channelName, User user) {
                    }

                    @Override
                    public void userUnsubscribed(String channelName, User user) {
                    }

                    @Override
                    public void onAuthenticationFailure(String message, Exception e) {
                    }
                }, "client-users-disconnect");
            } catch (IllegalArgumentException e) {
                // already subscribed, nothing to do
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return true;
    }

    private void handleMessageReceived(String channel, String data) {
        // The payload is parsed only when someone is listening, and every listener gets the same
        // UserActivity instance.
        if (Empty.isEmptyCollection(messageReceivedListeners)) {
            return;
        }
        UserActivity msg = gson.fromJson(data, UserActivity.class);
        for (OnMessageReceivedListener listener : messageReceivedListeners) {
            listener.onMessageReceived(channel, msg);
        }
    }

    private void handleMessageRead(String channel, String data) {
        if (Empty.isEmptyCollection(messageReadListeners)) {
            return;
        }
        UserActivity msg = gson.fromJson(data, UserActivity.class);
        for (OnMessageReadListener listener : messageReadListeners) {
            listener.onMessageRead(channel, msg);
        }
    }

    /**
     * A message with an owner id is a full message: the listeners get it, and a received
     * acknowledgement goes back to the owner's channel. A message without an owner but with an id
     * passes only that id to the listeners, and no acknowledgement is sent. A payload that fails
     * to parse is logged with its content, and a JSON null returns quietly.
     */
    private void handleMessageIncoming(String channel, String data) {
        if (Empty.isEmptyCollection(messageListeners)) {
            return;
        }

        UserActivity msg = null;
        try {
            msg = gson.fromJson(data, UserActivity.class);
            if (msg == null) {
                return;
            }
            if (!Empty.isEmpty(msg.getOwnerId())) {
                for (OnMessageListener listener : messageListeners) {
                    listener.onMessage(channel, msg);
                }
                acknowledgeReceived(msg);
            } else if (!Empty.isEmpty(msg.getId())) {
                for (OnMessageListener listener : messageListeners) {
                    listener.onMessageId(channel, msg.getId());
                }
            }
        } catch (JsonParseException e) {
            // payload could not be parsed; log it and skip
            Timber.e(e, "Content received from pusher: %s", data);
        }
    }

    private void handleConversationUpdate(String data) {
        if (Empty.isEmptyCollection(conversationListeners)) {
            return;
        }
        // The payload only needs an _id, and an event with an empty _id is dropped.
        BaseIdModel m = gson.fromJson(data, BaseIdModel.class);
        if (Empty.isEmpty(m._id)) {
            return;
        }
        for (OnConversationUpdateListener listener : conversationListeners) {
            listener.onConversationUpdated(m._id);
        }
    }

    private void handleConversationKick(String data) {
        if (Empty.isEmptyCollection(conversationListeners)) {
            return;
        }

        try {
            ConversationPusher m = gson.fromJson(data, ConversationPusher.class);
            // Kicks addressed to other profiles are ignored, so only this member's own removal
            // reaches the listeners. While profileId is null, nothing is delivered.
            if (profileId == null || !profileId.equals(m.profile_id)) {
                return;
            }
            for (OnConversationUpdateListener listener : conversationListeners) {
                listener.onConversationKicked(m.conversation_id);
            }
        } catch (JsonParseException e) {
            Timber.e(e);
        }
    }

    /**
     * Only video call pings are handled. A ping without an owner is always resolved by loading the
     * conversation in a job. A ping sent by this member, or any ping while profileId is null, is
     * dropped. If the ping has a type plus either a title or an owner profile, the invitation is
     * built from the payload and posted at once; otherwise PingedConversationJob loads the
     * conversation.
     */
    private void handleConversationPing(String data) {
        try {
            Conversation m = gson.fromJson(data, Conversation.class);
            if (m == null) {
                return;
            }

            if (!m.is_video_call) {
                return;
            }

            // without owner info the conversation is loaded through the JobManager
            if (m.getOwner() == null) {
                jobManager.addJobInBackground(new PingedConversationJob(m.getId()));
                return;
            }

            if (profileId == null || m.getOwner().equals(profileId)) {
                return;
            }

            if (!Empty.isEmpty(m.getType()) && (!Empty.isEmpty(m.getTitle()) || m.getOwnerProfile() != null)) {
                // do not request conversation and set the invitation data from pusher conversation
                ConversationInvitation ci = new ConversationInvitation(0);
                ci.id = m.getId();
                ci.title = m.getTitle();
                if (m.media != null) {
                    MediaSimple thumb = m.media.thumb;
                    if (thumb != null) {
                        ci.cloudinary_id = thumb.cloudinary_id;
                        ci.cloudinary_name = thumb.cloudinary_name;
                        ci.width = (int) thumb.width;
                        ci.height = (int) thumb.height;
                    }
                }
                // The job's own event class is used, so subscribers to that event receive the
                // invitation without any job running.
                BaseEventIdJobEvent ev = new PingedConversationJob.PingedConversationEvent(null);
                ev.data = ci;
                EventBus.getDefault().post(ev);
            } else {
                // request conversation
                jobManager.addJobInBackground(new PingedConversationJob(m.getId()));
            }
        } catch (JsonParseException e) {
            Timber.e(e);
        }
    }

    /**
     * Only invites for this profile queue a PingedConversationJob for the conversation id. No
     * listener list is consulted, so the job runs even with no listeners registered.
     */
    private void handleConversationUserInvite(String data) {
        try {
            ConversationPusher m = gson.fromJson(data, ConversationPusher.class);
            if (m == null) {
                return;
            }

            if (profileId == null || !profileId.equals(m.profile_id)) {
                return;
            }

            jobManager.addJobInBackground(new PingedConversationJob(m.conversation_id));
        } catch (JsonParseException e) {
            Timber.e(e);
        }
    }

    private void handleConversationDelete(String data) {
        if (Empty.isEmptyCollection(conversationListeners)) {
            return;
        }
        // Forwards the parsed _id to every listener as it is, whether empty or not.
        BaseIdModel m = gson.fromJson(data, BaseIdModel.class);
        for (OnConversationUpdateListener listener : conversationListeners) {
            listener.onConversationDeleted(m._id);
        }
    }

    private void handleTripInvite(String data) {
        try {
            BaseIdModel m = gson.fromJson(data, BaseIdModel.class);
            if (m == null || Empty.isEmpty(m._id)) {
                return;
            }

            // The invite job is queued first and then the single listener is told; a payload
            // without an _id does neither.
            jobManager.addJobInBackground(new VacationInviteJob(m._id));

            OnTripInvitedListener listener = tripInvitedListener;
            if (listener != null) {
                listener.onTripInvited(m._id);
            }
        } catch (JsonParseException e) {
            Timber.e(e);
        }
    }

    private void handleVacationChanged(String data) {
        // trigger update
        EventBus.getDefault().postSticky(new VacationChangedEvent());
    }

    private void handleRuntasticActivity(String data) {
        // Runs only when the app-level feature switch is on and at least one of the stored import
        // settings is enabled.
        if (!BaseLorleTecApp.isRuntasticEnabled()) {
            return;
        }

        RuntasticSettings rs = new RuntasticSettings(prefs.getPrefs(),
                EditProfileListTypes.getRuntasticSettings());
        if (!rs.hasAnyEnabled()) {
            return;
        }

        // Parsed through DefaultGson, and a null result ends the call. The activity is posted on
        // EventBus inside the job's result type, tagged with the custom event name.
        UserActivity activity = DefaultGson.fromJson(gson, data, UserActivity.class);
        if (activity == null) {
            return;
        }

        BaseEventIdJobEvent event = new RuntasticJob.RuntasticJobEvent(RUNTASTIC_ACTIVITY_NEW);
        RuntasticJob.RuntasticJobResult result = new RuntasticJob.RuntasticJobResult();
        event.data = result;
        result.activity = activity;
        EventBus.getDefault().post(event);
    }

    private void handleStatusUpdate(String data) {
        //check if we have any interested listeners
        if (Empty.isEmptyCollection(statusListeners)) {
            return;
        }

        // The local profileId below shadows the field. It is the profile whose status changed, not
        // this member, and an empty one is dropped.
        ProfileStatus m = gson.fromJson(data, ProfileStatus.class);
        if (m == null) {
            return;
        }

        String profileId = m.getId();
        if (Empty.isEmpty(profileId)) {
            return;
        }
        UserStatus status = m.getStatus();
        for (OnStatusUpdatedListener listener : statusListeners) {
            listener.onStatusUpdated(profileId, status);
        }
    }

    @Override
    public void onSubscriptionSucceeded(String channelName) {
        // successful subscription to the given channel; send the messages waiting for it
        synchronized (this) {
            // The channel is marked as subscribed before draining, so dispatchMessage sends the
            // drained messages instead of queuing them again. A drained received acknowledgement
            // then leaves the channel, which removes it from subscribedChannels once more.
            subscribedChannels.add(channelName);
            List<PusherMessage> ms = pendingMessages.remove(channelName);
            if (ms != null) {
                for (PusherMessage msg : ms) {
                    dispatchMessage(msg);
                }
            }
        }
    }

    /**
     * Say you've received the messages and they are now in received state
     *
     * @param message
     */
    public void acknowledgeReceived(UserActivity message) {
        // Changes the caller's message, then sends it to the owner's channel with received=true,
        // which makes dispatchMessage leave that channel right after sending.
        message.setReceived(true);
        message.setReceivedDate(new Date());
        PusherMessage m = new PusherMessage(message.getOwnerId(), com.pusher.ziva.PusherEvent.MESSAGE_RECEIVED, message, true);
        dispatchMessage(m);
    }

    public void sendToChannel(String channelName, String eventName, String message) {
        // Only private channels are looked up. An event for a channel the client does not hold, or
        // has not yet subscribed, is dropped, and an IllegalStateException from trigger is logged.
        if (!isConnected()) {
            return;
        }

        logEventData(channelName, eventName, message);
        //check if already registered for private channel
        PrivateChannel channel = pusher.getPrivateChannel(channelName);
        if (channel != null) {
            try {
                if (channel.isSubscribed()) {
                    channel.trigger(eventName, message);
                }
            } catch (IllegalStateException ex) {
                Timber.e(ex);
            }
        }
    }

    private void dispatchMessage(PusherMessage message) {
        // While not connected, the message is neither sent nor queued.
        if (!isConnected()) {
            return;
        }
        com.pusher.ziva.PusherEvent eventType = message.getEvent();
        String channel = message.getChannelName();
        String toChannel;
        // Only the listed event types are sent; any other type returns without effect. Message and
        // typing events addressed to this member's own profile id, compared ignoring case, are
        // dropped.
        switch (eventType) {
            case STATUS_UPDATE:
            case PASSWORD_CHANGE:
                toChannel = toChannelName(channel);
                break;
            case MESSAGE_INCOMING:
            case MESSAGE_RECEIVED:
            case MESSAGE_READ:
            case TYPING_BEGAN:
            case TYPING_FINISHED:
                // no messages to yourself
                if (!Empty.isEmpty(channel) && channel.equalsIgnoreCase(prefs.getProfileId())) {
                    return;
                }
                toChannel = toChannelName(channel);
                break;
            default:
                return;
        }


        // A channel is in subscribedChannels only after onSubscriptionSucceeded() has confirmed its subscription. Until
        // then, messages for it wait in pendingMessages.
        if (subscribedChannels.contains(toChannel)) {
            sendToChannel(toChannel, eventType.getName(), gson.toJson(message.getData()));
            // A received acknowledgement is a one-off, so the channel is left right after sending.
            // leaveChannel also removes it from subscribedChannels, so the next message to the
            // same owner subscribes again.
            if (message.received) {
                leaveChannel(toChannel);
            }
        } else {
            // Subscribes with only the enum event names, delivered to this class's onEvent.
            boolean result = ensureSubscribed(toChannel, this, PusherEvent.eventNames());
            if (result) {
                // The message is queued only when a subscription exists or was requested; if
                // ensureSubscribed returns false the message is dropped. The queue is drained in
                // onSubscriptionSucceeded() once the subscription succeeds.
                List<PusherMessage> ms = pendingMessages.get(toChannel);
                if (ms == null) {
                    ms = new ArrayList<>();
                }
                ms.add(message);
                pendingMessages.put(toChannel, ms);
            }
        }
    }

    private String toChannelName(String target) {
        // Ids with the prf:: prefix become their private channel name; any other value is taken as
        // a full channel name already.
        return target.startsWith("prf::") ? privateChannelName(target) : target;
    }

    /**
     * Subscribes to a private channel unless it is already subscribed. Returns whether the channel
     * is subscribed or a subscription was requested.
     *
     * @param channelName
     * @param listener
     * @param eventNames
     */
    public boolean ensureSubscribed(String channelName, PrivateChannelEventListener listener, String... eventNames) {
        if (Empty.isEmpty(channelName)) {
            return false;
        }

        // This is a fast path for channels already confirmed through onSubscriptionSucceeded(). Channels subscribed
        // another way are checked against the client's own state below.
        if (subscribedChannels.contains(channelName)) {
            return true;
        }

        try {
            // A channel that the Pusher client already reports as subscribed counts as true here.
            // Such a channel never passes through onSubscriptionSucceeded, so it is not added to
            // subscribedChannels.
            Channel ch = pusher.getPrivateChannel(channelName);
            if (ch != null) {
                if (ch.isSubscribed()) {
                    // already subscribed
                    return true;
                }
            }
            try {
                ch = pusher.subscribePrivate(channelName, listener, eventNames);
            } catch (IllegalArgumentException e) {
                // pusher thinks the channels got subscribed previously so we don't have to do it again
                if (e.getMessage() != null && e.getMessage().startsWith("Already subscribed")) {
                    return true;
                }
                // Any other IllegalArgumentException means no subscription exists, so the result
                // is false.
                ch = null;
            }
            // A returned channel counts as success even though it is not yet confirmed;
            // dispatchMessage relies on this to queue messages for it.
            return ch != null;
        } catch (Exception e) {
            Timber.e(e);
        }
        return false;
    }

    public void subscribeAll() {
        // Returns early when already connected, so channels are only bound on the way up; an
        // authenticated user is also required.
        if (isConnected() || !prefs.isAuthenticated()) {
            return;
        }

        // profileId is refreshed from prefs, so a profile that changed since construction gets its
        // own channel.
        profileId = prefs.getProfileId();
        // member's private channel - subscribe to it, it will receive all the events
        ensureSubscribed("private-chat", this, PusherEvent.eventNames());
        // The member's own channel also binds the two custom event names.
        ensureSubscribed(PusherClient.privateChannelName(profileId), this, allEventNames());

        // The global public channel binds only profile status updates.
        subscribeChannel("chatglobal", PusherEvent.PROFILE_STATUS_UPDATE.getName());
        // While a disconnect is still in progress, the call below is postponed until onConnectionStateChange() sees
        // DISCONNECTED.
        if (pusher.getConnection().getState() == ConnectionState.DISCONNECTING) {
            disconnectPending.set(true);
        } else {
            pusher.connect(this, ConnectionState.ALL);
        }
    }

    /**
     * Sends a typing began or typing finished event to pusher
     *
     * @param channel - channel
     * @param data    - payload sent with the event
     */
    public void sendTypingBegan(String channel, BaseIdModel data) {
        // The channel argument goes through toChannelName in dispatchMessage, so a prf:: id
        // reaches that profile's private channel, and typing to one's own profile id is dropped.
        PusherMessage m = new PusherMessage(channel, com.pusher.ziva.PusherEvent.TYPING_BEGAN, data, false);
        dispatchMessage(m);
    }

    public void sendTypingFinished(String channel, BaseIdModel data) {
        PusherMessage m = new PusherMessage(channel, com.pusher.ziva.PusherEvent.TYPING_FINISHED, data, false);
        dispatchMessage(m);
    }

    /**
     * Subscribes to a public channel unless it is already subscribed
     *
     * @param channel
     */
    private void subscribeChannel(String channel, String... eventNames) {
        if (Empty.isEmpty(channel)) {
            return;
        }
        if (!subscribedChannels.contains(channel)) {
            try {
                // Public channels are subscribed with this class as the listener. An
                // IllegalArgumentException means the client already holds the channel, and any
                // other failure is logged.
                Channel ch = pusher.getChannel(channel);
                // subscribe only if not already subscribed!
                if (ch == null || !ch.isSubscribed()) {
                    try {
                        pusher.subscribe(channel, this, eventNames);
                    } catch (IllegalArgumentException e) {
                        // already subscribed, do not try to subscribe, do nothing
                    }
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    /**
     * Unsubscribes from the channel and forgets it
     *
     * @param channel
     */
    public void leaveChannel(String channel) {
        if (Empty.isEmpty(channel)) {
            return;
        }
        // Unsubscribes whatever the connection state, unlike unsubscribe(), and forgets the
        // channel so that a later dispatchMessage subscribes again.
        pusher.unsubscribe(channel);
        subscribedChannels.remove(channel);
    }

    public void unsubscribeAll() {
        // Skipped when not connected, so subscribedChannels survives a call made while the socket
        // is down. Only confirmed channels are left; channels that were only requested, or opened
        // by the presence methods, stay with the Pusher client.
        if (!isConnected() || Empty.isEmptyCollection(subscribedChannels)) {
            return;
        }
        try {
            for (String channel : subscribedChannels) {
                pusher.unsubscribe(channel);
            }
            subscribedChannels.clear();
        } catch (ConcurrentModificationException ex) {
            Timber.e(ex);
        }
    }

    public void unsubscribeChannels(List<String> channels) {
        for (String channel: channels) {
            // Each entry is a raw id that is turned into its private channel name here, so callers
            // pass ids, not channel names.
            String toChannel = privateChannelName(channel);
            pusher.unsubscribe(toChannel);
            subscribedChannels.remove(toChannel);
        }

    }

    public void updateUserStatus(UserStatus status) {
        // The status is sent to the server as a background job, not over the socket, so it does
        // not depend on the connection. Unauthenticated users are skipped.
        if (!prefs.isAuthenticated()) {
            return;
        }
        jobManager.addJobInBackground(new ChangeUserStatusJob(status));
    }

    public void disconnectIfUnused() {
        // Closes only a connected socket with no registered types. It clears disconnectPending so
        // the resulting DISCONNECTED state does not reconnect.
        if (isConnected() && Empty.isEmptyMap(connectionCounts)) {
            disconnectPending.set(false);
            pusher.disconnect();
        }
    }

    // region set / remove event listeners
    public void addMessageListener(OnMessageListener messageListener) {
        // Duplicate adds are kept, so a listener added twice is called twice per event; each
        // remove deletes one occurrence.
        messageListeners.add(messageListener);
    }

    public void removeMessageListener(OnMessageListener messageListener) {
        messageListeners.remove(messageListener);
    }

    public void addConversationListener(OnConversationUpdateListener messageListener) {
        conversationListeners.add(messageListener);
    }

    public void removeConversationListener(OnConversationUpdateListener messageListener) {
        conversationListeners.remove(messageListener);
    }

    public void addMessageReceivedListener(OnMessageReceivedListener messageReceivedListener) {
        messageReceivedListeners.add(messageReceivedListener);
    }

    public void removeMessageReceivedListener(OnMessageReceivedListener messageReceivedListener) {
        messageReceivedListeners.remove(messageReceivedListener);
    }

    public void addMessageReadListener(OnMessageReadListener messageReadListener) {
        messageReadListeners.add(messageReadListener);
    }

    public void removeMessageReadListener(OnMessageReadListener messageReadListener) {
        messageReadListeners.remove(messageReadListener);
    }

    public void addStatusListener(OnStatusUpdatedListener statusUpdatedListener) {
        statusListeners.add(statusUpdatedListener);
    }

    public void removeStatusListener(OnStatusUpdatedListener statusUpdatedListener) {
        statusListeners.remove(statusUpdatedListener);
    }

    public void setTypingStartedListener(OnTypingStartedListener onTypingStartedListener) {
        typingStartedListener = onTypingStartedListener;
    }

    public void clearTypingStartedListener() {
        typingStartedListener = null;
    }

    public void setTypingStoppedListener(OnTypingStoppedListener onTypingStoppedListener) {
        typingStoppedListener = onTypingStoppedListener;
    }

    public void clearTypingStoppedListener() {
        typingStoppedListener = null;
    }

    public void unsubscribeConversation(Conversation c) {
        // Leaves the conversation's default channel and drops it from subscribedChannels.
        leaveChannel(c.getDefaultPusherChannel());
    }

    /**
     * Connection errors lead to no action and no log here.
     */
    @Override
    public void onError(String message, String code, Exception e) {
    }

    @Override
    public void onAuthenticationFailure(String message, Exception e) {
        // Authorization failures are only logged. onSubscriptionSucceeded does not run for such a
        // channel, so subscribedChannels never gains it.
        Timber.e("onAuthenticationFailure " + message);
    }

    /**
     * onMessage receives full messages that carry an owner id; onMessageId receives only the id of
     * a message that arrived without one.
     */
    public interface OnMessageListener {
        void onMessage(String channel, UserActivity message);

        void onMessageId(String channel, String messageId);
    }

    /**
     * Each method receives only a conversation id taken from the event payload.
     */
    public interface OnConversationUpdateListener {
         void onConversationKicked(String conversationId);
         void onConversationDeleted(String conversationId);
         void onConversationUpdated(String conversationId);
    }

    public interface OnMessageReceivedListener {
        void onMessageReceived(String channel, UserActivity message);
    }

    public interface OnMessageReadListener {
        void onMessageRead(String channel, UserActivity message);
    }

    /**
     * profileId is the profile whose status changed, as read from the payload, not the member's
     * own id.
     */
    public interface OnStatusUpdatedListener {
        void onStatusUpdated(String profileId, UserStatus status);
    }

    public interface OnTypingStartedListener {
        void onTypingStarted(String channel);
    }

    public interface OnTypingStoppedListener {
        void onTypingStopped(String channel);
    }

    public interface OnTripInvitedListener {
        void onTripInvited(String tripId);
    }
}
