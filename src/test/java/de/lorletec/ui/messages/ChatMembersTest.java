/*
 * Checks chat behaviour that depends on the realtime connection: editing a group's members, typing
 * notices in both directions, read receipts, and muting from the conversations list. openChat
 * signs in and waits until the app's private channel is subscribed before it opens a chat, so
 * realtime events are not missed. OtherMember acts as the second member, with its own sign-in and
 * channel subscriptions. The tests read the server's records directly to see what the app changed.
 */
package de.lorletec.ui.messages;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pusher.client.channel.PrivateChannel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import de.lorletec.api.model.TitleValue;
import de.lorletec.common.utils.Strings;
import de.lorletec.core.pusher.PusherClient;
import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.sportcenter.R;

import static de.lorletec.ui.messages.MessagesTest.openConversations;
import static de.lorletec.ui.messages.MessagesTest.row;
import static de.lorletec.ui.messages.MessagesTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A chat's members, typing and read state, and muting a chat, as the members have them. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatMembersTest {

    /**
     * Profile ids of the three seeded members. WITH_BEN is the private conversation's id; its MD5
     * forms that chat's channel name.
     */
    private static final String ANNA = "prf::9e4d1f2a-6c3b-4e8a-a0f1-000000000001";
    private static final String BEN = "prf::9e4d1f2a-6c3b-4e8a-a0f1-000000000002";
    private static final String CLARA = "prf::9e4d1f2a-6c3b-4e8a-a0f1-000000000003";
    private static final String WITH_BEN = "cnv::3f1b7c2e-0a4d-4c55-9d1e-000000000001";

    @Rule public final StandIns standIns = new StandIns();

    /**
     * title selects the row to open. shown is a message the chat must display before the test goes
     * on. Two rows are expected, because the signed-in user has two conversations.
     */
    private static ChatActivity openChat(String title, String shown) throws Exception {
        SignedIn.signIn("anna", "training123");
        Activity conversations = openConversations();
        RecyclerView list = conversations.findViewById(R.id.fragment_messages_rv_messages);
        waitFor(() -> list.getChildCount() == 2);
        // the app is connected to the realtime server by now
        PusherClient realtime = ((ConversationsFragment) ((FragmentActivity) conversations).getSupportFragmentManager()
                .findFragmentById(R.id.content)).pusherClient;
        // The fragment's pusherClient is read directly and polled until its private channel exists
        // and reports subscribed.
        waitFor(() -> realtime.getPrivateChannel("private-prf__9e4d1f2a-6c3b-4e8a-a0f1-000000000001") != null
                && realtime.getPrivateChannel("private-prf__9e4d1f2a-6c3b-4e8a-a0f1-000000000001").isSubscribed());
        ChatActivity chat = (ChatActivity) MessagesTest.openChat(conversations, title);
        waitFor(() -> SignedIn.shown(chat.findViewById(R.id.activity_chat_rv_chat)).contains(shown));
        return chat;
    }

    /** The members dialog that the chat's menu item opens. */
    private static View membersDialog(ChatActivity chat, int menuItem) {
        // Both member menu items open the same chooser fragment. Idling the main looper lets the
        // fragment transaction commit before the lookup by tag.
        shadowOf(chat).clickMenuItem(menuItem);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment chooser = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("chat_chooser_tag");
        return chooser.getDialog().getWindow().getDecorView();
    }

    @Test
    public void theOwnerRemovesAMemberAndInvitesHerBack() throws Exception {
        ChatActivity chat = openChat("Morning runners", "Meeting point is the park gate at 6:30.");
        // The test polls this record below, so it must reflect the member changes the app makes on
        // the server.
        JsonObject group = standIns.server().find("conversations", "title", "Morning runners");

        // the participants, each with a remove button
        View dialog = membersDialog(chat, R.id.menu_chat_participants);
        RecyclerView people = dialog.findViewById(R.id.profiles);
        waitFor(() -> row(people, "clara") != null);
        ((CheckBox) row(people, "clara").findViewById(R.id.view_item_member_selection_cb_selection)).setChecked(false);
        shadowOf(Looper.getMainLooper()).idle();
        // next applies the unchecked box and removes the third member, so the group goes from
        // three members to two.
        dialog.findViewById(R.id.next).performClick();
        waitFor(() -> !group.getAsJsonArray("members").toString().contains(CLARA));
        assertEquals(2, group.getAsJsonArray("members").size());

        // and back, from the people the owner can add
        dialog = membersDialog(chat, R.id.menu_chat_add_participants);
        RecyclerView candidates = dialog.findViewById(R.id.profiles);
        waitFor(() -> row(candidates, "clara") != null);
        // The candidates leave out current members, so the remaining second member must not be
        // offered.
        assertFalse(SignedIn.shown(candidates).contains("ben"));
        row(candidates, "clara").performClick();
        dialog.findViewById(R.id.next).performClick();
        waitFor(() -> group.getAsJsonArray("members").toString().contains(CLARA));
        assertEquals(3, group.getAsJsonArray("members").size());
    }

    @Test
    public void eachMemberSeesTheOtherTyping() throws Exception {
        ChatActivity chat = openChat("ben", "Yes, see you at seven.");
        OtherMember ben = new OtherMember(standIns, "ben", "running456");
        // The chat's channel is "private-" plus the MD5 of the conversation id. The second member
        // subscribes to it to hear typing events.
        PrivateChannel chatChannel = ben.subscribe("private-" + Strings.md5(WITH_BEN), "client-typing-began");
        waitFor(chatChannel::isSubscribed);

        // anna types: ben's app hears it
        ((EditText) chat.findViewById(R.id.activity_chat_et_message)).setText("On my");
        // Setting the text alone raises the typing event; nothing is sent.
        waitFor(() -> ben.first("client-typing-began") != null);

        // ben types, then stops: anna sees it while he types
        TextView typing = chat.findViewById(R.id.activity_chat_tv_userIsTyping);
        assertEquals(View.GONE, typing.getVisibility());
        // Events from the other side carry the sender's profile id as _id.
        chatChannel.trigger("client-typing-began", "{\"_id\":\"" + BEN + "\"}");
        waitFor(() -> typing.getVisibility() == View.VISIBLE);
        chatChannel.trigger("client-typing-finished", "{\"_id\":\"" + BEN + "\"}");
        waitFor(() -> typing.getVisibility() == View.GONE);
    }

    @Test
    public void aMessageShowsSeenOnceTheOtherMemberReadsIt() throws Exception {
        OtherMember ben = new OtherMember(standIns, "ben", "running456");
        // Read receipts for the second member's messages arrive on his own private channel.
        PrivateChannel bensChannel = ben.subscribe("private-prf__9e4d1f2a-6c3b-4e8a-a0f1-000000000002", "client-message-read");
        waitFor(bensChannel::isSubscribed);

        // ben's new message shows in anna's chat: her app marks it read, and tells his app
        ben.post(WITH_BEN, "Are you there?");
        // The message exists before the chat opens, so opening the chat is what marks it read.
        JsonObject his = standIns.server().find("messages", "body_str", "Are you there?");
        ChatActivity chat = openChat("ben", "Are you there?");
        waitFor(() -> his.get("is_read").getAsBoolean());
        waitFor(() -> ben.first("client-message-read") != null);
        assertEquals(his.get("_id").getAsString(), ben.first("client-message-read").get("_id").getAsString());

        // anna's answer is delivered, and seen once ben's app reads it
        RecyclerView messages = chat.findViewById(R.id.activity_chat_rv_chat);
        EditText field = chat.findViewById(R.id.activity_chat_et_message);
        field.setText("On my way");
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> SignedIn.shown(messages).contains("On my way") && SignedIn.shown(messages).contains("Delivered"));
        // To report a read in the other direction, the second member triggers on the signed-in
        // user's channel. The payload is the stored record of the sent message.
        PrivateChannel annasChannel = ben.subscribe("private-prf__9e4d1f2a-6c3b-4e8a-a0f1-000000000001");
        waitFor(annasChannel::isSubscribed);
        annasChannel.trigger("client-message-read", standIns.server().find("messages", "body_str", "On my way").toString());
        waitFor(() -> SignedIn.shown(messages).contains("Seen"));
    }

    /** Picks the option of that title in the options dialog that shows. */
    private static void choose(String option) {
        // Idles so the dialog opened by the options click exists. It clicks every item whose title
        // matches, then idles again so the choice takes effect.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter items = options.getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            // Items are TitleValue entries, and their titles are resolved through the dialog's
            // context.
            if (option.equals(((TitleValue) items.getItem(i)).getTitle(options.getContext()))) {
                shadowOf(options).clickOnItem(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aChatMutedFromTheListShowsMutedUntilUnmuted() throws Exception {
        SignedIn.signIn("anna", "training123");
        Activity conversations = openConversations();
        RecyclerView list = conversations.findViewById(R.id.fragment_messages_rv_messages);
        waitFor(() -> list.getChildCount() == 2);

        row(list, "ben").findViewById(R.id.adapter_conversation_options).performClick();
        choose("Mute");
        waitFor(() -> row(list, "ben").findViewById(R.id.adapter_conversation_iv_muted).getVisibility() == View.VISIBLE);
        // Muting one chat leaves the other row's muted icon hidden.
        assertEquals(View.GONE, row(list, "Morning runners").findViewById(R.id.adapter_conversation_iv_muted).getVisibility());

        row(list, "ben").findViewById(R.id.adapter_conversation_options).performClick();
        choose("Unmute");
        waitFor(() -> row(list, "ben").findViewById(R.id.adapter_conversation_iv_muted).getVisibility() == View.GONE);
    }
}
