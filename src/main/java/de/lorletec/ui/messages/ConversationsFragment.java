/*
 * Shows the user's conversation list with paged loading, pull to refresh and per-row options, and
 * keeps it current from real-time Pusher callbacks. User actions queue jobs on jobManager tagged
 * with requestId. Their results come back as bus events, handled on the main thread, which update
 * the adapter or the RecyclerWrapper. onStart reloads page 1 and registers three Pusher listeners,
 * and onStop removes them, so real-time updates arrive only while the fragment is started. The
 * Pusher callbacks first check isFragmentGone() and post adapter changes through runOnUiThread.
 */
package de.lorletec.ui.messages;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.api.model.TitleValue;
import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.ItemTouchHelper;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.activity.GetActivityByIdJob;
import de.lorletec.core.jobs.activity.event.OnGetActivityByIdEvent;
import de.lorletec.core.jobs.conversation.GetConversationJob;
import de.lorletec.core.jobs.conversation.GetConversationsJob;
import de.lorletec.core.jobs.conversation.LeaveConversationJob;
import de.lorletec.core.jobs.conversation.MuteConversationJob;
import de.lorletec.core.jobs.conversation.event.OnGetConversationEvent;
import de.lorletec.core.jobs.conversation.event.OnGetConversationsEvent;
import de.lorletec.core.jobs.conversation.event.OnLeaveConversationEvent;
import de.lorletec.core.jobs.profile.BlockUserJob;
import de.lorletec.core.jobs.profile.UnblockUserJob;
import de.lorletec.core.model.TitleValueImpl;
import de.lorletec.core.model.UserStatus;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.conversation.ConversationInfo;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.pusher.PusherClient;
import de.lorletec.core.store.Prefs;
import de.lorletec.interfaces.SimpleValueCallback;
import de.lorletec.ui.base.BaseProgressMenuFragment;
import de.lorletec.ui.base.SingleFragmentActivityNew;
import de.lorletec.ui.dialog.SimpleChooseDialogFragment;
import de.lorletec.ui.messages.adapters.ConversationAdapter;
import de.lorletec.ui.profile.BaseProfileActivityNew;
import de.lorletec.utils.ConversationUtils;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationsFragment extends BaseProgressMenuFragment {

    @Inject
    Settings settings;

    @Inject
    Prefs prefs;

    @Inject
    PusherClient pusherClient;

    @BindView(R.id.fragment_messages_rv_messages)
    RecyclerView rvMessages;

    @BindView(R.id.fragment_messages_srl_messages)
    SwipeRefreshLayout srlMessages;

    private ConversationAdapter conversationAdapter;
    private RecyclerWrapper<Conversation, ConversationAdapter.ConversationViewHolder> recyclerWrapper;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Set when an options dialog opens and cleared when it is answered or cancelled; while it is
     * set, further option requests are ignored.
     */
    private boolean optionsDialogShowing;

    /**
     * Read once in onCreate and used to tell the user's own profile apart from the other
     * conversation members.
     */
    private String currentUserId;
    /**
     * One random id per fragment instance. Every job queued here carries it, and getBusTag()
     * returns it.
     */
    protected String requestId = UUID.randomUUID().toString();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_messages;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu runs and the new-chat item appears in the toolbar.
        setHasOptionsMenu(true);
        currentUserId = prefs.getProfileId();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_messages, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_messages_new_chat) {
            BaseLorleTecApp.getProductFlavor();
            BaseLorleTecApp.ProductFlavor quizme = BaseLorleTecApp.ProductFlavor.quizme;
            // The popup is anchored to the new-chat item's own toolbar view; the cast needs the
            // host activity to be a SingleFragmentActivityNew.
            View viewToShowPopup = ((SingleFragmentActivityNew) getActivity()).getToolbar().findViewById(R.id.menu_messages_new_chat);
            PopupMenu popupMenu = new PopupMenu(getContext(), viewToShowPopup);

            Menu menu = popupMenu.getMenu();

            // The string resource ids serve as both item ids and titles, which is why
            // onChatTypeSelected switches on R.string values.
            menu.add(Menu.NONE, R.string.group_chat, Menu.NONE, R.string.group_chat);
            menu.add(Menu.NONE, R.string.live_session, Menu.NONE, R.string.live_session);

            popupMenu.setOnMenuItemClickListener(this::onChatTypeSelected);

            popupMenu.show();
        }

        // The base handler still runs for every item, including the new-chat one.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true for the two known items so the popup treats the click as handled; the flag
     * passed to showNewChat is true only for a live session.
     */
    private boolean onChatTypeSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.string.group_chat: {
                ChatChooserDialogFragment.showNewChat(getChildFragmentManager(), currentUserId, false);
                return true;
            }
            case R.string.live_session: {
                ChatChooserDialogFragment.showNewChat(getChildFragmentManager(), currentUserId, true);
                return true;
            }
        }

        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActivity().setTitle(R.string.messenger);

        // The adapter reports the row position whose options were requested;
        // showConversationOptions checks it against the adapter's bounds.
        conversationAdapter = new ConversationAdapter(getActivity(), currentUserId, new SimpleValueCallback<Integer>() {
            @Override
            public void onValueReceived(Integer value) {
                showConversationOptions(value);
            }
        });
        recyclerWrapper = new RecyclerWrapper<>(rvMessages, conversationAdapter);
        recyclerWrapper.setOnItemClickListener(this::openConversation);
        recyclerWrapper.disableItemAnimator();
        // The wrapper reports a page to load while scrolling. That page is requested from the
        // server only when updatePage accepts it; otherwise endless loading is switched back on.
        recyclerWrapper.addScrollListenerWithThreshold(5, new RecyclerWrapper.OnScroll() {
            @Override
            public void onPageScrolled(int pageToLoad) {
                if (!recyclerWrapper.updatePage(pageToLoad)) {
                    recyclerWrapper.setEndlessEnabled(true);
                } else {
                    loadConversations(pageToLoad);
                }
            }
        });
        // Pull to refresh reloads from page 1, and onGetConversationsEvent stops the spinner on
        // both success and failure.
        srlMessages.setOnRefreshListener(this::onRefreshRequested);
        // The swipe helper reveals row options; clearSwipedItem() is called when the options dialog
        // closes to reset the swiped row.
        itemTouchHelper = new ItemTouchHelper(0.4F, new ItemTouchHelper.SimpleCallback(0, 4));
        itemTouchHelper.attachToRecyclerView(rvMessages);
    }

    private void openConversation(Conversation conversation, int position, View view, RecyclerView.ViewHolder viewHolder) {
        // Video-call conversations open the video screen; all others open the text chat.
        if (conversation.is_video_call) {
            VideoChat.startWithConversation(getActivity(), conversation);
        } else {
            ChatActivity.startWithConversation(getActivity(), conversation);
        }
    }

    private void showConversationOptions(int position) {
        if (!optionsDialogShowing) {
            // Positions outside 0 to getDataCount() - 1 are ignored, for example a position
            // reported after rows changed.
            if (position >= 0 && position < conversationAdapter.getDataCount()) {
                optionsDialogShowing = true;
                Conversation conversation = conversationAdapter.getItemAt(position);
                if (conversation == null) {
                    return;
                }

                List<TitleValue> titleValueList = new ArrayList<>();

                // Mute or unmute is offered only when conversation info exists, which lets
                // toggleMute read conversationInfo without a null check.
                if (conversation.getConversationInfo() != null) {
                    if (conversation.getConversationInfo().muted) {
                        titleValueList.add(new TitleValueImpl(R.string.unmute, getResources()));
                    } else {
                        titleValueList.add(new TitleValueImpl(R.string.mute, getResources()));
                    }
                }
                titleValueList.add(new TitleValueImpl(R.string.leave_conversation, getResources()));

                // Profile actions need another member. When findOtherProfile returns null, visit,
                // block and unblock are left out, and the block entry reads unblock when the user
                // is already blocked.
                BaseModel otherProfile = ConversationUtils.findOtherProfile(conversation.getSafeReferences().getSafeMembers(), currentUserId);
                if (otherProfile != null) {
                    titleValueList.add(new TitleValueImpl(R.string.visit_profile, getResources()));
                    if (settings.getUserProfile2().isUserBlocked(otherProfile.getId())) {
                        titleValueList.add(new TitleValueImpl(R.string.unblock_user, getResources()));
                    } else {
                        titleValueList.add(new TitleValueImpl(R.string.block_user, getResources()));
                    }
                }

                // Each entry's value is its string resource id, so the switch below maps the
                // chosen label back to its action.
                SimpleChooseDialogFragment.showTitleValueChooser(getChildFragmentManager(), 0, titleValueList, true, new SimpleChooseDialogFragment.DialogListener() {
                    @Override
                    public void onTitleValueSelected(TitleValue titleValue) {
                        switch (titleValue.getValue()) {
                            case R.string.leave_conversation:
                                leaveConversation(conversation);
                                break;
                            case R.string.mute:
                            case R.string.unmute:
                                toggleMute(conversation);
                                break;
                            case R.string.visit_profile:
                                visitProfile(conversation);
                                break;
                            case R.string.block_user:
                                blockUser(conversation);
                                break;
                            case R.string.unblock_user:
                                unblockUser(conversation);
                                break;
                        }
                        // Both the answer and the cancel path reset the swiped row and clear the
                        // flag, so a later request can open a new dialog.
                        itemTouchHelper.clearSwipedItem();
                        optionsDialogShowing = false;
                    }

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        itemTouchHelper.clearSwipedItem();
                        optionsDialogShowing = false;
                    }
                });
            }
        }
    }

    private void visitProfile(Conversation conversation) {
        // The other member is looked up again from the conversation rather than reusing the one
        // found while the dialog was built.
        Profile otherProfile = ConversationUtils.findOtherProfile(conversation.getSafeReferences().getSafeMembers(), currentUserId);
        BaseProfileActivityNew.startProfileActivity(getContext(), otherProfile, currentUserId);
    }

    private void blockUser(Conversation conversation) {
        BaseModel otherProfile = ConversationUtils.findOtherProfile(conversation.getSafeReferences().getSafeMembers(), currentUserId);
        if (otherProfile != null) {
            // Block and unblock only queue jobs; no handler in this class reacts to their results,
            // so the list is not changed here.
            jobManager.addJobInBackground(new BlockUserJob(otherProfile.getId(), requestId));
        }
    }

    private void unblockUser(Conversation conversation) {
        BaseModel otherProfile = ConversationUtils.findOtherProfile(conversation.getSafeReferences().getSafeMembers(), currentUserId);
        if (otherProfile != null) {
            jobManager.addJobInBackground(new UnblockUserJob(otherProfile.getId(), requestId));
        }
    }

    private void leaveConversation(Conversation conversation) {
        // The leave job's flag is true only when the sole member is the current user: members [me]
        // give true, while [me, other] or an empty list give false.
        ArrayList<Profile> members = conversation.getMemberProfiles();
        if (!Empty.isCollectionEmpty(members)
                && members.size() == 1
                && members.get(0).getId().equals(currentUserId)) {
            jobManager.addJobInBackground(new LeaveConversationJob(conversation, true, requestId));
        } else {
            jobManager.addJobInBackground(new LeaveConversationJob(conversation, false, requestId));
        }
    }

    private void toggleMute(Conversation conversation) {
        ConversationInfo conversationInfo = conversation.getConversationInfo();
        // Sends the inverse of the current state, so a muted conversation queues an unmute. The
        // row changes only later, in onMuteConversationEvent.
        jobManager.addJobInBackground(new MuteConversationJob(conversation.getId(), conversationInfo.getId(), !conversationInfo.muted, requestId));
    }

    private void onRefreshRequested() {
        loadConversations(1);
    }


    private void loadConversations(int page) {
        // The progress indicator stays visible until onGetConversationsEvent arrives.
        setProgressVisible(true);
        // The page size 16 must stay equal to the size passed to setItemsWithPageSize in
        // onGetConversationsEvent.
        jobManager.addJobInBackground(new GetConversationsJob(page, 16, requestId));
    }

    @Override
    public String getBusTag() {
        return requestId;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetConversationsEvent(OnGetConversationsEvent evt) {
        // On failure the progress indicator and refresh spinner are hidden.
        if (evt.showError(getContext())) {
            setProgressVisible(false);
            srlMessages.setRefreshing(false);
            return;
        }

        // The raw ArrayList cast lets evt.data be passed as the wrapper's Conversation list,
        // together with the page it was requested for.
        recyclerWrapper.setItemsWithPageSize((ArrayList) evt.data, evt.page, 16);

        setProgressVisible(false);
        srlMessages.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetConversationEvent(OnGetConversationEvent evt) {
        if (evt.showError(getContext())) {
            return;
        }

        // Reached after onConversationUpdated queues a single-conversation load; the fresh copy
        // replaces the matching row.
        conversationAdapter.replaceConversation(evt.data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeaveConversationEvent(OnLeaveConversationEvent evt) {
        if (evt.showError(getContext())) {
            return;
        }

        // A successful leave removes the row for the conversation carried by the event.
        conversationAdapter.removeConversation(evt.data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMuteConversationEvent(MuteConversationJob.OnMuteConversationEvent evt) {
        if (evt.showError(getContext())) {
            return;
        }

        // Applies the mute state returned by the job to the row with that conversation id.
        conversationAdapter.setConversationMuted(evt.conversationId, evt.data);
    }

    private void loadConversation(String conversationId) {
        jobManager.addJobInBackground(new GetConversationJob(conversationId, false, false, requestId));
    }

    private void loadActivity(String activityId) {
        // Fetches a single activity; the activity id goes in through setKind, and the sort field
        // string is sent as given.
        jobManager.addJobInBackground(GetActivityByIdJob.newParams(requestId)
                .setSortField("settings.is_system_message,updated,owner,body_str,target,media.photo.cloudinary_id")
                .setKind(activityId)
                .createJob());
    }


    /**
     * The handler runs on the main thread, so the adapter data is changed on the UI thread; adapter
     * notifications are posted to the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetActivityByIdEvent(OnGetActivityByIdEvent evt) {
        // Events that shouldIgnore rejects for this fragment are dropped before the adapter is
        // touched.
        if (evt.shouldIgnore(this)) {
            return;
        }

        // moveConversationToTop returns the row's old index, or a negative value when no loaded
        // row matches; in that case page 1 is reloaded instead of moving a row.
        int index = conversationAdapter.moveConversationToTop(evt.data);
        if (index >= 0) {
            getActivity().runOnUiThread(() -> refreshItem(index));
        } else {
            getActivity().runOnUiThread(this::reloadConversations);
        }

        // The receipt is acknowledged in both branches, after the list has been handled.
        pusherClient.acknowledgeReceived(evt.data);
    }

    private void reloadConversations() {
        loadConversations(1);
    }

    private void refreshItem(int position) {
        // The move to the top is reported as a removal at the old index plus an insertion at 0.
        conversationAdapter.notifyItemRemoved(position);
        conversationAdapter.notifyItemInserted(0);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Each start reloads page 1, so the list is refreshed when the fragment becomes visible
        // again.
        loadConversations(1);
        pusherClient.addConversationListener(conversationListener);
        pusherClient.addMessageListener(messageListener);
        pusherClient.addStatusListener(statusListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removing the same listener objects that onStart registered keeps callbacks from reaching
        // a stopped fragment.
        pusherClient.removeConversationListener(conversationListener);
        pusherClient.removeMessageListener(messageListener);
        pusherClient.removeStatusListener(statusListener);
    }

    private boolean isFragmentGone() {
        // The Pusher callbacks check this before calling getActivity(), which returns null once
        // the fragment is no longer attached.
        return isDetached() || (getActivity() == null || getActivity().isFinishing());
    }


    private PusherClient.OnMessageListener messageListener = new PusherClient.OnMessageListener() {
        @Override
        public void onMessage(String conversationId, UserActivity message) {
            if (isFragmentGone()) {
                return;
            }

            // A null message, a null adapter, or a message for a conversation not in the list all
            // fall through to a full page-1 reload.
            if (message != null && conversationAdapter != null) {
                final int index = conversationAdapter.moveConversationToTop(message);
                if (index >= 0) {
                    getActivity().runOnUiThread(() -> refreshMovedItem(index));
                    return;
                }
            }

            getActivity().runOnUiThread(this::reloadFirstPage);
        }

        @Override
        public void onMessageId(String conversationId, String messageId) {
            // Only the message id is known here, so the activity is fetched and then handled in
            // onGetActivityByIdEvent.
            if (isFragmentGone() || conversationAdapter == null) {
                return;
            }

            loadActivity(messageId);
        }

        private void reloadFirstPage() {
            loadConversations(1);
        }

        private void refreshMovedItem(int position) {
            conversationAdapter.notifyItemRemoved(position);
            conversationAdapter.notifyItemInserted(0);
        }

    };

    private PusherClient.OnConversationUpdateListener conversationListener = new PusherClient.OnConversationUpdateListener() {
        @Override
        public void onConversationKicked(String conversationId) {
            if (isFragmentGone()) {
                return;
            }

            // Removals are skipped when the list is empty, since there is no row to remove.
            if (conversationAdapter != null && !conversationAdapter.isEmpty()) {
                getActivity().runOnUiThread(() -> removeKicked(conversationId));
            }
        }

        @Override
        public void onConversationDeleted(String conversationId) {
            if (isFragmentGone()) {
                return;
            }

            if (conversationAdapter != null && !conversationAdapter.isEmpty()) {
                getActivity().runOnUiThread(() -> removeDeleted(conversationId));
            }
        }

        @Override
        public void onConversationUpdated(String conversationId) {
            if (isFragmentGone()) {
                return;
            }

            // An update reloads only that conversation; onGetConversationEvent then swaps it into
            // the list.
            loadConversation(conversationId);
        }

        private void removeKicked(String conversationId) {
            conversationAdapter.removeConversation(conversationId);
        }

        private void removeDeleted(String conversationId) {
            conversationAdapter.removeConversation(conversationId);
        }
    };

    private PusherClient.OnStatusUpdatedListener statusListener = new PusherClient.OnStatusUpdatedListener() {
        @Override
        public void onStatusUpdated(String uid, UserStatus status) {
            if (isFragmentGone()) {
                return;
            }

            // Status changes only affect rows already loaded, so an empty adapter is skipped.
            if (conversationAdapter != null && !conversationAdapter.isEmpty()) {
                getActivity().runOnUiThread(() -> updateStatus(uid, status));
            }
        }

        private void updateStatus(String uid, UserStatus status) {
            // The adapter applies the new status to the member with this uid in the loaded rows.
            conversationAdapter.setMemberStatus(uid, status);
        }
    };

}
