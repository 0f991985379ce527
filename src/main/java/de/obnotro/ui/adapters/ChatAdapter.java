/*
 * Lists chat messages newest first and shows a progress indicator on those whose senderId is the
 * literal "PENDING". addItem prepends new messages. A non-pending message whose recipientId
 * matches pending ones instead copies its senderId onto them, which hides their indicator on the
 * next bind.
 */
package de.obnotro.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.lorletec.common.utils.GlideImageLoader;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.obnotro.R;
import de.obnotro.model.ChatMessage;

import java.util.ArrayList;

/**
 * adapter for chat on video screen
 */
public class ChatAdapter extends RecyclerWrapper.RecyclerAdapter<ChatMessage, ChatAdapter.ViewHolder> {
    private final GlideImageLoader imageLoader;

    public ChatAdapter(GlideImageLoader imageLoader) {
        super(R.layout.c);
        this.imageLoader = imageLoader;
    }

    @Override
    public void addItem(ChatMessage message) {
        // The first message on a null list creates the list and refreshes everything.
        if (items == null) {
            items = new ArrayList<>();
            items.add(message);
            notifyDataSetChanged();
        } else {
            // Pending messages are always prepended without any matching.
            if ("PENDING".equals(message.senderId)) {
                items.add(0, message);
                notifyItemInserted(0);
                return;
            }
            boolean called = false;
            // Every pending message with the same recipientId is updated, not just the first. For
            // example, two pending messages for recipient r and an incoming one from sender s both
            // take sender s, and the incoming message itself is not added.
            for (int i = 0; i < items.size(); i++) {
                ChatMessage m = items.get(i);
                if ("PENDING".equals(m.senderId) && m.recipientId.equals(message.recipientId)) {
                    // we got the full sender id now
                    m.senderId = message.senderId;
                    notifyItemChanged(i);
                    called = true;
                }
            }
            // Only a message that matched nothing is inserted at index 0.
            if (!called) {
                items.add(0, message);
                notifyItemInserted(0);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, layoutId);
    }

    public class ViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<ChatMessage> {
        private ImageView avatarView = itemView.findViewById(R.id.b);
        private TextView contentView = itemView.findViewById(R.id.w);
        private TextView timeView = itemView.findViewById(R.id.n);
        private ProgressBar pendingIndicator = itemView.findViewById(R.id.o);

        public ViewHolder(ViewGroup v, int layoutResource) {
            super(v, layoutResource, false);
        }

        @Override
        public void bindData(ChatMessage item) {
            imageLoader.load(item.time, avatarView);
            contentView.setText(item.message);
            timeView.setText(item.recipientId);
            if ("PENDING".equals(item.senderId)) {
                pendingIndicator.setVisibility(View.VISIBLE);
            } else {
                pendingIndicator.setVisibility(View.GONE);
            }
        }
    }
}
