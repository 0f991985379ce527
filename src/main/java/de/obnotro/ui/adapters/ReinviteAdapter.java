/*
 * Shows reinvite prompts, one row per chat message, starting with the message passed to the
 * constructor. Each row shows the message text followed by a resource title and the session name,
 * and offers two buttons. Either button removes the row's message by senderId and then reports a
 * choice to selectCallback: 0 for re-enter, 1 for cancel.
 */
package de.obnotro.ui.adapters;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.GlideImageLoader;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.interfaces.SimpleValueCallback;
import de.obnotro.R;
import de.obnotro.model.ChatMessage;

import java.util.ArrayList;

/**
 * adapter to show the reinvite option(s)
 */
public class ReinviteAdapter extends RecyclerWrapper.RecyclerAdapter<ChatMessage, ReinviteAdapter.ViewHolder> {
    private final GlideImageLoader imageLoader;
    private final String sessionName;
    /**
     * Loaded once from R.string.a and appended to every row.
     */
    private String title;
    private final SimpleValueCallback<Integer> selectCallback;

    public ReinviteAdapter(Resources res, String sessionName, GlideImageLoader imageLoader, ChatMessage initialMessage,
                           SimpleValueCallback<Integer> selectCallback) {
        super(R.layout.d);
        this.imageLoader = imageLoader;
        this.selectCallback = selectCallback;
        this.title = res.getString(R.string.a);
        // A session name that Empty.isEmpty reports as empty falls back to the literal "Live
        // Session".
        if (Empty.isEmpty(sessionName)) {
            sessionName = "Live Session";
        }
        this.sessionName = sessionName;
        items = new ArrayList<>(1);
        items.add(initialMessage);
    }

    /**
     * Removes only the first message with this senderId and animates its removal. Nothing happens
     * when the list is empty or no sender matches.
     */
    public void removeMessage(String senderId) {
        if (isEmpty()) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            ChatMessage m = items.get(i);
            if (m.senderId.equals(senderId)) {
                items.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    public class ViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<ChatMessage> {
        private ImageView avatarView = itemView.findViewById(R.id.l);
        private TextView contentView = itemView.findViewById(R.id.u);

        @Keep
        public ViewHolder(View v) {
            super(v, false);
            final TextView reenterBtn = itemView.findViewById(R.id.i);
            final TextView cancelBtn = itemView.findViewById(R.id.a);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ChatMessage m = getOuterAdapter().getItemForHolder(ViewHolder.this);
                    if (m != null) {
                        // Removal comes before the callback, so the listener sees the list without
                        // this row; the callback runs even when the holder's item was not found.
                        removeMessage(m.senderId);
                    }
                    if (selectCallback != null) {
                        selectCallback.onValueReceived(1);
                    }
                }
            });
            reenterBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ChatMessage m = getOuterAdapter().getItemForHolder(ViewHolder.this);
                    if (m != null) {
                        removeMessage(m.senderId);
                    }
                    if (selectCallback != null) {
                        selectCallback.onValueReceived(0);
                    }
                }
            });
        }

        final ReinviteAdapter getOuterAdapter() {
            return ReinviteAdapter.this;
        }

        @Override
        public void bindData(ChatMessage item) {
            imageLoader.load(item.time, avatarView);
            // For message M, title T and an empty session name, the row reads "M T Live Session".
            contentView.setText(item.message + " " + title + " " + sessionName);
        }
    }
}
