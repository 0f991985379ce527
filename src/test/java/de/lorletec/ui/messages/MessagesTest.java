/*
 * Drives the messages screens as a signed-in user. Each test signs in, opens ConversationsFragment
 * inside SingleFragmentActivityNew, waits for its two listed conversations, then works the views
 * as a user would. Robolectric only records activities that the app starts, so the helpers take
 * the recorded intent and start it themselves. One test posts over HTTP as a second account to
 * check live delivery. The static helpers start, waitFor, openConversations and row are
 * package-visible, and VideoCallTest also uses them.
 */
package de.lorletec.ui.messages;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.base.SingleFragmentActivityNew;
import de.lorletec.ui.messages.adapters.ChatAdapter;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages as a user has them: the conversations from the backend's stand-in, a chat opened from the list, messages
 * sent and arriving live through the realtime stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MessagesTest {

    /**
     * Gives each test its own rule instance; the tests read and change the backend's collections
     * through server().
     */
    @Rule public final StandIns standIns = new StandIns();

    /**
     * setup() drives the activity through create, start and resume. Only the activity is returned,
     * so callers cannot move it through later lifecycle steps.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Turns a wait that times out into a failed assertion right there, rather than letting the
     * test go on with views that never loaded.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        assertTrue(SignedIn.waitFor(done));
    }

    /** The messages screen as the main screen's menu opens it. */
    static Activity openConversations() {
        // The intent names the fragment by class name under EXTRA_FRAGMENT; VideoCallTest finds
        // that fragment at R.id.content of the started activity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleFragmentActivityNew.class)
                .putExtra("EXTRA_FRAGMENT", ConversationsFragment.class.getName());
        return start(SingleFragmentActivityNew.class, intent);
    }

    @Test
    public void theConversationsListShowsTheUsersChats() throws Exception {
        SignedIn.signIn("anna", "training123");
        Activity screen = openConversations();
        RecyclerView list = screen.findViewById(R.id.fragment_messages_rv_messages);
        // Two is the number of conversations the signed-in account has in the test data; rows
        // appear only once they are loaded.
        waitFor(() -> list.getChildCount() == 2);
        List<String> shown = SignedIn.shown(list);
        // the group by its name, the private chat by the other member
        assertTrue(shown.toString(), shown.contains("Morning runners"));
        assertTrue(shown.toString(), shown.contains("ben"));
    }

    /** Taps the listed conversation of the given title and starts the screen it opens. */
    static Activity openChat(Activity conversations, String title) {
        RecyclerView list = conversations.findViewById(R.id.fragment_messages_rv_messages);
        // Only rows currently attached to the RecyclerView are searched. If none matches, nothing
        // is clicked, getNextStartedActivity returns null and the next assertion throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (SignedIn.shown(row).contains(title)) {
                row.findViewById(R.id.adapter_conversation_foreground).performClick();
            }
        }
        // Returns the intent the click asked the system to start; the activity it names is not
        // running yet.
        Intent next = shadowOf(conversations).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        // Starting the recorded intent by hand is what actually opens the chat screen.
        return start(ChatActivity.class, next);
    }

    @Test
    public void aMessageTypedInTheChatIsSentAndShown() throws Exception {
        SignedIn.signIn("anna", "training123");
        Activity conversations = openConversations();
        RecyclerView list = conversations.findViewById(R.id.fragment_messages_rv_messages);
        waitFor(() -> list.getChildCount() == 2);
        Activity chat = openChat(conversations, "Morning runners");
        RecyclerView messages = chat.findViewById(R.id.activity_chat_rv_chat);
        // Waiting for a known existing message makes sure the history has loaded before anything
        // is typed.
        waitFor(() -> SignedIn.shown(messages).contains("Meeting point is the park gate at 6:30."));

        EditText field = chat.findViewById(R.id.activity_chat_et_message);
        // a blank message is not sent
        field.setText("   ");
        // Sending goes through the editor action, as the keyboard's send key would trigger it.
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Runs the main-thread work the action posted, so a send, if there were one, would already
        // have cleared the field.
        shadowOf(Looper.getMainLooper()).idle();
        // The field still holding the three spaces shows that the blank text was neither sent nor
        // cleared.
        assertEquals("   ", field.getText().toString());
        field.setText("Running late, start without me");
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> SignedIn.shown(messages).contains("Running late, start without me"));
        // The field is emptied only after a successful send.
        assertEquals("", field.getText().toString());
        // Index 3 holds the new message because the collection held three messages before it.
        assertEquals("Running late, start without me", standIns.server().collection("messages").get(3).get("body_str").getAsString());
    }

    @Test
    public void aMessageWithoutIdAfterTheFirstIsListedOnce() throws Exception {
        SignedIn.signIn("anna", "training123");
        Activity conversations = openConversations();
        waitFor(() -> ((RecyclerView) conversations.findViewById(R.id.fragment_messages_rv_messages)).getChildCount() == 2);
        RecyclerView messages = openChat(conversations, "ben").findViewById(R.id.activity_chat_rv_chat);
        // buildMessages is called on the adapter directly, so the test must wait until the chat
        // has set one.
        waitFor(() -> messages.getAdapter() != null);
        // One message has an id, the other has only a creation date, both for the current day.
        // buildMessages yields one day header plus the two messages, 3 items; listing the one
        // without an id twice would give 4.
        UserActivity sent = new UserActivity(), pending = new UserActivity();
        sent.setId("ua::1");
        sent.setCreated(new Date());
        pending.setCreated(new Date());
        // the day's header, the sent message and the pending one
        assertEquals(3, ((ChatAdapter) messages.getAdapter()).buildMessages(Arrays.asList(sent, pending)).size());
    }

    /** Another member posts with her own sign-in, as her app would. */
    void postAs(String username, String password, String conversationId, String text) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", username);
        login.addProperty("password", password);
        String token = JsonParser.parseString(http("POST", "auth/login", null, login.toString())).getAsJsonObject().get("token").getAsString();
        JsonObject message = new JsonObject();
        message.addProperty("body_str", text);
        http("POST", "api/conversation/" + conversationId + "/messages", token, message.toString());
    }

    /**
     * Sends body as JSON to the server's URL plus path, adding the x-access-token header only when
     * a token is given. setDoOutput makes every call write a body, so body must not be null. Any
     * status other than 200 fails the test before the response body is read as UTF-8.
     */
    String http(String method, String path, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(standIns.server().url() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("x-access-token", token);
        }
        c.setDoOutput(true);
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void aMessageAnotherMemberSendsAppearsInTheOpenChat() throws Exception {
        SignedIn.signIn("anna", "training123");
        Activity conversations = openConversations();
        RecyclerView list = conversations.findViewById(R.id.fragment_messages_rv_messages);
        waitFor(() -> list.getChildCount() == 2);
        ChatActivity chat = (ChatActivity) openChat(conversations, "Morning runners");
        RecyclerView messages = chat.findViewById(R.id.activity_chat_rv_chat);
        waitFor(() -> SignedIn.shown(messages).contains("Meeting point is the park gate at 6:30."));
        // this start's realtime connection listens by now
        waitFor(() -> {
            com.pusher.client.channel.PrivateChannel own = chat.pusherClient.getPrivateChannel("private-prf__9e4d1f2a-6c3b-4e8a-a0f1-000000000001");
            return own != null && own.isSubscribed();
        });

        // The conversation id must be that of the open group chat for the text to appear in its
        // list.
        postAs("clara", "cycling789", "cnv::3f1b7c2e-0a4d-4c55-9d1e-000000000002", "I bring the water");
        waitFor(() -> SignedIn.shown(messages).contains("I bring the water"));
    }

    /** The row of the list that shows the text. */
    static View row(RecyclerView list, String text) {
        // Returns the first attached row whose shown text contains the given text, or null;
        // callers wait on it because rows load asynchronously.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (SignedIn.shown(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aGroupIsCreatedFromTheListAndTheCreatorLeavesIt() throws Exception {
        SignedIn.signIn("anna", "training123");
        Activity conversations = openConversations();
        RecyclerView list = conversations.findViewById(R.id.fragment_messages_rv_messages);
        waitFor(() -> list.getChildCount() == 2);

        // new chat, then the group chat of its menu
        shadowOf(conversations).clickMenuItem(R.id.menu_messages_new_chat);
        // The menu item opens a popup whose content is a ListView of MenuItems, matched by title.
        ListView choices = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < choices.getCount(); i++) {
            if ("Group chat".contentEquals(((MenuItem) choices.getItemAtPosition(i)).getTitle())) {
                // A null view is enough; the list reads only the position and id.
                choices.performItemClick(null, i, i);
            }
        }
        // Lets the chooser dialog fragment's transaction run so it can be found by tag.
        shadowOf(Looper.getMainLooper()).idle();
        // The chooser is a child fragment of the fragment at R.id.content, not of the activity.
        DialogFragment chooser = (DialogFragment) ((FragmentActivity) conversations).getSupportFragmentManager()
                .findFragmentById(R.id.content).getChildFragmentManager().findFragmentByTag("chat_chooser_tag");
        View dialog = chooser.getDialog().getWindow().getDecorView();
        RecyclerView people = dialog.findViewById(R.id.profiles);
        // Both profiles must be listed before clicking, because the list fills from the server.
        waitFor(() -> row(people, "ben") != null && row(people, "clara") != null);
        // Tapping two people and then next moves the dialog to the group-name step, where next is
        // tapped again to create the group.
        row(people, "ben").performClick();
        row(people, "clara").performClick();
        dialog.findViewById(R.id.next).performClick();
        // a button takes the next tap once the frame has passed
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) dialog.findViewById(R.id.group_name)).setText("Sunday ride");
        dialog.findViewById(R.id.next).performClick();

        // The chat opened from the dialog is started by hand, like every other intent the app
        // records.
        ChatActivity chat = start(ChatActivity.class, shadowOf(conversations).getNextStartedActivity());
        RecyclerView messages = chat.findViewById(R.id.activity_chat_rv_chat);
        // the chat shows once the server has created the group
        waitFor(() -> messages.getAdapter() != null);
        assertEquals("Sunday ride", chat.getTitle().toString());
        JsonObject group = standIns.server().findOrNull("conversations", "title", "Sunday ride");
        // Three members: the creator plus the two people chosen.
        assertEquals(3, group.getAsJsonArray("members").size());

        shadowOf(chat).clickMenuItem(R.id.menu_chat_leave);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(chat::isFinishing);
        // The assertions reread the same group object after the leave, so they hold only if the
        // server changes that object in place. The creator's profile id must be gone and two
        // members must remain.
        assertFalse(group.getAsJsonArray("members").toString().contains("prf::9e4d1f2a-6c3b-4e8a-a0f1-000000000001"));
        assertEquals(2, group.getAsJsonArray("members").size());
    }
}
