/*
 * Tests call signalling in the messages package in two ways. One test runs a full call, from the
 * conversations screen to a connected VideoChat and its hang-up. Two narrower tests check a
 * PusherWebRTCClient built by signallingWithBen over the realtime client taken from
 * ConversationsFragment. The second member acts through OtherMember, which joins a presence
 * channel, keeps the set of present members and records the listed client events. The test can
 * then read what the app sent and trigger replies. Channel names are a prefix plus Strings.md5 of
 * a conversation or profile id.
 */
package de.lorletec.ui.messages;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pusher.client.channel.PresenceChannel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.Collections;

import de.lorletec.common.utils.Strings;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.pusher.PusherClient;
import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.base.SingleFragmentActivityNew;
import de.obnotro.model.IceCandidateCompat;
import de.sportcenter.R;
import org.webrtc.IceCandidate;
import webrtchost.ShadowCamera2Enumerator;
import webrtchost.ShadowMediaStreamTrack;
import webrtchost.ShadowNativeLibraryLoader;
import webrtchost.ShadowPeerConnection;
import webrtchost.ShadowPeerConnectionFactory;
import webrtchost.ShadowRtpReceiver;
import webrtchost.ShadowRtpSender;
import webrtchost.ShadowRtpTransceiver;
import webrtchost.ShadowSurfaceViewRenderer;
import webrtchost.ShadowVideoTrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A video call as two members have it: anna starts a live session with ben from the messages screen; her app
 * signals the call over the realtime stand-in, ben's app (a second realtime client) answers, and the call
 * connects. The WebRTC engine is the test host's stand-in (stubs/webrtc-host).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "org.webrtc", shadows = {ShadowNativeLibraryLoader.class, ShadowPeerConnectionFactory.class,
        ShadowPeerConnection.class, ShadowMediaStreamTrack.class, ShadowRtpSender.class, ShadowRtpReceiver.class,
        ShadowRtpTransceiver.class, ShadowVideoTrack.class, ShadowCamera2Enumerator.class, ShadowSurfaceViewRenderer.class})
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VideoCallTest {

    // Profile ids used as the from and to fields of signalling messages.
    private static final String ANNA = "prf::9e4d1f2a-6c3b-4e8a-a0f1-000000000001";
    private static final String BEN = "prf::9e4d1f2a-6c3b-4e8a-a0f1-000000000002";

    // Supplies the server whose conversations the tests look up by title.
    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void aLiveSessionWithBenConnectsAndEndsWhenAnnaHangsUp() throws Exception {
        // the sign-in screen connects the realtime client
        SignedIn.signIn("anna", "training123");
        // Opens the conversations screen the same way MessagesTest.openConversations does.
        Activity conversations = Robolectric.buildActivity(SingleFragmentActivityNew.class,
                new Intent(RuntimeEnvironment.getApplication(), SingleFragmentActivityNew.class)
                        .putExtra("EXTRA_FRAGMENT", ConversationsFragment.class.getName())).setup().get();

        // new chat, then the live session of its menu, with ben
        shadowOf(conversations).clickMenuItem(R.id.menu_messages_new_chat);
        // The new-chat menu shows a popup ListView of MenuItems; the one titled Live session is
        // picked by its position.
        ListView choices = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < choices.getCount(); i++) {
            if ("Live session".contentEquals(((MenuItem) choices.getItemAtPosition(i)).getTitle())) {
                choices.performItemClick(null, i, i);
            }
        }
        // Lets the chooser dialog fragment be committed before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment chooser = (DialogFragment) ((FragmentActivity) conversations).getSupportFragmentManager()
                .findFragmentById(R.id.content).getChildFragmentManager().findFragmentByTag("chat_chooser_tag");
        View dialog = chooser.getDialog().getWindow().getDecorView();
        RecyclerView people = dialog.findViewById(R.id.profiles);
        assertTrue(SignedIn.waitFor(() -> MessagesTest.row(people, "ben") != null));
        MessagesTest.row(people, "ben").performClick();
        // Choosing one person, then next, leads to the name step; the second next creates the
        // conversation and starts the call screen.
        dialog.findViewById(R.id.next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) dialog.findViewById(R.id.group_name)).setText("Evening stretch");
        dialog.findViewById(R.id.next).performClick();

        // Kept as a controller so the test can drive the call screen through pause, stop and
        // destroy after hang-up.
        ActivityController<VideoChat> controller = Robolectric.buildActivity(VideoChat.class, shadowOf(conversations).getNextStartedActivity()).setup();
        VideoChat call = controller.get();
        // the call's conversation is created with the TURN credentials, and anna's app waits on its presence channel
        assertTrue(SignedIn.waitFor(() -> standIns.server().findOrNull("conversations", "title", "Evening stretch") != null));
        // The presence channel name is presence- plus the md5 of the conversation id; the other
        // member must join this exact name.
        String channel = "presence-" + Strings.md5(standIns.server().findOrNull("conversations", "title", "Evening stretch").get("_id").getAsString());
        RecyclerView cameras = call.findViewById(de.obnotro.R.id.e);
        // Waits for the single child before the other member joins.
        assertTrue(SignedIn.waitFor(() -> cameras.getChildCount() == 1));

        // ben's app joins; anna's app offers him the call, with its candidates
        OtherMember ben = new OtherMember(standIns, "ben", "running456");
        // Joins the call's presence channel and records the two client events named, so offers and
        // candidates from the app can be read.
        PresenceChannel benChannel = ben.join(channel, "client-video-call-sdp", "client-video-call-ice-candidate");
        // Both must hold: the app is present on the channel and its offer has been recorded.
        assertTrue(SignedIn.waitFor(() -> ben.present.contains(ANNA) && ben.first("client-video-call-sdp") != null));
        JsonObject offer = ben.first("client-video-call-sdp");
        // The offer is addressed to the other member, is of type offer, and its SDP has a video
        // media line.
        assertEquals(BEN, offer.get("to").getAsString());
        assertEquals("offer", offer.getAsJsonObject("sdp").get("type").getAsString());
        assertTrue(offer.toString(), offer.getAsJsonObject("sdp").get("sdp").getAsString().contains("m=video"));

        // ben's app answers, as his engine made it, and sends its candidate
        JsonObject answer = new JsonObject();
        answer.addProperty("from", BEN);
        answer.addProperty("to", ANNA);
        JsonObject sdp = new JsonObject();
        sdp.addProperty("type", "answer");
        sdp.addProperty("sdp", offer.getAsJsonObject("sdp").get("sdp").getAsString().replace("127.0.0.1", "127.0.0.2"));
        answer.add("sdp", sdp);
        answer.addProperty("video", true);
        answer.addProperty("audio", true);
        // Client events need the client- prefix and are only allowed on private or presence
        // channels, which this one is.
        benChannel.trigger("client-video-call-answer", answer.toString());
        JsonObject ice = new JsonObject();
        ice.addProperty("from", BEN);
        ice.addProperty("to", ANNA);
        JsonObject candidate = new JsonObject();
        candidate.addProperty("candidate", "candidate:1 1 udp 2122260223 127.0.0.2 51000 typ host generation 0");
        candidate.addProperty("sdpMid", "0");
        candidate.addProperty("sdpMLineIndex", 0);
        ice.add("candidate", candidate);
        benChannel.trigger("client-video-call-ice-candidate", ice.toString());

        // anna's candidate reached ben, and the call shows ben beside her
        assertTrue(SignedIn.waitFor(() -> ben.first("client-video-call-ice-candidate") != null));
        assertTrue(SignedIn.waitFor(() -> SignedIn.texts(cameras).contains("ben")));
        // connected: ben's video reaches his camera, the connecting overlay goes and the chat button shows
        assertTrue(SignedIn.waitFor(() -> !SignedIn.texts(call.getWindow().getDecorView()).contains("Connecting")));
        assertEquals(View.VISIBLE, call.findViewById(de.obnotro.R.id.f).getVisibility());

        // anna hangs up: the call screen closes and she leaves the call's channel
        call.findViewById(de.obnotro.R.id.v).performClick();
        // The click finishes the activity.
        assertTrue(SignedIn.waitFor(call::isFinishing));
        // Driving the lifecycle to destroy runs the screen's teardown; the presence check below
        // waits for its effect.
        controller.pause().stop().destroy();
        // The other member's presence set must lose the app's profile id, showing the app left the
        // channel.
        assertTrue(SignedIn.waitFor(() -> !ben.present.contains(ANNA)));
    }

    @Test
    public void theCallsChatChannelIsLeftAtHangUpBesideTheTvChannel() throws Exception {
        // Signs in and opens the conversations screen to get its realtime client.
        PusherClient realtime = annasRealtime();
        String own = "private-prf__9e4d1f2a-6c3b-4e8a-a0f1-000000000001";
        // Waits for the own private channel before adding another, so the later checks start from
        // a subscribed client.
        assertTrue(SignedIn.waitFor(() -> realtime.getPrivateChannel(own) != null && realtime.getPrivateChannel(own).isSubscribed()));
        // Subscribes the channel named private- plus the md5 of the profile id, passing the client
        // itself as the second argument.
        realtime.ensureSubscribed("private-" + Strings.md5(ANNA), realtime); // her TV channel
        PusherWebRTCClient signalling = signallingWithBen(realtime);
        // The call's chat channel is private- plus the md5 of the conversation id.
        String chat = "private-" + Strings.md5(WITH_BEN);
        assertTrue(SignedIn.waitFor(() -> realtime.getPrivateChannel(chat) != null && realtime.getPrivateChannel(chat).isSubscribed()));
        // disconnect(true) must unsubscribe the chat channel; the wait below passes once the
        // client no longer holds it.
        signalling.disconnect(true);
        assertTrue(SignedIn.waitFor(() -> realtime.getPrivateChannel(chat) == null));
    }

    @Test
    public void aBatchOfRemovedCandidatesNamesItsSender() throws Exception {
        PusherClient realtime = annasRealtime();
        PusherWebRTCClient signalling = signallingWithBen(realtime);
        OtherMember ben = new OtherMember(standIns, "ben", "running456");
        // Joins the conversation's presence channel and records only candidate events.
        ben.join("presence-" + Strings.md5(WITH_BEN), "client-video-call-ice-candidate");
        // The app's presence shows its signalling has subscribed, so the candidate sent next
        // reaches a listener.
        assertTrue(SignedIn.waitFor(() -> ben.present.contains(ANNA)));
        IceCandidate removed = new IceCandidate("0", 0, "candidate:1 1 udp 2122260223 127.0.0.1 50000 typ host");
        // The candidate is wrapped with a null first argument and sent in a one-element mutable
        // list to the other member.
        signalling.sendIceCandidates(BEN, new ArrayList<>(Collections.singletonList(new IceCandidateCompat(null, removed))));
        assertTrue(SignedIn.waitFor(() -> ben.first("client-video-call-ice-candidate") != null));
        // Even this batch must carry the app's profile id as its from field.
        assertEquals(ANNA, ben.first("client-video-call-ice-candidate").get("from").getAsString());
    }

    // The conversation id that both narrow tests build signalling on.
    private static final String WITH_BEN = "cnv::3f1b7c2e-0a4d-4c55-9d1e-000000000001";

    /** The realtime client of anna's open conversations. */
    private static PusherClient annasRealtime() throws Exception {
        // Signs in first so that the conversations screen gets a signed-in realtime client.
        SignedIn.signIn("anna", "training123");
        FragmentActivity conversations = (FragmentActivity) MessagesTest.openConversations();
        // The fragment at R.id.content is the ConversationsFragment named in the intent; its
        // pusherClient field is returned.
        return ((ConversationsFragment) conversations.getSupportFragmentManager().findFragmentById(R.id.content)).pusherClient;
    }

    /** anna's call signalling in her conversation with ben, subscribed as the call screen does it. */
    private static PusherWebRTCClient signallingWithBen(PusherClient realtime) {
        // A conversation with only its id and an empty profile list is enough for signalling to
        // name its channels.
        Conversation withBen = new Conversation();
        withBen.setId(WITH_BEN);
        withBen.setProfiles(new ArrayList<>());
        // Built with the app's realtime client and the app's profile id; init and then subscribe
        // are called in that order.
        PusherWebRTCClient signalling = new PusherWebRTCClient(realtime, new Gson(), ANNA, 0);
        signalling.init(withBen, null);
        signalling.subscribe();
        return signalling;
    }
}
