/*
 * Handles signalling for a WebRTC call in one conversation over Pusher channels. init must run
 * first: it derives the channel names from MD5 hashes and seeds the member maps. subscribe then
 * attaches presence-channel handlers for offers, answers, ICE and status, plus one listener for
 * message, leave and TV events. The send methods publish JSON on the presence channel, and most of
 * them skip peers not marked online. disconnect unbinds the listeners, and with all set it also
 * silences callbacks and stops the background thread.
 */
package de.lorletec.ui.messages;

import android.os.Handler;
import android.os.HandlerThread;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pusher.client.channel.PrivateChannel;
import com.pusher.client.channel.PrivateChannelEventListener;
import com.pusher.client.channel.User;
import com.pusher.ziva.PusherEvent;
import com.pusher.ziva.PusherUsersEvents;

import de.lorletec.api.modelnoproguard.pusher.ConversationPusher;
import de.lorletec.api.modelnoproguard.pusher.SimplePusherUser;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.MediaUtils;
import de.lorletec.common.utils.Strings;
import de.lorletec.core.api.gson.DefaultGson;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.pusher.PusherClient;
import de.obnotro.apprtc.interfaces.VideoChatEvents;
import de.obnotro.model.ChatMessage;
import de.obnotro.model.IceCandidateCompat;
import de.obnotro.model.SdpSignal;
import de.obnotro.model.SdpType;
import de.obnotro.model.Status;
import de.obnotro.model.WebRtcUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

public class PusherWebRTCClient {

	private PusherClient pusherClient;
	private String currentUserId;
	private Gson gson;

	/**
	 * Runs on handlerThread; only ICE sends made through sendIceCandidate go through it.
	 */
	private Handler handler;
	private HandlerThread handlerThread;
	/**
	 * Holds the other members by profile id and never the current user. The online flag is set by
	 * presence events and cleared on unsubscribe. It is a synchronized map because Pusher
	 * callbacks and the handler thread both touch it.
	 */
	private Map<String, WebRtcUser> webRtcUsers;
	/**
	 * Holds every member, the current user included, so leave events and incoming messages can
	 * look up a name and avatar.
	 */
	private Map<String, Profile> profiles;

	private String presenceChannelName;
	private String privateChannelName;
	private String tvChannelName;

	private VideoChatEvents events;
	private PrivateChannelEventListener channelListener;

	private String ownerId;
    private String conversationId;

    private int avatarSize;

    private PrivateChannel channel;
    private PrivateChannel tvChannel;
    /**
     * True when the private channel already existed at subscribe time; disconnect then only
     * unbinds the listener instead of unsubscribing the channel.
     */
    private boolean subscribed;

	public PusherWebRTCClient(PusherClient client, Gson gson, String currentUserId, int avatarSize) {
		this.pusherClient = client;
		this.currentUserId = currentUserId;
		this.gson = gson;
		this.avatarSize = avatarSize;

		// Started here and stopped only by disconnect(true).
		handlerThread = new HandlerThread("pusher-rtc");
		handlerThread.start();
		handler = new Handler(handlerThread.getLooper());
	}

	/**
	 * Runs on the handler thread and re-checks online, since the peer may have left between
	 * posting and running.
	 */
	private void sendLocalIceIfReady(WebRtcUser from, IceCandidateCompat message) {
		if (from == null || !from.online) {
			return;
		}
		message.setTo(from.id);
		publishIceCandidate(message);
	}

	/**
	 * An existing entry is simply marked online again. A new one is built from the presence info
	 * JSON and stored. Returns null without adding anything when that JSON fails to parse.
	 */
	private WebRtcUser getOrCreateUser(String userId, User u) {
		WebRtcUser webRtcUser = webRtcUsers.get(userId);
		if (webRtcUser == null) {
			try {
				SimplePusherUser spu = gson.fromJson(u.getInfo(), SimplePusherUser.class);
				webRtcUser = new WebRtcUser(userId, spu.username, spu.getThumbCloudinaryName(), spu.getThumbCloudinaryId());
				// When WebRtcUser leaves imageUrl empty, a cached URL is built from the cloud
				// name, image id and user id, with zero for the three numeric arguments.
				if (webRtcUser.imageUrl == null) {
                    webRtcUser.imageUrl = MediaUtils.getCachedImageUrl(webRtcUser.cloudName, webRtcUser.imageId, webRtcUser.id, 0, 0, 0);
                }
				webRtcUsers.put(userId, webRtcUser);
			} catch (JsonSyntaxException e) {
				Timber.e(e, "Invalid Ice: %s", u.getInfo());
				return null;
			}
		}
		webRtcUser.online = true;
		return webRtcUser;
	}

	/**
	 * Calling init again replaces both maps, which discards the online flags.
	 */
	public void init(Conversation conversation, VideoChatEvents events) {
		this.events = events;
		// Example: a conversation id hashes to one hex digest, which gives "presence-<digest>" and
		// "private-<digest>". The TV channel uses the digest of the current user's id instead, so
		// it is the same across that user's conversations.
		String hash = Strings.md5(conversation.getId());
		presenceChannelName = "presence-" + hash;
		privateChannelName = "private-" + hash;
		tvChannelName = "private-" + Strings.md5(currentUserId);
		ownerId = conversation.getOwner();
        conversationId = conversation.getId();

		List<Profile> profiles = conversation.getMemberProfiles();
		webRtcUsers = Collections.synchronizedMap(new HashMap<String, WebRtcUser>(profiles.size()));
		this.profiles = Collections.synchronizedMap(new HashMap<String, Profile>(profiles.size()));
		for (Profile profile : profiles) {
			String id = profile.getId();
			this.profiles.put(id, profile);
			// Excludes the current user so signalling never targets itself.
			if (!id.equals(currentUserId)) {
				webRtcUsers.put(id, new WebRtcUser(id, profile.getUsername(), profile.getAvatar(0)));
			}
		}
	}

    /**
     * Fills the ChatMessage fields only when the owner's profile is known; otherwise they stay at
     * their defaults.
     */
    public void notifyIncomingMessage(String id, String body, String ownerId) {
		ChatMessage msg = new ChatMessage();
		msg.senderId = id;
		msg.recipientId = body;
        Profile p = profiles.get(ownerId);
        if (p != null) {
			msg.message = p.getUsername();
			msg.time = p.getAvatar(avatarSize);
		}
		events.onChatMessageReceived(msg);
	}

	/**
	 * An answer to an unknown or offline peer is dropped without any error.
	 */
	public void sendAnswer(String to, String description, Boolean useVideo, Boolean useAudio) {
		WebRtcUser webRtcUser = webRtcUsers.get(to);
		if (webRtcUser != null && webRtcUser.online) {
			publishAnswer(to, new SdpSignal(currentUserId, SdpType.answer, description, useVideo, useAudio));
		}
	}

	/**
	 * from is stamped on the calling thread, while the publish happens later on the handler
	 * thread.
	 */
	public void sendIceCandidate(String to, final IceCandidateCompat message) {
		final WebRtcUser webRtcUser = webRtcUsers.get(to);
		if (webRtcUser == null || !webRtcUser.online) {
			return;
		}
		message.from = currentUserId;
		// After disconnect(true) has quit the looper, posted runnables no longer run.
		handler.post(new Runnable() {
			@Override
			public void run() {
				sendLocalIceIfReady(webRtcUser, message);
			}
		});
	}

	public void sendOffer(String to, String description, Boolean useVideo, Boolean useAudio) {
		SdpSignal sdpSignal = new SdpSignal(currentUserId, SdpType.offer, description, useVideo, useAudio);
		WebRtcUser webRtcUser = webRtcUsers.get(to);
		if (webRtcUser != null && webRtcUser.online) {
			publishOffer(to, sdpSignal);
		}
	}

	/**
	 * Unlike sendIceCandidate, this publishes right away on the caller's thread and does not check
	 * whether the peer is online.
	 */
	public void sendIceCandidates(String to, ArrayList<IceCandidateCompat> ice) {
		if (Empty.isEmpty(ice)) {
			return;
		}
		for (IceCandidateCompat it : ice) {
			it.from = currentUserId;
			pusherClient.triggerEvent(presenceChannelName, PusherEvent.VIDEO_CALL_ICE_CANDIDAT.getName(), gson.toJson(it.setTo(to)));
		}
	}

	/**
	 * Published without checking that the peer is known or online.
	 */
	public void sendStatus(String to, Boolean audioState, Boolean videoState) {
		publishStatus(new Status(to, audioState, videoState));
	}

	/**
	 * The presence channel carries the signalling (offer, answer, ICE, status). Every handler drops data once
	 * events has been cleared by disconnect(true), and ignores signals addressed to other users.
	 */
	public void subscribe() {
		pusherClient.subscribeVideoCall(presenceChannelName, new PusherUsersEvents() {
					@Override
					public void onSdp(String data) {
						String text;
						if (events == null) {
							return;
						}

                        try {
							SdpSignal sdpSignal = gson.fromJson(data, SdpSignal.class);
							boolean valid = sdpSignal != null && sdpSignal.sdp != null;
							// Signals that are unparsable, have no sdp, or are meant for another
							// user are ignored, as are senders missing from webRtcUsers.
							if (valid && currentUserId.equals(sdpSignal.to)) {
								WebRtcUser n = webRtcUsers.get(sdpSignal.from);
								if (n == null) {
									return;
								}

								events.onOfferReceived(n, sdpSignal);
							}
						} catch (JsonSyntaxException e) {
							text = "Invalid Answer: %s";
							Timber.e(e, text, new Object[]{data});
						}
					}

					@Override
					public void onStatusUpdate(String data) {
						String text;
						if (events == null) {
							return;
						}

                        try {
							Status status = gson.fromJson(data, Status.class);
							// Only statuses from known peers are forwarded.
							if (status != null && webRtcUsers.containsKey(status.from)) {
								events.onStatusChanged(status);
							}
						} catch (JsonSyntaxException e) {
							text = "Invalid Status: %s";
							Timber.e(e, text, new Object[]{data});
						}
					}

					@Override
					public void onIceCandidate(String data) {
						String text;
						if (events == null) {
							return;
						}

                        try {
							IceCandidateCompat candidate = gson.fromJson(data, IceCandidateCompat.class);
							if (candidate != null && currentUserId.equals(candidate.to)) {
								events.onIceCandidateReceived(candidate.from, candidate);
							}
						} catch (JsonSyntaxException e) {
							text = "Invalid Ice: %s";
							Timber.e(e, text, new Object[]{data});
						}
					}

					@Override
					public void onUserSubscribed(User user) {
						// Marks the user online, or creates the entry if this user was not a
						// member at init.
						String id = user.getId();
						WebRtcUser webRtcUser = getOrCreateUser(id, user);
						if (events != null) {
							events.onUserJoined(webRtcUser);
						}
					}

					@Override
					public void onAnswer(String data) {
						String text;
						if (events == null) {
							return;
						}

                        try {
							SdpSignal sdpSignal = gson.fromJson(data, SdpSignal.class);
							boolean valid = sdpSignal != null && sdpSignal.sdp != null;
							if (valid && currentUserId.equals(sdpSignal.to)) {
								WebRtcUser n = webRtcUsers.get(sdpSignal.from);
								events.onAnswerReceived(n, sdpSignal);
							}
						} catch (JsonSyntaxException e) {
							text = "Invalid Offer: %s";
							Timber.e(e, text, new Object[]{data});
						}
					}

					@Override
					public void onUserUnsubscribed(User user) {
						String id = user.getId();
						// Clearing online makes later sendOffer, sendAnswer and sendIceCandidate
						// calls to this id do nothing. The hangup is reported even for ids that
						// are not in the map.
						WebRtcUser n = webRtcUsers.get(id);
						if (n != null) {
							n.online = false;
						}
						if (events != null) {
							events.onRemoteHangup(id);
						}
					}

					@Override
					public void onUsersReceived(Set<User> users) {
						// Marks everyone already on the channel online, except the current user.
						for (User u : users) {
							String userId = u.getId();
							if (!currentUserId.equals(userId)) {
								getOrCreateUser(userId, u);
							}
						}
						if (events != null) {
							events.onDisconnected();
						}
					}
				}
		);
		// One listener serves both the private channel and the TV channel and dispatches on the
		// event name, so the same instance must be passed to unbind.
		channelListener = new PrivateChannelEventListener() {

            @Override
            public void onEvent(com.pusher.client.channel.PusherEvent pusherEvent) {
				if (events == null) {
					return;
				}

                String event;
                String data = pusherEvent.getData();
                event = pusherEvent.getEventName();

                try {
					if (PusherEvent.MESSAGE_INCOMING.getName().equals(event)) {
                        UserActivity pusher = gson.fromJson(data, UserActivity.class);
                        if (pusher == null || Empty.isEmpty(pusher.getOwnerId())) {
							return;
						}
						// Forwards only MESSAGE activities from other users that are not flagged
						// as system messages.
						if (!pusher.getOwnerId().equals(currentUserId) && ActivityType.MESSAGE.equals(pusher.getActivityType()) &&
                                (pusher.getSettings() == null || !pusher.getSettings().isSystemMessage())) {
							notifyIncomingMessage(pusher.getId(), pusher.getBody(), pusher.getOwnerId());
						}
					} else if (PusherEvent.CONVERSATION_USER_LEAVE.getName().equals(event)) {
                        ConversationPusher cp = gson.fromJson(data, ConversationPusher.class);
                        if (cp == null || Empty.isEmpty(cp.conversation_id)) {
							return;
						}
						// The TV channel is per user, so leave events for the user's other
						// conversations arrive here as well and are skipped.
						if (!cp.conversation_id.equals(conversationId)) {
							return;
						}

						ChatMessage msg = new ChatMessage();
						msg.senderId = cp.profile_id;
						Profile p = profiles.get(cp.profile_id);
						if (p != null) {
							msg.message = p.getUsername();
							msg.time = p.getAvatar(avatarSize);
						}

						events.onReinviteRequested(msg);
					} else if (PusherEvent.TV_MANAGE.getName().equals(event)) {
						// Parsed through DefaultGson rather than gson.fromJson directly; a null
						// result is dropped.
						final ManageTvMessage manage = DefaultGson.fromJson(gson, data, ManageTvMessage.class);
						if (manage == null) {
							return;
						}

						events.onUserLeft(manage.action, manage.id);
					}
                } catch (JsonSyntaxException e) {
					Timber.e(e, "Content received from pusher: %s", data);
				}
			}

			@Override
			public void onAuthenticationFailure(String message, Exception e) {}

			@Override
			public void onSubscriptionSucceeded(String channelName) {}
		};

		// An existing channel only needs the listener bound. Otherwise ensureSubscribed subscribes
		// and binds, and disconnect later unsubscribes that channel.
		channel = pusherClient.getPrivateChannel(privateChannelName);
		if (channel != null) {
			subscribed = true;
			channel.bind(PusherEvent.MESSAGE_INCOMING.getName(), channelListener);
		} else {
			subscribed = false;
			pusherClient.ensureSubscribed(privateChannelName, channelListener, PusherEvent.MESSAGE_INCOMING.getName());
		}

		// The TV events are bound only when that channel already exists; there is no fallback
		// subscription here.
		tvChannel = pusherClient.getPrivateChannel(tvChannelName);
		if (tvChannel != null) {
			tvChannel.bind(PusherEvent.CONVERSATION_USER_LEAVE.getName(), channelListener);
			tvChannel.bind(PusherEvent.TV_MANAGE.getName(), channelListener);
		}
	}

	/**
	 * The presence channel is unsubscribed on every call. Listener removal runs once, because
	 * channelListener is nulled at the end.
	 */
	public void disconnect(boolean all) {
		pusherClient.unsubscribe(presenceChannelName);
		if (channelListener != null) {
			if (subscribed) {
				if (channel != null) {
					// Exceptions from unbinding are swallowed so that teardown always reaches the
					// remaining steps.
					try {
						channel.unbind(PusherEvent.MESSAGE_INCOMING.getName(), channelListener);
					} catch (Throwable th) {
						// ignored
					}
				}
			} else {
				pusherClient.unsubscribe(privateChannelName);
			}

			if (tvChannel != null) {
				try {
					tvChannel.unbind(PusherEvent.CONVERSATION_USER_LEAVE.getName(), channelListener);
					tvChannel.unbind(PusherEvent.TV_MANAGE.getName(), channelListener);
				} catch (Throwable th) {
					// ignored
				}
			}

			channelListener = null;
		}
		// Clearing events makes every Pusher callback that arrives later return early, and
		// quitting the thread stops pending ICE sends.
		if (all) {
			events = null;
			handlerThread.quit();
		}
	}

	private void publishAnswer(String to, SdpSignal message) {
		// setTo's return value is what gets serialized, so the recipient is included in the JSON.
		pusherClient.triggerEvent(presenceChannelName, PusherEvent.VIDEO_CALL_ANSWER.getName(), gson.toJson(message.setTo(to)));
	}

	private void publishIceCandidate(IceCandidateCompat data) {
		pusherClient.triggerEvent(presenceChannelName, PusherEvent.VIDEO_CALL_ICE_CANDIDAT.getName(), gson.toJson(data));
	}

	private void publishOffer(String to, SdpSignal message) {
		pusherClient.triggerEvent(presenceChannelName, PusherEvent.VIDEO_CALL_SDP.getName(), gson.toJson(message.setTo(to)));
	}

	private void publishStatus(Status status) {
		pusherClient.triggerEvent(presenceChannelName, PusherEvent.VIDEO_CALL_STATUS.getName(), gson.toJson(status));
	}

	/**
	 * Uses sendToChannel on the user's own TV channel instead of triggerEvent on the presence
	 * channel.
	 */
	public void connectToConversation(String conversationId) {
		final ManageTvMessage mtv = new ManageTvMessage("connect_conv", conversationId);
		pusherClient.sendToChannel(tvChannelName, PusherEvent.TV_MANAGE.getName(), gson.toJson(mtv));
	}
}
