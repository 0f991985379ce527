/*
 * Runs a multi-party WebRTC video call screen with a grid of camera tiles, a fullscreen view for
 * one remote video and a chat overlay that fades in and out. PeerConnectionClient owns the peer
 * connections, and CamerasAdapter owns the tiles and their renderers. Outgoing signaling leaves
 * through empty hook methods that a subclass overrides, such as onLocalOffer, onRemoteIceCandidate
 * and onMessageSubmitted. Incoming signaling arrives through the interface callbacks and is passed
 * to the peer client. Work from callbacks that touches views is posted to uiHandler, which must be
 * assigned before any callback runs. After onCreate, credentials must be set and initChatList must
 * run before initCallViews, because initCallViews creates the peer connection and passes
 * imageLoader to the cameras adapter.
 */
package de.obnotro.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.GlideImageLoader;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.views.EditTextWithBackButton;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.common.views.recyclerView.SpacingItemDecoration;
import de.lorletec.interfaces.SimpleCallback;
import de.obnotro.R;
import de.obnotro.apprtc.PeerConnectionClient;
import de.obnotro.apprtc.PeerConnectionEvents;
import de.obnotro.apprtc.audio.RTCAudioManager;
import de.obnotro.apprtc.interfaces.CamerasAdapterEvents;
import de.obnotro.apprtc.interfaces.VideoChatEvents;
import de.obnotro.apprtc.util.AppRTCUtils;
import de.obnotro.model.CameraUser;
import de.obnotro.model.ChatMessage;
import de.obnotro.model.IceCandidateCompat;
import de.obnotro.model.SdpSignal;
import de.obnotro.model.SdpType;
import de.obnotro.model.Status;
import de.obnotro.model.WebRtcUser;
import de.obnotro.ui.adapters.CamerasAdapter;
import de.obnotro.ui.adapters.ChatAdapter;
import de.obnotro.ui.adapters.ReinviteAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;

/**
 * Base activity for video chats. Subclasses provide signaling by overriding the empty hooks.
 */
public class VideoChatImpl extends AppCompatActivity implements VideoChatEvents, PeerConnectionEvents, CamerasAdapterEvents {
    /**
     * A random UUID fixed for the life of this activity instance, so an instance rebuilt by
     * recreate() gets a new one.
     */
    protected final String instanceId = UUID.randomUUID().toString();
    protected String localUserId, turnUsername, turnPassword;
    protected String roomId;
    protected UiHandler uiHandler;
    GlideImageLoader imageLoader;
    private EglBase eglBase;
    /**
     * Holds users whose peer creation has been requested but whose camera tile is not added yet,
     * keyed by user id. It is touched both directly in callbacks such as onRemoteHangup and in
     * runnables posted to the UI thread, which is a reason for the concurrent map.
     */
    private ConcurrentHashMap<String, WebRtcUser> pendingUsers;
    private PeerConnectionClient peerClient;
    /**
     * videoEnabled and audioEnabled are the starting local media state read from the intent.
     * inputMode is true while the message box is open. reconnecting stays set once a recreate is
     * scheduled. disconnecting blocks repeat teardown and is cleared by releaseResources.
     */
    private boolean videoEnabled, audioEnabled, inputMode, reconnecting, disconnecting;
    /**
     * The remote tile whose video is currently drawn into localVideoView. While it is non-null the
     * grid is hidden, and back restores the grid.
     */
    private CameraUser fullscreenUser;
    private RTCAudioManager audioManager;
    private View loadingView, placeholderView;
    private SurfaceViewRenderer localVideoView;
    private RecyclerView camerasRecycler, chatRecycler;
    RecyclerView reinviteRecycler;
    private VideoGridLayoutManager gridLayoutManager;
    private EditTextWithBackButton messageInput;
    private FloatingActionButton sendButton, backButton;
    private Drawable sendIcon, callIcon;
    private RecyclerWrapper<CameraUser, CamerasAdapter.ViewHolder> camerasWrapper;
    private RecyclerWrapper<ChatMessage, ChatAdapter.ViewHolder> chatWrapper;
    RecyclerWrapper<ChatMessage, ReinviteAdapter.ViewHolder> reinviteWrapper;
    /**
     * Activity width in pixels, recomputed on configuration changes. The landscape span lookup
     * divides it among the items of each row.
     */
    private int screenWidth;
    private boolean landscape;
    private CamerasAdapter camerasAdapter;
    private ChatAdapter chatAdapter;
    ReinviteAdapter reinviteAdapter;

    /**
     * @see #showErrorAndFinish(String)
     */
    protected void releaseResources(boolean silent) {
        if(camerasAdapter != null) {
            camerasAdapter.release();
            camerasAdapter = null;
            // Detaches the released adapter so the recycler no longer binds views through it.
            camerasRecycler.setAdapter(null);
        }

        if(localVideoView != null) {
            localVideoView.release();
            localVideoView = null;
        }

        if(audioManager != null) {
            audioManager.stop();
            audioManager = null;
        }

        // Release EGL context.
        if(eglBase != null) {
            eglBase.detachCurrent();
            eglBase.release();
            eglBase = null;
        }

        disconnecting = false;
    }

    /**
     * Switches from the loading state to the call UI by hiding the loading and placeholder views
     * and revealing the send button.
     */
    private void hideLoadingView() {
        loadingView.setVisibility(View.GONE);
        placeholderView.setVisibility(View.GONE);
        sendButton.setVisibility(View.VISIBLE);
    }

    /**
     * Disposal is asynchronous. Setting peerClient to null right away makes later callbacks that
     * check it return early instead of reaching a disposed client.
     */
    private void releaseConnections() {
        pendingUsers.clear();
        if(peerClient != null) {
            peerClient.disposeAsync();
            peerClient = null;
        }
    }

    private void removeUserView(String userId) {
        camerasAdapter.removeUser(userId);
    }

    /**
     * Uses the same adapter call as removeUserView; tiles are looked up by the id passed in.
     */
    private void removeCameraView(String cameraLabel) {
        camerasAdapter.removeUser(cameraLabel);
    }

    private void updateUserMedia(WebRtcUser user, SdpSignal signal) {
        // Copies the video and audio flags carried in the SDP signal onto that user's tile.
        camerasAdapter.updateUserFlags(user.id, signal.video, signal.audio);
    }

    private void updateUserStatus(Status status) {
        camerasAdapter.updateUserFlags(status.from, status.video, status.audio);
    }

    private void displayChatMessage(ChatMessage chatMessage) {
        showChatMessage(chatMessage);
    }

    @Override
    public void onChatMessageReceived(ChatMessage chatMessage) {
        // The subclass hook runs on the calling thread; the view update is posted to the UI
        // thread.
        onChatMessageReceived();
        uiHandler.post(() -> displayChatMessage(chatMessage));
    }

    protected void addChatMessage(ChatMessage chatMessage) {
        chatAdapter.addItem(chatMessage);
        // With the reversed layout from initChatList, position 0 is the bottom of the list. The
        // scroller returns 0.25 ms per pixel, so a 400 px scroll takes about 100 ms.
        chatWrapper.scrollWith(0, new RecyclerWrapper.LinearSmoothScrollerCompat(this) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics metrics) {
                return .25f;
            }
        });

        showChatOverlay();
    }

    protected void showChatMessage(ChatMessage chatMessage) {
        // Re-enables the send button that sendMessage disables, so any shown message, including
        // the echo of one just sent, unlocks sending again.
        sendButton.setClickable(true);
        addChatMessage(chatMessage);
    }

    /**
     * Must run on the UI thread for the toast; onPeerDisconnected posts it through uiHandler.
     */
    private void showErrorAndFinish(String error) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        releaseResources(true);
        finish();
    }

    protected void onRemoteUserSelected(String userId) {
    }

    /**
     * The whole camera list closing is treated as the end of the call and forwarded to the
     * subclass hook.
     */
    @Override
    public void onCamerasClosed() {
        onCallEnded();
    }

    protected void onLocalStreamChanged(String cameraLabel, Boolean videoState, Boolean audioState) {
    }

    /**
     * Sends the typed text; the message is added to the list when it comes back from the server.
     */
    private void sendMessage() {
        // Trimmed, so text of only whitespace is dropped without clearing the box or locking the
        // button.
        String message = messageInput.getText().toString().trim();
        if(Empty.isEmpty(message)) return;

        showChatOverlay();
        // Stays unclickable until showChatMessage runs, which blocks a double send while the
        // message travels to the server.
        sendButton.setClickable(false);
        messageInput.getText().clear();

        onMessageSubmitted(message);
    }

    protected void onMessageSubmitted(String message) {

    }

    @Override
    public void onBackPressed() {
        // Back first closes the message input, then leaves fullscreen video, and only then falls
        // through to the default behavior.
        if(inputMode) {
            inputMode = false;
            sendButton.setImageDrawable(callIcon);
            backButton.setVisibility(View.VISIBLE);
            messageInput.setText("");
            hideChatOverlay();
            SystemUtils.hideKeyboard(this, messageInput);
            return;
        }

        if(fullscreenUser != null) {
            // Points the remote video back at its own tile renderer before the grid is shown
            // again; without this the grid tile would stay blank.
            if(fullscreenUser.videoSink != null) fullscreenUser.videoSink.setTarget(fullscreenUser.renderer);
            camerasRecycler.setVisibility(View.VISIBLE);
            localVideoView.setVisibility(View.GONE);
            fullscreenUser = null;
            return;
        }

        super.onBackPressed();
    }

    /**
     * Opens input mode: the overlay stays visible, the send icon replaces the call icon and the
     * keyboard opens on the input.
     */
    private void showMessageInput() {
        inputMode = true;

        showChatOverlay();
        sendButton.setImageDrawable(sendIcon);
        backButton.setVisibility(View.GONE);
        messageInput.requestFocus();
        SystemUtils.showKeyboard(this, messageInput);
    }

    @Override
    public void onLocalDescription(String to, SessionDescription sdp, boolean offer) {
        if(offer) {
            // The local tile is stored under the key "isMe". Its current flags travel with the
            // SDP, and null flags are sent when no local tile exists.
            CameraUser u = camerasAdapter.findUser("isMe");
            if(u != null) onLocalOffer(to, sdp.description, u.videoEnabled, u.audioEnabled);
            else onLocalOffer(to, sdp.description, null, null);
        } else {
            CameraUser u = camerasAdapter.findUser("isMe");
            if(u != null) onLocalAnswer(to, sdp.description, u.videoEnabled, u.audioEnabled);
            else onLocalAnswer(to, sdp.description, null, null);
        }
    }

    // Send Local ICE candidate to the other participant.
    @Override
    public void onIceCandidate(String userId, IceCandidate iceCandidate) {
        // The first slot of IceCandidateCompat carries a new candidate and the second a removed
        // one. onIceCandidatesRemoved fills only the second.
        onRemoteIceCandidate(userId, new IceCandidateCompat(iceCandidate, null));
    }

    @Override
    public void onIceCandidatesRemoved(String userId, IceCandidate[] removedCandidates) {
        // Wraps each removed candidate so the subclass can send the whole batch in one call.
        ArrayList<IceCandidateCompat> candidatesList = new ArrayList<>(removedCandidates.length);
        for(IceCandidate c : removedCandidates) candidatesList.add(new IceCandidateCompat(null, c));
        onIceCandidatesReady(userId, candidatesList);
    }

    @Override
    public void onIceCandidateReceived(String userId, IceCandidateCompat candidate) {
        // Ignored before the peer client exists or after it is released. A compat with neither
        // slot set carries nothing to apply.
        if(peerClient == null || candidate == null) return;
        if(candidate.candidate == null && candidate.removeCandidate == null) return;

        IceCandidate c;
        if(candidate.candidate != null)
            c = new IceCandidate(candidate.candidate.sdpMid, candidate.candidate.sdpMLineIndex, candidate.candidate.candidate);
        else
            c = new IceCandidate(candidate.removeCandidate.sdpMid, candidate.removeCandidate.sdpMLineIndex, candidate.removeCandidate.candidate);


        // If both slots are set, the candidate is added and the removal is ignored.
        if (candidate.candidate != null) {
            peerClient.addIceCandidateAsync(userId, c);
        } else {
            peerClient.removeIceCandidatesAsync(userId, new IceCandidate[]{c});
        }
    }

    /**
     * Hook for sending a local offer to user `to`. Null flags mean no local tile was found. The
     * base does nothing.
     */
    public void onLocalOffer(String to, String sdp, Boolean videoEnabled, Boolean audioEnabled) {


    }

    /**
     * Hook for sending a local answer to user `to`, with the same flag rules as onLocalOffer.
     */
    public void onLocalAnswer(String to, String sdp, Boolean videoEnabled, Boolean audioEnabled) {

    }

    /**
     * Hook for sending one local ICE candidate to user `to`.
     */
    public void onRemoteIceCandidate(String to, IceCandidateCompat iceCandidateCompat) {

    }

    /**
     * Hook for sending a batch of removed ICE candidates to user `to`.
     */
    public void onIceCandidatesReady(String to, ArrayList<IceCandidateCompat> compatCandidates) {

    }

    @Override
    public void onMediaStateChanged(String errorMessage, boolean withPeer, String from) {
        Log.e("DBG.VideoChatImpl", "notifyError: " + errorMessage + " reconnect:" + withPeer + " user:" + from);
        // Once a recreate is scheduled, further errors are ignored, and errors without a user id
        // cannot be mapped to a peer.
        if(reconnecting) return;
        if(Empty.isEmpty(from)) return;

        // Reconnects only when the peer exists, is not connected and still has a tile. Other cases
        // drop just that peer below.
        if(withPeer && peerClient != null && !isFinishing() &&
            (peerClient.hasPeer(from) && !(peerClient.isPeerConnected(from)) && camerasAdapter.findUser(from) != null)) {
            reconnecting = true;
            // After 500 ms the local video and audio flags are written to the intent extras that
            // initCallViews reads, so the rebuilt activity starts with the same media state.
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // keep the local media state for the recreated activity
                    CameraUser u = camerasAdapter.findUser("isMe");
                    if(u != null) {
                        Intent i = getIntent();
                        if(i != null) {
                            i.putExtra("EXTRA_VIDEO_ENABLED", u.videoEnabled);
                            i.putExtra("EXTRA_AUDIO_ENABLED", u.audioEnabled);
                        }
                    }
                    recreate();
                }
            }, 500);
            return;
        }

        // Dropping the pending entry lets a later join for the same user create a new peer.
        pendingUsers.remove(from);
        if(peerClient != null) peerClient.removePeerAsync(from);

        uiHandler.post(() -> removeCameraView(from));
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onRemoteHangup(String from) {
        // Hangups that arrive after the connections are released need no cleanup.
        if(peerClient == null) return;
        pendingUsers.remove(from);
        peerClient.removePeerAsync(from);
        // Remove from list in adapter model.
        uiHandler.post(() -> removeUserView(from));
    }

    @Override
    public void onStatusChanged(Status status) {
        if(peerClient == null) return;

        // A null video or audio flag counts as disabled for the peer, while the tile receives the
        // flags as they came.
        peerClient.setPeerMediaEnabledAsync(status.from, Boolean.TRUE.equals(status.video), Boolean.TRUE.equals(status.audio));

        uiHandler.post(() -> updateUserStatus(status));
    }

    /**
     * setStartDelay(0) clears the 3000 ms delay left by showChatOverlay's fade-out. The listener
     * is removed before cancel so the cancelled fade does not run its end callback.
     */
    private void hideChatOverlay() {
        // remove listeners
        chatRecycler.animate().setStartDelay(0).setListener(null).cancel();

        // animate
        messageInput.animate().cancel();
        messageInput.animate().alpha(0);
        chatRecycler.animate().alpha(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The views become INVISIBLE only once fully faded, so they keep their layout
                // space during the fade.
                chatRecycler.setVisibility(View.INVISIBLE);
                messageInput.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Fades the chat list and input in. Unless input mode is on, they fade out again 3 s after the
     * fade-in ends and the call button returns. A new call while they are visible cancels the
     * pending fade-out and restarts that timer.
     */
    private void showChatOverlay() {
        sendButton.setImageDrawable(sendIcon);
        backButton.setVisibility(View.GONE);

        // remove listener
        if(chatRecycler.getVisibility() == View.VISIBLE) {
            chatRecycler.animate().setStartDelay(0).setListener(null).cancel();
        } else {
            // hide before animating
            chatRecycler.setAlpha(0);
            chatRecycler.setVisibility(View.VISIBLE);
        }

        if(messageInput.getVisibility() == View.VISIBLE) {
            messageInput.animate().cancel();
        } else {
            messageInput.setAlpha(0);
            messageInput.setVisibility(View.VISIBLE);
        }
        messageInput.animate().alpha(1);

        // The fade-out runs from the end of the fade-in, so each touch, message or send restarts
        // the full 3 s wait.
        chatRecycler.animate().setStartDelay(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // check if user is still in input mode
                if(inputMode) return;
                // fade out after a delay
                chatRecycler.animate().setStartDelay(3000).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        hideChatOverlay();
                        sendButton.setImageDrawable(callIcon);
                        backButton.setVisibility(View.VISIBLE);
                        messageInput.setText("");
                        inputMode = false;
                    }
                }).alpha(0);
            }
        }).alpha(1);
    }

    @Override
    public void onPeerDisconnected(String errorMessage) {
        // Only the first unrecoverable error tears down. releaseResources clears the flag once
        // teardown completes.
        if(disconnecting) return;
        disconnecting = true;
        Log.e("DBG.VideoChatImpl", "unrecoverableError: " + errorMessage);
        // Disconnect and remove all cameras.
        releaseConnections();
        uiHandler.post(() -> showErrorAndFinish(errorMessage));
    }

    private void createPeerConnection() {
        // A public STUN server is paired with the subclass's TURN server and the credentials from
        // setTurnCredentials.
        ArrayList<PeerConnection.IceServer> iceServers = new ArrayList<>(2);
        try {
            PeerConnection.IceServer stun = PeerConnection.IceServer.builder("stun:stun.l.google.com:19302").createIceServer();
            PeerConnection.IceServer turn = PeerConnection.IceServer.builder(getTurnServerUrl())
                    .setUsername(turnUsername).setPassword(turnPassword).createIceServer();
            iceServers.add(stun);
            iceServers.add(turn);
            // Local video goes to the adapter's selected sink, and the starting media flags come
            // from the intent extras read in initCallViews.
            peerClient = new PeerConnectionClient(getApplicationContext(),
                    eglBase,
                    camerasAdapter.getSelectedSink(),
                    iceServers,
                    this,
                    videoEnabled,
                    audioEnabled);
        } catch(Throwable e) {
            e.printStackTrace();
            Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        localVideoView = findViewById(R.id.k);
        camerasRecycler = findViewById(R.id.e);

        chatRecycler = findViewById(R.id.g);
        messageInput = findViewById(R.id.n);
        sendButton = findViewById(R.id.f);
        backButton = findViewById(R.id.h);

        loadingView = findViewById(R.id.p);
        placeholderView = findViewById(R.id.q);

        sendButton.setOnClickListener(v -> toggleMessageInput());
        backButton.setOnClickListener(v -> finish());

        // Touching the chat list shows the overlay again and restarts its hide timer. Returning
        // false still lets the list scroll.
        chatRecycler.setOnTouchListener((v, m) -> {
            if(m.getActionMasked() == MotionEvent.ACTION_DOWN) showChatOverlay();
            // let the recycler handle the event too
            return false;
        });

        messageInput.setOnTouchListener((v, m) -> {
            // Touching the input enters input mode directly, so the overlay will not fade out
            // while the keyboard is used.
            if(m.getActionMasked() == MotionEvent.ACTION_DOWN) {
                inputMode = true;
                showChatOverlay();
            }
            // let the edit text handle the event too
            return false;
        });

        // The input's own back-key callback goes through onBackPressed, so it leaves input mode
        // the same way as the system back.
        messageInput.setCallback(new SimpleCallback() {
            @Override
            public void onSuccess() {
                onBackPressed();
            }
        });

        sendIcon = AppCompatResources.getDrawable(this, R.drawable.b);
        callIcon = AppCompatResources.getDrawable(this, R.drawable.a);

        // The subclass supplies the hint resource; the base returns 0.
        messageInput.setHint(getHintResId());
    }

    protected int getHintResId() {
        return 0;
    }

    protected void onCallEnded() {
    }

    private void configureWebRtcAudio() {
        // The legacy voiceengine switches are gone from WebRTC; the WebRTC-based echo canceller and
        // noise suppressor are selected in PeerConnectionClient.createAudioDeviceModule().
    }

    /**
     * Hook for the TURN server URL used by createPeerConnection. The base returns null.
     */
    protected String getTurnServerUrl() {
        return null;
    }

    protected String getDisplayName() {
        return null;
    }

    /**
     * Must be called before initCallViews, because createPeerConnection reads these fields there.
     */
    protected void setTurnCredentials(String username, String password) {
        turnUsername = username;
        turnPassword = password;
    }

    /**
     * Requires onCreate to have run, since it uses eglBase and the views. imageLoader is whatever
     * initChatList stored, so call that first. Ends by creating the audio manager and the peer
     * connection.
     */
    protected void initCallViews(String localUserId, String localUserData, String localUserFallbackImagePath, String localUserLabel, String fallbackImageFilterNameDisconnected) {
        videoEnabled = true;
        audioEnabled = true;
        Intent i = getIntent();
        if (i != null) {
            // Both default to true. They are set before a reconnect recreate so the media state
            // survives it.
            videoEnabled = i.getBooleanExtra("EXTRA_VIDEO_ENABLED", true);
            audioEnabled = i.getBooleanExtra("EXTRA_AUDIO_ENABLED", true);
        }

        AppRTCUtils.initRenderer(
                localVideoView, eglBase.getEglBaseContext(), true /* mirror */, null /* rendererEvents */);

        // view holders are never recycled
        camerasRecycler.setRecycledViewPool(new RecyclerView.RecycledViewPool() {
            // Returning null forces a new holder for each bind, and putRecycledView drops the
            // scrap, so holders are never reused.
            @Override
            public RecyclerView.ViewHolder getRecycledView(int viewType) {
                return null;
            }
            @Override
            public void putRecycledView(RecyclerView.ViewHolder scrap) {
                // do nothing
            }
        });

        gridLayoutManager = new VideoGridLayoutManager(this);

        // create adapter, layout manager
        camerasAdapter = new CamerasAdapter(this, localUserId, camerasRecycler, gridLayoutManager,
            eglBase.getEglBaseContext(), localUserData, localUserFallbackImagePath, localUserLabel,
            fallbackImageFilterNameDisconnected, this, imageLoader, landscape, videoEnabled, audioEnabled);

        gridLayoutManager.setSpanConfig(landscape, camerasAdapter.getItemCount(), screenWidth);
        // Reads the fields landscape, screenWidth and the adapter's count at call time, so
        // configuration changes affect it without installing a new lookup.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if(camerasAdapter == null) return 1;

                int count = camerasAdapter.getItemCount();

                int spanSize = 1;

                // in landscape with an odd count above 4, split the items into two rows
                if(landscape) {
                    // Example with a landscape width of 1080 and 5 items: count / 2 is 2, so
                    // positions 0 to 2 get 1080 / 3 = 360 each and positions 3 and 4 get 1080 / 2
                    // = 540 each. Even counts, counts up to 4 and portrait all use 1.
                    if(count > 4 && count % 2 != 0) {
                        if(position <= count / 2) {
                            spanSize = screenWidth / (count / 2 + 1);
                        } else {
                            spanSize = screenWidth / (count / 2);
                        }
                    }
                }

                return spanSize;
            }
        });

        camerasWrapper = new RecyclerWrapper<>(camerasRecycler, camerasAdapter,
            false, false, gridLayoutManager);

        // Tapping a remote tile with video points its sink at localVideoView, which becomes the
        // fullscreen viewer, and hides the grid until back is pressed.
        camerasWrapper.setOnItemClickListener(new RecyclerWrapper.OnRecyclerItemClickListener<CameraUser>() {
            @Override
            public void onItemClick(CameraUser item, int position, View childView, RecyclerView.ViewHolder vh) {
                // handle only remote user
                if(item.isLocal || item.videoSink == null) return;
                fullscreenUser = item;
                item.videoSink.setTarget(localVideoView);
                localVideoView.setVisibility(View.VISIBLE);

                camerasRecycler.setVisibility(View.INVISIBLE);
            }
        });
        camerasWrapper.disableItemAnimator();

        // The peer connection is created last because it takes the adapter's selected sink.
        audioManager = RTCAudioManager.create(getApplicationContext());

        createPeerConnection();
    }

    private void updateChatList(List<ChatMessage> messages, Integer position) {
        chatWrapper.setItemsPaged(messages, position);
    }

    protected void initChatList(GlideImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        chatAdapter = new ChatAdapter(imageLoader);

        // The reversed layout puts position 0 at the bottom, so the newest messages appear there.
        LinearLayoutManager chatLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, true);
        chatWrapper = new RecyclerWrapper<>(chatRecycler, chatAdapter, false, true, chatLayoutManager);
        chatWrapper.disableItemAnimator();
        // Each scroll reports an item index, which drives paging through handleChatItem.
        chatWrapper.addScrollListener(this::handleChatItem);
        chatRecycler.addItemDecoration(new SpacingItemDecoration(getResources(), 8));
    }

    protected void updateChatMessages(List<ChatMessage> messages, Integer position) {
        // Posted because the caller may be off the UI thread.
        uiHandler.post(() -> updateChatList(messages, position));
    }

    private void handleChatItem(int index) {
        // The subclass hook runs only when the wrapper reports that the index triggered a page
        // update.
        if(chatWrapper.updatePage(index)) onChatItemAction(index);
    }

    @Override
    public void onCameraError() {
        hideCameraOverlay();
    }

    @Override
    public void onCameraSelected(CameraUser camera) {
        if(peerClient == null) return;

        // For the local tile, audio is pushed to the client and the subclass is told. A remote
        // tile toggles that peer's audio using its label as the peer id.
        if(camera.isLocal) {
            peerClient.setAudioEnabledAsync(camera.audioEnabled);
            onLocalStreamChanged(localUserId, camera.videoEnabled, camera.audioEnabled);
        } else {
            peerClient.setPeerAudioEnabledAsync(camera.label, camera.audioEnabled);
        }
    }

    @Override
    public void onCameraListChanged() {
        if(peerClient == null) return;
        // A change in the camera list switches the capture camera.
        peerClient.switchCameraAsync();
    }

    @Override
    public void onCameraRemoved(CameraUser camera) {
        if(peerClient == null) return;
        // For the local tile, video follows the tile's flag and the subclass is told. A remote
        // tile only has its audio updated.
        if(camera.isLocal) {
            peerClient.setVideoEnabledAsync(camera.videoEnabled);
            onLocalStreamChanged(localUserId, camera.videoEnabled, camera.audioEnabled);
        } else {
            // Update remote state
            peerClient.setPeerAudioEnabledAsync(camera.label, camera.audioEnabled);
        }
    }

    @Override
    public void onUserJoined(WebRtcUser user) {
        if(peerClient == null) return;
        // Clears any stale offer, so the peer is created without a remote description.
        // processRemoteSdp instead passes the received offer.
        user.remoteDescription = null;
        user.remoteSignal = null;

        connectPeer(user);
    }

    @Override
    public void onUserLeft(String from, String id) {

    }

    @Override
    public void onOfferReceived(WebRtcUser from, SdpSignal signal) {
        processRemoteSdp(from, signal);
    }

    @Override
    public void onAnswerReceived(WebRtcUser from, SdpSignal signal) {
        processRemoteSdp(from, signal);
    }

    @Override
    public void onReinviteRequested(ChatMessage message) {
        uiHandler.post(new ReinviteListSetup(this, message));
    }

    @Override
    public void onRemoteSignal(String userId, WebRtcUser to, SdpSignal local) {
        uiHandler.post(() -> handleRemoteSdp(userId, to, local));
    }

    /**
     * Runs on the UI thread once the peer client reports the remote side. The user leaves the
     * pending set and gets a tile bound to that peer's video sink.
     */
    private void handleRemoteSdp(String userId, WebRtcUser to, SdpSignal local) {
        if (peerClient == null || disconnecting) return;
        pendingUsers.remove(userId);
        camerasAdapter.addUser(to, local, peerClient.getVideoSink(userId));
    }


    protected void onChatItemAction(int index) {
    }

    private void toggleMessageInput() {
        if(inputMode) sendMessage();
        else showMessageInput();
    }

    protected void onChatMessageReceived() {
    }

    /**
     * Creates a peer for the user unless the call is closing, the peer exists or is already pending.
     */
    private void connectPeer(WebRtcUser user) {
        if(peerClient != null && !disconnecting) {
            if(peerClient.hasPeer(user.id)) return;
            if(pendingUsers.containsKey(user.id)) return;
            // Recorded before the async create, so a second join or offer for the same id before
            // the tile appears is ignored.
            pendingUsers.put(user.id, user);
            peerClient.createPeerAsync(user.id, user.remoteDescription, user, user.remoteSignal);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a);

        pendingUsers = new ConcurrentHashMap<>();
        // Created before any renderer, since initCallViews and the adapter use its context.
        eglBase = EglBase.create();

        screenWidth = SystemUtils.getActivityScreenWidth(this);
        landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        initViews();
        configureWebRtcAudio();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        screenWidth = SystemUtils.getActivityScreenWidth(this);

        // Applied only once initCallViews has built the grid.
        if(camerasWrapper != null) {
            gridLayoutManager.setSpanConfig(landscape, camerasAdapter.getItemCount(), screenWidth);
            camerasAdapter.setGridMode(landscape);
        }
    }

    @Override
    protected void onDestroy() {
        // Connections are disposed first, then views, audio and EGL. Releasing uiHandler makes any
        // runnable still queued do nothing.
        releaseConnections();
        releaseResources(true);
        uiHandler.release();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Capture resumes when the screen becomes visible and pauses in onStop, so the camera is
        // not held while the app is in the background.
        if(peerClient != null) peerClient.resumeCapture();
    }

    @Override
    public void onStop() {
        super.onStop();
        if(peerClient != null) peerClient.pauseCapture();
    }

    public void processRemoteSdp(WebRtcUser user, SdpSignal signal) {
        if(user == null) return;

        SessionDescription sdp;
        // SDP types other than offer and answer are dropped.
        if(SdpType.offer.equals(signal.sdp.type)) {
            sdp = new SessionDescription(SessionDescription.Type.OFFER, signal.sdp.sdp);
        } else if(SdpType.answer.equals(signal.sdp.type)) {
            sdp = new SessionDescription(SessionDescription.Type.ANSWER, signal.sdp.sdp);
        } else return;

        if(peerClient == null) return;

        // An offer creates a peer only for a user without one. A repeated offer for an existing
        // peer is ignored. An answer is applied to the existing peer and the tile's media flags
        // follow it.
        if(signal.sdp.type == SdpType.offer) {
            if(!peerClient.hasPeer(user.id)) {
                // creates the peer requested by the remote side
                user.remoteDescription = sdp;
                user.remoteSignal = signal;
                connectPeer(user);
            }
        } else {
            peerClient.setRemoteDescriptionAsync(user.id, sdp, signal.sdp.type);

            uiHandler.post(() -> updateUserMedia(user, signal));
        }
    }

    protected void hideCameraOverlay() {
        // Skips the post when the loading view is already gone.
        if(loadingView.getVisibility() == View.GONE) return;
        uiHandler.post(this::hideLoadingView);
    }

    /**
     * Runs only the Runnable of each posted message and drops plain messages, because
     * dispatchMessage is overridden and handleMessage is never reached.
     */
    public static class UiHandler extends Handler {

        private Activity activity;

        public UiHandler(Activity activity, Looper mainLooper) {
            super(mainLooper);

            this.activity = activity;
        }

        /**
         * Clearing the reference makes every later dispatch a no-op and stops the handler from
         * keeping the activity.
         */
        public void release() {
            if(activity == null) return;

            activity = null;
        }

        @Override
        public void dispatchMessage(Message msg) {
            // do nothing if activity is gone
            if(activity == null || activity.isFinishing()) return;

            // A message sent without a callback has a null Runnable and is dropped.
            Runnable r = msg.getCallback();
            if(r != null) r.run();
        }
    }
}
