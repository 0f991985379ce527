/*
 * Shows one conversation and keeps it in sync. onCreate picks a start path from the intent extras.
 * A conversation id loads that conversation and its first page; a forced title looks up the user's
 * private conversation with that title and creates it if none is found. Otherwise the conversation
 * is created from the participants, after uploading a group image first when one was passed. Every
 * job carries this activity's requestId, which the event handlers check through shouldIgnore.
 * setConversation is the single place that updates the conversation, title, adapter and realtime
 * channel, and mergeMessages is the single place that changes the shown message list.
 */
package de.lorletec.ui.messages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.birbit.android.jobqueue.JobManager;

import de.lorletec.api.modelnoproguard.BaseIdModel;
import de.lorletec.api.modelnoproguard.chat.ConversationType;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.Settings;
import de.lorletec.core.image.UploadToCloudinaryEvent;
import de.lorletec.core.jobs.activity.ReportJob;
import de.lorletec.core.jobs.activity.event.OnReportPostEvent;
import de.lorletec.core.jobs.conversation.GetConversationJob;
import de.lorletec.core.jobs.conversation.GetLatestMessageForEachConversationJob;
import de.lorletec.core.jobs.conversation.LeaveConversationJob;
import de.lorletec.core.jobs.conversation.event.OnCreateConversationEvent;
import de.lorletec.core.jobs.conversation.event.OnGetConversationEvent;
import de.lorletec.core.jobs.conversation.event.OnGetRecentMessageForEachConversationEvent;
import de.lorletec.core.jobs.conversation.event.OnLeaveConversationEvent;
import de.lorletec.core.jobs.conversation.event.OnRemoveConversationEvent;
import de.lorletec.core.jobs.poi.GetPoiByIdJob;
import de.lorletec.core.jobs.poi.event.OnGetPoiByIdEvent;
import de.lorletec.core.jobs.profile.BlockUserJob;
import de.lorletec.core.jobs.profile.CreateConversationJob;
import de.lorletec.core.jobs.profile.CreateTextMessageJob;
import de.lorletec.core.jobs.profile.GetMessagesJob;
import de.lorletec.core.jobs.profile.GetProfileJob;
import de.lorletec.core.jobs.profile.PostMediaMessageJob;
import de.lorletec.core.jobs.profile.UnblockUserJob;
import de.lorletec.core.jobs.profile.event.OnBlockUserEvent;
import de.lorletec.core.jobs.profile.event.OnCreateMessageEvent;
import de.lorletec.core.jobs.profile.event.OnGetMessagesEvent;
import de.lorletec.core.jobs.profile.event.OnGetProfileEvent;
import de.lorletec.core.jobs.profile.event.OnUnblockUserEvent;
import de.lorletec.core.model.Image;
import de.lorletec.core.model.PhotoUploadTypeEnum;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.conversation.ConversationMessage;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.pusher.PusherClient;
import de.lorletec.core.service.ImageUploadService;
import de.lorletec.core.service.UploadService;
import de.lorletec.ui.base.BaseImageUploadDialogFragment;
import de.lorletec.ui.base.BaseProgressActivity;
import de.lorletec.ui.messages.adapters.ChatAdapter;
import de.lorletec.utils.ConversationUtils;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

/**
 * One conversation: its messages page by page (older ones by pulling down), text and image
 * messages, typing and read state, and the members (add, remove, leave, block). Opened for an
 * existing conversation, or with participants, a gym or a fixed title, in which case the
 * conversation is looked up or created first. New messages arrive through the realtime client.
 */
public class ChatActivity extends BaseProgressActivity implements ChatAdapter.ChatAdapterListener,
        ChatChooserDialogFragment.OnChatChooserStartPressInterface {

    /**
     * This is the only public key. The other extras are written only by the start methods and the
     * Builder.
     */
    public static final String EXTRA_TARGET_ID = "EXTRA_TARGET_ID";
    private static final String EXTRA_CONVERSATION = "EXTRA_CONVERSATION";
    private static final String EXTRA_TITLE = "EXTRA_TITLE";
    private static final String EXTRA_IMAGE = "EXTRA_IMAGE";
    private static final String EXTRA_PARTICIPANTS = "EXTRA_PARTICIPANTS";
    private static final String EXTRA_POI_ID = "EXTRA_POI_ID";
    private static final String EXTRA_FORCED_TITLE = "EXTRA_FORCED_TITLE";
    private static final String EXTRA_CONVERSATION_TYPE = "EXTRA_CONVERSATION_TYPE";

    /**
     * Number of messages per page. A page with fewer rows than this marks the end of the history.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Milliseconds after the last edit with text before typing is reported finished. The other
     * side's indicator is hidden after twice this, 6000 ms, if no stop signal comes.
     */
    private static final long TYPING_TIMEOUT = 3000L;

    @Inject
    PusherClient pusherClient;
    @Inject
    JobManager jobManager;
    @Inject
    Configuration configuration;
    @Inject
    Settings settings;

    Toolbar toolbar;
    RecyclerView rvChat;
    SwipeRefreshLayout srlChat;
    TextView tvUserIsTyping;
    EditText etMessage;
    ViewGroup root;

    /**
     * One id per activity instance. It is passed with every job so the event handlers can tell
     * this screen's answers from those of other screens.
     */
    private final String requestId = java.util.UUID.randomUUID().toString();
    /**
     * Runs the typing timeouts on the main thread; onStop removes all of its callbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String currentUserId;
    private Conversation conversation;
    private String conversationId;
    private String channel;
    private ChatAdapter adapter;
    /**
     * Owned here and handed whole to the adapter. It is kept sorted oldest first, with each
     * message id at most once.
     */
    private final ArrayList<UserActivity> messages = new ArrayList<>();
    /**
     * The highest page loaded so far; pull-to-refresh asks for page + 1.
     */
    private int page = 1;
    private boolean hasMorePages = true;
    /**
     * True after a typing-began signal until the matching finished signal has been sent.
     */
    private boolean typing;
    /**
     * Text sent before any conversation exists. It is posted once the first conversation is set.
     */
    private String pendingText;
    /**
     * The image being uploaded. It is kept so its file path and description can go with the media
     * message when the upload finishes.
     */
    private Image pendingImage;

    //region start

    public static void startWithTargetId(Activity activity, String conversationId) {
        activity.startActivity(new Intent(activity, ChatActivity.class).putExtra(EXTRA_TARGET_ID, conversationId));
    }

    public static void startWithConversation(Activity activity, Conversation conversation) {
        // Passing the conversation lets onCreate show it at once, while a fresh copy is still
        // fetched by its id.
        activity.startActivity(new Intent(activity, ChatActivity.class)
                .putExtra(EXTRA_TARGET_ID, conversation.getId())
                .putExtra(EXTRA_CONVERSATION, conversation));
    }

    /**
     * A new chat with the given members; one member makes a private chat, more a group with the
     * given name and image.
     */
    public static void startWithParticipants(Activity activity, String title, Image image, ArrayList<Profile> participants) {
        Intent i = new Intent(activity, ChatActivity.class)
                .putExtra(EXTRA_TITLE, title)
                .putParcelableArrayListExtra(EXTRA_PARTICIPANTS, participants);
        // The image is wrapped with Parceler. onCreate unwraps it, and whether it is present
        // decides if an upload runs before the conversation is created.
        if (image != null) {
            i.putExtra(EXTRA_IMAGE, Parcels.wrap(image));
        }
        activity.startActivity(i);
    }

    /**
     * The chat with the manager of a gym.
     */
    public static void startWithPoiId(Activity activity, String poiId, String poiTitle, Profile managerProfile) {
        // The manager is the only participant. The gym id travels as EXTRA_POI_ID and is handled
        // in createConversation.
        ArrayList<Profile> participants = new ArrayList<>(1);
        participants.add(managerProfile);
        activity.startActivity(new Intent(activity, ChatActivity.class)
                .putExtra(EXTRA_POI_ID, poiId)
                .putExtra(EXTRA_TITLE, poiTitle)
                .putParcelableArrayListExtra(EXTRA_PARTICIPANTS, participants));
    }

    /**
     * The user's chat of the given title (e.g. support); it is created when there is none yet.
     */
    public static void startWithForcedTitle(Activity activity, String title) {
        activity.startActivity(new Intent(activity, ChatActivity.class).putExtra(EXTRA_FORCED_TITLE, title));
    }

    public static Builder builder(Fragment fragment) {
        return new Builder(fragment);
    }

    public static class Builder {
        private final Fragment fragment;
        private ArrayList<Profile> participants;
        private String title;
        private ConversationType conversationType;

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder participants(ArrayList<Profile> participants) {
            this.participants = participants;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder conversationType(ConversationType conversationType) {
            this.conversationType = conversationType;
            return this;
        }

        public void start() {
            // If the fragment has no activity, nothing is started. A missing title, type or
            // participant list is passed as null extras.
            Activity activity = fragment.getActivity();
            if (activity == null) {
                return;
            }
            activity.startActivity(new Intent(activity, ChatActivity.class)
                    .putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_CONVERSATION_TYPE, conversationType)
                    .putParcelableArrayListExtra(EXTRA_PARTICIPANTS, participants));
        }
    }

    //endregion

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chat;
    }

    @Override
    protected ViewGroup getSnackbarContainer() {
        return root;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class may already have finished the activity in its onCreate; nothing below may
        // run in that case.
        if (isFinishing()) {
            return;
        }
        currentUserId = prefs.getProfileId();
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        LinearLayoutManager lm = new LinearLayoutManager(this);
        // Stacking from the end keeps a short list at the bottom, next to the input field.
        lm.setStackFromEnd(true);
        rvChat.setLayoutManager(lm);
        srlChat.setOnRefreshListener(this::loadOlderMessages);
        configuration.configure(this, srlChat);

        etMessage.setOnEditorActionListener((v, actionId, event) -> {
            // Only the send action sends. Other editor actions return false and get the default
            // handling.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendMessage();
                return true;
            }
            return false;
        });
        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reports whether the field has text. Emptying the field ends typing at
                // once.
                onTyping(s.length() > 0);
            }
        });

        Intent i = getIntent();
        conversationId = i.getStringExtra(EXTRA_TARGET_ID);
        // A passed conversation is shown right away, and the id path below still loads it again
        // from the server.
        Conversation c = i.getParcelableExtra(EXTRA_CONVERSATION);
        if (c != null) {
            setConversation(c);
        }
        // The start paths are checked in order (id, forced title, creation) and only one of them
        // runs.
        if (!Empty.isEmpty(conversationId)) {
            setProgressVisible(true);
            jobManager.addJobInBackground(new GetConversationJob(conversationId, true, false, requestId));
            loadMessages(1);
        } else if (!Empty.isEmpty(i.getStringExtra(EXTRA_FORCED_TITLE))) {
            setTitle(i.getStringExtra(EXTRA_FORCED_TITLE));
            setProgressVisible(true);
            // Asks for the user's latest private conversation with this title. An empty answer
            // leads to creating the conversation.
            jobManager.addJobInBackground(new GetLatestMessageForEachConversationJob(requestId, ConversationType.PRIVATE,
                    i.getStringExtra(EXTRA_FORCED_TITLE), currentUserId));
        } else {
            Image image = Parcels.unwrap(i.getParcelableExtra(EXTRA_IMAGE));
            if (image != null) {
                // the group image goes up first; the conversation is created with it afterwards
                pendingImage = image;
                uploadImage(image);
            } else {
                createConversation(null);
            }
        }
    }

    /**
     * groupImage is the finished upload of a new group's image, or null when there is no image.
     */
    private void createConversation(UploadToCloudinaryEvent groupImage) {
        Intent i = getIntent();
        ArrayList<Profile> participants = i.getParcelableArrayListExtra(EXTRA_PARTICIPANTS);
        // A forced title wins over the normal title, so the forced-title path creates the
        // conversation under the same title it searched for.
        String title = !Empty.isEmpty(i.getStringExtra(EXTRA_FORCED_TITLE)) ? i.getStringExtra(EXTRA_FORCED_TITLE) : i.getStringExtra(EXTRA_TITLE);
        setTitle(title);
        setProgressVisible(true);
        CreateConversationJob.CreateConversationJobParams params = CreateConversationJob.newParams(requestId)
                .setParticipants(participants)
                .setSubject(title)
                .setMediaUpload(groupImage)
                .setConversationType((ConversationType) i.getSerializableExtra(EXTRA_CONVERSATION_TYPE));
        // the gym of a gym chat travels in the first message field, see ConversationStartPostBody
        if (!Empty.isEmpty(i.getStringExtra(EXTRA_POI_ID))) {
            params.setFirstMessage(i.getStringExtra(EXTRA_POI_ID));
        }
        jobManager.addJobInBackground(params.createJob());
    }

    private void setConversation(Conversation c) {
        // first is true only for the first conversation set in this activity, so only then is
        // held-back text sent.
        boolean first = conversation == null;
        conversation = c;
        conversationId = c.getId();
        String title = c.getTitle();
        // A conversation without a title is named after its other members. If there is no title
        // and no members, a gym id starts a load of the gym, whose title arrives in
        // onGetPoiByIdEvent.
        if (Empty.isEmpty(title) && !Empty.isEmptyList(c.getMemberProfiles())) {
            title = ConversationUtils.getOtherUsernames(c.getMemberProfiles(), currentUserId);
        }
        if (!Empty.isEmpty(title)) {
            setTitle(title);
        } else if (!Empty.isEmpty(c.getPoiId())) {
            jobManager.addJobInBackground(GetPoiByIdJob.createParams(requestId).setKind(c.getPoiId()).setSortField("title").createJob());
        }
        // The adapter is created with the first conversation and gets the messages merged so far.
        // Later calls update it in place instead of replacing it.
        if (adapter == null) {
            adapter = new ChatAdapter(this, this, c, c.getMemberProfiles());
            rvChat.setAdapter(adapter);
            adapter.updateMessages(messages);
            scrollToLast();
        } else {
            adapter.setConversation(c);
            if (!Empty.isEmptyList(c.getMemberProfiles())) {
                adapter.addProfiles(c.getMemberProfiles());
            }
        }
        String newChannel = c.getDefaultPusherChannel();
        // Subscribes only when the channel changes, so repeated updates of the same conversation
        // do not subscribe again.
        if (newChannel != null && !newChannel.equals(channel)) {
            channel = newChannel;
            pusherClient.subscribeToConversationEvents(channel, true);
        }
        // The menu items depend on the conversation (group, owner, other member), so the menu is
        // prepared again.
        invalidateOptionsMenu();
        if (first && !Empty.isEmpty(pendingText)) {
            String text = pendingText;
            pendingText = null;
            postText(text);
        }
    }

    //region messages

    private void loadMessages(int page) {
        jobManager.addJobInBackground(new GetMessagesJob(conversationId, page, PAGE_SIZE, false, requestId));
    }

    private void loadOlderMessages() {
        // With no more pages or no conversation id, the spinner is stopped and nothing loads.
        if (!hasMorePages || Empty.isEmpty(conversationId)) {
            srlChat.setRefreshing(false);
            return;
        }
        loadMessages(page + 1);
    }

    /**
     * Adds the messages of this conversation that are not shown yet, oldest first, and shows the
     * list again; returns whether anything was added.
     */
    private boolean mergeMessages(List<UserActivity> list) {
        if (Empty.isEmptyList(list)) {
            return false;
        }
        boolean added = false;
        for (UserActivity ua : list) {
            // Null rows, rows without an id and rows already shown are skipped, so a message that
            // arrives both from a job and from the realtime channel is shown once.
            if (ua == null || Empty.isEmpty(ua.getId()) || indexOfMessage(ua.getId()) >= 0) {
                continue;
            }
            // A row aimed at another conversation is dropped; a row with no target id is kept.
            if (!Empty.isEmpty(ua.targetId) && conversationId != null && !conversationId.equals(ua.targetId)) {
                continue;
            }
            messages.add(ua);
            added = true;
        }
        if (added) {
            // Rows are sorted by creation date only after something was added, and the whole list
            // is handed to the adapter again.
            Collections.sort(messages, (a, b) -> dateOf(a).compareTo(dateOf(b)));
            if (adapter != null) {
                adapter.updateMessages(messages);
            }
        }
        return added;
    }

    private static Date dateOf(UserActivity ua) {
        // A message with no date sorts after all dated ones, as if created at the latest possible
        // time.
        return ua.getCreated() != null ? ua.getCreated() : new Date(Long.MAX_VALUE);
    }

    private int indexOfMessage(String id) {
        for (int i = 0; i < messages.size(); i++) {
            if (id.equals(messages.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    private void scrollToLast() {
        if (adapter != null && adapter.getItemCount() > 0) {
            // Scrolls to the last index: with 5 items, to position 4.
            rvChat.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * Sends the typed text; an empty or blank text is not sent.
     */
    private void sendMessage() {
        // The text is trimmed, so "  hi " is sent as "hi" and "   " is not sent at all.
        String text = etMessage.getText().toString().trim();
        if (Empty.isEmpty(text)) {
            return;
        }
        // The field is cleared even when the text has to wait, which also ends typing through the
        // text watcher.
        etMessage.setText("");
        if (conversation == null) {
            // sent as soon as the conversation is there
            pendingText = text;
            return;
        }
        postText(text);
    }

    private void postText(String text) {
        setProgressVisible(true);
        jobManager.addJobInBackground(new CreateTextMessageJob(conversationId, conversation.getConversationType(), text, requestId));
    }

    void onImageFromCamera() {
        // Camera images are only sent into an existing conversation.
        if (conversation == null) {
            return;
        }
        BaseImageUploadDialogFragment.newMediaUploadParams(getSupportFragmentManager(), requestId)
                .type(PhotoUploadTypeEnum.NO_ACTION_NO_TITLES)
                .configuration(configuration)
                .listener(new BaseImageUploadDialogFragment.OnImageFragmentListenerAdapter() {
                    @Override
                    public void onSubmit(ArrayList<Image> images, String description) {
                        // Only the first chosen image is used.
                        pendingImage = images.get(0);
                        uploadImage(pendingImage);
                    }
                })
                .show();
    }

    private void uploadImage(Image image) {
        setProgressVisible(true);
        ImageUploadService.startImageUpload(this, UploadService.createBuilder(requestId)
                .title(getString(R.string.app_name))
                .image(image)
                .type(PhotoUploadTypeEnum.NO_ACTION)
                .build(this));
    }

    private void onTyping(boolean hasText) {
        // With no channel, nothing is sent and no timer is set.
        if (channel == null) {
            return;
        }
        // Every edit restarts the timeout. Began is sent once, and finished is sent 3000 ms after
        // the last edit with text, or at once when the field is emptied.
        handler.removeCallbacks(typingFinished);
        if (hasText) {
            if (!typing) {
                typing = true;
                pusherClient.sendTypingBegan(channel, new BaseIdModel(currentUserId));
            }
            handler.postDelayed(typingFinished, TYPING_TIMEOUT);
        } else {
            typingFinished.run();
        }
    }

    private final Runnable typingFinished = () -> {
        // Finished is sent only after a began, so further runs send nothing.
        if (typing && channel != null) {
            typing = false;
            pusherClient.sendTypingFinished(channel, new BaseIdModel(currentUserId));
        }
    };

    private final Runnable hideTyping = () -> {
        if (tvUserIsTyping != null) {
            tvUserIsTyping.setVisibility(View.GONE);
        }
    };

    //endregion

    //region ChatAdapterListener

    @Override
    public void onMessageRead(UserActivity a) {
        // The user's own messages are never marked read.
        if (a != null && !currentUserId.equals(a.getOwnerId())) {
            pusherClient.markAsRead(a);
        }
    }

    @Override
    public void requestProfile(String ownerId) {
        if (Empty.isEmpty(ownerId)) {
            return;
        }
        jobManager.addJobInBackground(GetProfileJob.createParams(requestId).setDirectLoad().setKind(ownerId).createJob());
    }

    @Override
    public void onMessageLongClick(ConversationMessage item, View button) {
        // Messages without an id and the user's own messages cannot be reported.
        if (item == null || Empty.isEmpty(item.getId()) || currentUserId.equals(item.getOwnerId())) {
            return;
        }
        ReportJob.showReportDialog(this, item.getId(), 0, jobManager, requestId);
    }

    //endregion

    //region menu

    private Profile otherMember() {
        if (conversation == null || Empty.isEmptyList(conversation.getMemberProfiles())) {
            return null;
        }
        return ConversationUtils.findOtherProfile(conversation.getMemberProfiles(), currentUserId);
    }

    private boolean isOwner() {
        // The conversation's owner is compared with the current user's profile id.
        return conversation != null && currentUserId.equals(conversation.getOwner());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_chat, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Participants are listed only for groups, and only the owner may add them. Block and
        // unblock are offered only in a private chat with a known other member, one or the other
        // depending on the user's blocked list.
        boolean group = conversation != null && conversation.isGroup();
        Profile other = group ? null : otherMember();
        boolean blocked = other != null && settings.getUserProfile2().isUserBlocked(other.getId());
        menu.findItem(R.id.menu_chat_participants).setVisible(group);
        menu.findItem(R.id.menu_chat_add_participants).setVisible(group && isOwner());
        menu.findItem(R.id.menu_chat_leave).setVisible(conversation != null);
        menu.findItem(R.id.menu_chat_block).setVisible(other != null && !blocked);
        menu.findItem(R.id.menu_chat_unblock).setVisible(other != null && blocked);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_chat_participants) {
            // the owner edits (removes) members, the others only see them
            showParticipants(isOwner() ? 3 : 0);
        } else if (id == R.id.menu_chat_add_participants) {
            showParticipants(2);
        } else if (id == R.id.menu_chat_leave) {
            ChatUtils.showConfirmDialog(this, new LeaveConversationJob(conversation, false, requestId), jobManager, R.string.leave_conversation);
        } else if (id == R.id.menu_chat_block) {
            jobManager.addJobInBackground(new BlockUserJob(otherMember().getId(), requestId));
        } else if (id == R.id.menu_chat_unblock) {
            jobManager.addJobInBackground(new UnblockUserJob(otherMember().getId(), requestId));
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void showParticipants(int mode) {
        ChatChooserDialogFragment.show(getSupportFragmentManager(), conversation.getOwner(), conversation, false, mode, this);
    }

    /** Also reached by a participants dialog that was recreated, which takes this activity as its listener. */
    @Override
    public void onParticipantsChanged(ArrayList<Profile> added, ArrayList<Profile> removed) {
        // shown at once; the server's update event brings the conversation as stored
        for (Profile p : added) {
            conversation.addProfile(p);
        }
        adapter.addProfiles(added);
        List<Profile> members = conversation.getMemberProfiles();
        for (Profile p : removed) {
            // The loop runs backwards, so removing an index does not skip the next member; every
            // entry with the removed id goes.
            for (int k = members.size() - 1; k >= 0; k--) {
                if (p.getId().equals(members.get(k).getId())) {
                    members.remove(k);
                }
            }
        }
    }

    //endregion

    //region realtime

    private boolean isThisConversation(UserActivity message) {
        // Only messages whose target id equals this conversation's id count.
        return message != null && conversationId != null && conversationId.equals(message.targetId);
    }

    private final PusherClient.OnMessageListener messageListener = new PusherClient.OnMessageListener() {
        @Override
        public void onMessage(String channelName, UserActivity message) {
            if (isThisConversation(message)) {
                runOnUiThread(() -> {
                    // A message that is already shown, such as the user's own one added from the
                    // job result, returns false, so the indicator and scroll position stay as they
                    // are.
                    if (mergeMessages(Collections.singletonList(message))) {
                        tvUserIsTyping.setVisibility(View.GONE);
                        scrollToLast();
                    }
                });
            }
        }

        @Override
        public void onMessageId(String channelName, String messageId) {
            if (channelName != null && channelName.equals(channel)) {
                // Only an id arrives, so the first page is loaded again and merged.
                runOnUiThread(() -> loadMessages(1));
            }
        }
    };

    private final PusherClient.OnMessageReceivedListener receivedListener = (channelName, message) -> {
        if (isThisConversation(message)) {
            runOnUiThread(() -> {
                if (adapter != null) {
                    refreshRow(adapter.markReceived(message.getId()));
                }
            });
        }
    };

    private final PusherClient.OnMessageReadListener readListener = (channelName, message) -> {
        if (isThisConversation(message)) {
            runOnUiThread(() -> {
                if (adapter != null) {
                    refreshRow(adapter.markRead(message.getId()));
                }
            });
        }
    };

    /**
     * index is the changed row. A negative value means the message is not shown, and nothing is
     * refreshed.
     */
    private void refreshRow(int index) {
        if (index >= 0) {
            adapter.notifyItemChanged(index);
            // the status line is shown under the last message only
            adapter.notifyItemChanged(adapter.getItemCount() - 1);
        }
    }

    private final PusherClient.OnTypingStartedListener typingStartedListener = channelName -> {
        if (channelName != null && channelName.equals(channel)) {
            runOnUiThread(() -> {
                // Each started signal restarts the 6000 ms hide timer, so the indicator stays
                // while signals keep coming.
                tvUserIsTyping.setVisibility(View.VISIBLE);
                handler.removeCallbacks(hideTyping);
                handler.postDelayed(hideTyping, TYPING_TIMEOUT * 2);
            });
        }
    };

    private final PusherClient.OnTypingStoppedListener typingStoppedListener = channelName -> {
        if (channelName != null && channelName.equals(channel)) {
            runOnUiThread(hideTyping);
        }
    };

    private final PusherClient.OnConversationUpdateListener conversationListener = new PusherClient.OnConversationUpdateListener() {
        @Override
        public void onConversationKicked(String id) {
            if (id != null && id.equals(conversationId)) {
                runOnUiThread(() -> {
                    Toast.makeText(ChatActivity.this, R.string.you_were_removed_from_conversation, Toast.LENGTH_LONG).show();
                    finish();
                });
            }
        }

        @Override
        public void onConversationDeleted(String id) {
            if (id != null && id.equals(conversationId)) {
                runOnUiThread(ChatActivity.this::finish);
            }
        }

        @Override
        public void onConversationUpdated(String id) {
            if (id != null && id.equals(conversationId)) {
                // The update is only a notice, so the conversation is fetched again and applied
                // through setConversation.
                jobManager.addJobInBackground(new GetConversationJob(conversationId, false, false, requestId));
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Listeners are registered from onStart to onStop, so a stopped screen gets no realtime
        // updates.
        pusherClient.addMessageListener(messageListener);
        pusherClient.addMessageReceivedListener(receivedListener);
        pusherClient.addMessageReadListener(readListener);
        pusherClient.addConversationListener(conversationListener);
        // The typing listeners are a single slot that is set and later cleared, not a list that
        // listeners are added to.
        pusherClient.setTypingStartedListener(typingStartedListener);
        pusherClient.setTypingStoppedListener(typingStoppedListener);
        if (channel != null) {
            pusherClient.subscribeToConversationEvents(channel, true);
        }
    }

    @Override
    protected void onStop() {
        // An open typing state is closed before the handler is cleared, so the other side does not
        // keep showing the indicator.
        typingFinished.run();
        handler.removeCallbacksAndMessages(null);
        pusherClient.removeMessageListener(messageListener);
        pusherClient.removeMessageReceivedListener(receivedListener);
        pusherClient.removeMessageReadListener(readListener);
        pusherClient.removeConversationListener(conversationListener);
        pusherClient.clearTypingStartedListener();
        pusherClient.clearTypingStoppedListener();
        super.onStop();
    }

    //endregion

    //region events

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetConversationEvent(OnGetConversationEvent event) {
        // Progress is hidden even for events this screen ignores.
        if (event.shouldIgnore(this, requestId)) {
            setProgressVisible(false);
            return;
        }
        setProgressVisible(false);
        if (event.data != null) {
            setConversation(event.data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateConversationEvent(OnCreateConversationEvent event) {
        if (event.shouldIgnore(this, requestId)) {
            setProgressVisible(false);
            return;
        }
        if (event.data == null) {
            setProgressVisible(false);
            return;
        }
        setConversation(event.data);
        // The first page is requested after setConversation, so it uses the id of the created
        // conversation.
        loadMessages(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRecentMessageForEachConversationEvent(OnGetRecentMessageForEachConversationEvent event) {
        if (event.shouldIgnore(this, requestId)) {
            setProgressVisible(false);
            return;
        }
        if (Empty.isEmptyList(event.data)) {
            // No conversation with the forced title exists yet. createConversation uses that same
            // forced title.
            createConversation(null);
        } else {
            setConversation(event.data.get(0));
            // The found conversation comes from a summary list, so the full conversation is
            // fetched and its messages are loaded.
            jobManager.addJobInBackground(new GetConversationJob(conversationId, true, false, requestId));
            loadMessages(1);
        }
    }

    @Subscribe
    public void onGetMessagesEvent(OnGetMessagesEvent event) {
        if (event.shouldIgnore(this, requestId)) {
            runOnUiThread(this::onMessagesFailed);
            return;
        }
        runOnUiThread(() -> onMessagesLoaded(event.data, event.page));
    }

    private void onMessagesFailed() {
        setProgressVisible(false);
        srlChat.setRefreshing(false);
    }

    private void onMessagesLoaded(List<UserActivity> list, Integer loadedPage) {
        setProgressVisible(false);
        srlChat.setRefreshing(false);
        // The page number only grows. For example, page 2 with 20 rows keeps hasMorePages true,
        // and page 3 with 7 rows sets it false.
        if (loadedPage != null) {
            // a media message comes without a page
            if (loadedPage > page) {
                page = loadedPage;
            }
            // Reloading page 1 after older pages were loaded does not reset hasMorePages.
            if (loadedPage > 1 || page == 1) {
                hasMorePages = list != null && list.size() >= PAGE_SIZE;
            }
        }
        boolean added = mergeMessages(list);
        // The view scrolls only for the first page or for results without a page; older pages are
        // added above without a jump.
        if (added && (loadedPage == null || loadedPage == 1)) {
            scrollToLast();
        }
    }

    @Subscribe
    public void onCreateMessageEvent(OnCreateMessageEvent event) {
        if (event.shouldIgnore(this, requestId)) {
            runOnUiThread(() -> setProgressVisible(false));
            return;
        }
        runOnUiThread(() -> {
            setProgressVisible(false);
            if (event.data != null && mergeMessages(Collections.singletonList(event.data))) {
                scrollToLast();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadImageEventResult(UploadToCloudinaryEvent event) {
        if (event.shouldIgnore(this, requestId)) {
            setProgressVisible(false);
            return;
        }
        Image image = pendingImage;
        pendingImage = null;
        // An upload finished before any conversation exists.
        if (conversation == null) {
            // the image of a new group
            createConversation(event);
            return;
        }
        // The file path and description come from the held image, and are null if none was held.
        jobManager.addJobInBackground(new PostMediaMessageJob(conversationId, conversation.getConversationType(), event,
                image != null ? image.filePath : null, image != null ? image.description : null, requestId));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProfileEvent(OnGetProfileEvent event) {
        // Profiles are only added once the adapter exists; earlier answers are dropped.
        if (event.shouldIgnore(this, requestId) || event.data == null || adapter == null) {
            return;
        }
        adapter.addProfile(event.data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiByIdEvent(OnGetPoiByIdEvent event) {
        if (event.shouldIgnore(this, requestId) || event.data == null) {
            return;
        }
        setTitle(event.data.getTitle());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeaveConversationEvent(OnLeaveConversationEvent event) {
        if (event.shouldIgnore(this, requestId)) {
            return;
        }
        if (conversation != null) {
            // The realtime subscription ends before the screen closes.
            pusherClient.unsubscribeConversation(conversation);
        }
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveConversationEvent(OnRemoveConversationEvent event) {
        // No requestId check is done here: a removal from any screen closes this chat if the id
        // matches.
        if (event.data != null && event.data.equals(conversationId)) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockUserEvent(OnBlockUserEvent event) {
        if (!event.shouldIgnore(this, requestId)) {
            invalidateOptionsMenu();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnblockUserEvent(OnUnblockUserEvent event) {
        if (!event.shouldIgnore(this, requestId)) {
            invalidateOptionsMenu();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportPostEvent(OnReportPostEvent event) {
        if (!event.shouldIgnore(this, requestId)) {
            Toast.makeText(this, R.string.report_send, Toast.LENGTH_SHORT).show();
        }
    }

    //endregion
}
