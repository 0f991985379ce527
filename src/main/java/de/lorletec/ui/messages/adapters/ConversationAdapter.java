package de.lorletec.ui.messages.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.makeramen.roundedimageview.RoundedImageView;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.ItemTouchView;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.model.UserStatus;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.store.Prefs;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.lorletec.interfaces.SimpleValueCallback;
import de.lorletec.utils.ConversationUtils;
import de.sportcenter.R;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.ocpsoft.prettytime.PrettyTime;

/**
 * Rows of the conversations list: image, title, last message with its time, unread count, muted
 * mark and, for a chat with one other member, that member's online status. A row swiped aside
 * shows its options button, which reports the row's position to the options callback.
 */
public class ConversationAdapter extends RecyclerWrapper.RecyclerAdapter<Conversation, ConversationAdapter.ConversationViewHolder> {

    @Inject
    PrettyTime prettyTime;
    @Inject
    Prefs prefs;
    @Inject
    GlideUtils glideUtils;
    @Inject
    Configuration configuration;

    private final String currentUserId;
    private final SimpleValueCallback<Integer> optionsCallback;
    private final RequestManager requestManager;
    private final String imageText;
    /**
     * Last known status per profile id, filled from realtime status updates.
     */
    private final HashMap<String, UserStatus> memberStatus = new HashMap<>();

    public ConversationAdapter(Activity activity, String currentUserId, SimpleValueCallback<Integer> optionsCallback) {
        super(R.layout.adapter_conversation);
        AndroidInjectionSupport.injectWithActivity(this, activity);
        this.currentUserId = currentUserId;
        this.optionsCallback = optionsCallback;
        this.requestManager = Glide.with(activity);
        this.imageText = activity.getString(R.string.photo);
    }

    public int getDataCount() {
        return getItemCount();
    }

    private int indexOf(String conversationId) {
        if (Empty.isEmpty(conversationId) || Empty.isEmptyList(items)) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            if (conversationId.equals(items.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Puts a reloaded conversation in place of the listed one, keeping the list's own read state
     * and taking the last message from the new one; an unknown conversation is added on top.
     */
    public void replaceConversation(Conversation conversation) {
        if (conversation == null) {
            return;
        }
        int index = indexOf(conversation.getId());
        UserActivity last = conversation.getLastMessageObj();
        if (last != null) {
            applyLastMessage(conversation, last);
        }
        if (index < 0) {
            insertItem(conversation, true, true);
            return;
        }
        Conversation old = items.get(index);
        conversation.unreadCount = old.unreadCount;
        conversation.lastReadAt = old.lastReadAt;
        conversation.muted = old.muted;
        if (last == null) {
            conversation.lastMessageDate = old.lastMessageDate;
            conversation.lastMessageText = old.lastMessageText;
            conversation.hasImage = old.hasImage;
        }
        items.set(index, conversation);
        notifyItemChanged(index);
    }

    public void removeConversation(String conversationId) {
        int index = indexOf(conversationId);
        if (index >= 0) {
            removeItemAt(index, true);
        }
    }

    public void setConversationMuted(String conversationId, Boolean muted) {
        int index = indexOf(conversationId);
        if (index < 0 || muted == null) {
            return;
        }
        Conversation c = items.get(index);
        c.muted = muted;
        if (c.getConversationInfo() != null) {
            c.getConversationInfo().muted = muted;
        }
        notifyItemChanged(index);
    }

    /**
     * Shows the message as the conversation's last one and moves the conversation to the top of
     * the list. Returns its previous position, or -1 when it is not listed; the caller notifies
     * the move.
     */
    public int moveConversationToTop(UserActivity message) {
        if (message == null) {
            return -1;
        }
        int index = indexOf(message.targetId);
        if (index < 0) {
            return -1;
        }
        Conversation c = items.remove(index);
        applyLastMessage(c, message);
        if (!Empty.isEmpty(message.getOwnerId()) && !message.getOwnerId().equals(currentUserId)) {
            c.unreadCount++;
        }
        items.add(0, c);
        return index;
    }

    private static void applyLastMessage(Conversation c, UserActivity message) {
        c.lastMessageDate = message.getLatestDate();
        c.lastMessageText = message.isSystemMessage() ? "" : message.getBody();
        c.hasImage = message.getMedia() != null && message.getMedia().getPhoto() != null;
    }

    public void setMemberStatus(String profileId, UserStatus status) {
        if (Empty.isEmpty(profileId)) {
            return;
        }
        memberStatus.put(profileId, status);
        if (Empty.isEmptyList(items)) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            Profile other = otherMember(items.get(i));
            if (other != null && profileId.equals(other.getId())) {
                notifyItemChanged(i);
            }
        }
    }

    private Profile otherMember(Conversation c) {
        List<Profile> members = c.getMemberProfiles();
        return Empty.isEmptyList(members) ? null : ConversationUtils.findOtherProfile(members, currentUserId);
    }

    public class ConversationViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<Conversation> implements ItemTouchView {

        private final View foreground;
        private final RoundedImageView ivImage;
        private final View vStatus;
        private final TextView tvTitle;
        private final TextView tvLastMessage;
        private final TextView tvDate;
        private final TextView tvUnread;
        private final ImageView ivMuted;

        @Keep
        public ConversationViewHolder(View itemView) {
            super(itemView, false);
            foreground = itemView.findViewById(R.id.adapter_conversation_foreground);
            ivImage = itemView.findViewById(R.id.adapter_conversation_riv_image);
            vStatus = itemView.findViewById(R.id.adapter_conversation_status);
            tvTitle = itemView.findViewById(R.id.adapter_conversation_tv_title);
            tvLastMessage = itemView.findViewById(R.id.adapter_conversation_tv_last_message);
            tvDate = itemView.findViewById(R.id.adapter_conversation_tv_date);
            tvUnread = itemView.findViewById(R.id.adapter_conversation_tv_unread);
            ivMuted = itemView.findViewById(R.id.adapter_conversation_iv_muted);

            foreground.setOnClickListener(createClickListener(this));
            itemView.findViewById(R.id.adapter_conversation_options).setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                if (position >= 0 && optionsCallback != null) {
                    optionsCallback.onValueReceived(position);
                }
            });
        }

        @Override
        public void bindData(Conversation c) {
            Profile other = otherMember(c);
            String title = c.getTitle();
            if (Empty.isEmpty(title) && !Empty.isEmptyList(c.getMemberProfiles())) {
                title = ConversationUtils.getOtherUsernames(c.getMemberProfiles(), currentUserId);
            }
            tvTitle.setText(title);

            String image = c.getThumb(glideUtils.avatarSize);
            if (Empty.isEmpty(image) && other != null) {
                image = other.getAvatar(glideUtils.avatarSize);
            }
            glideUtils.loadThumbnail(requestManager, image, ivImage);

            UserStatus status = (other != null && !c.isGroup()) ? memberStatus.get(other.getId()) : null;
            if (status != null) {
                vStatus.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), status.getStatusColor()));
                vStatus.setVisibility(View.VISIBLE);
            } else {
                vStatus.setVisibility(View.GONE);
            }

            tvLastMessage.setText(c.hasImage && Empty.isEmpty(c.lastMessageText) ? imageText : c.lastMessageText);
            tvDate.setText(c.lastMessageDate != null ? prettyTime.format(c.lastMessageDate) : null);
            if (c.unreadCount > 0) {
                tvUnread.setText(String.valueOf(c.unreadCount));
                tvUnread.setVisibility(View.VISIBLE);
                configuration.configure(itemView.getContext(), tvUnread);
            } else {
                tvUnread.setVisibility(View.GONE);
            }
            ivMuted.setVisibility(c.muted ? View.VISIBLE : View.GONE);
        }

        @Override
        public View getItemView() {
            return itemView;
        }

        /**
         * The row's content moves aside and uncovers the options button under it.
         */
        @Override
        public View getSwipeView() {
            return foreground;
        }
    }
}
