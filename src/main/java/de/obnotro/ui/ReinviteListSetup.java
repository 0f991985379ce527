/*
 * Builds the re-invite list on first use and adds each later message to it, working directly on
 * the chat's reinviteRecycler, reinviteAdapter and reinviteWrapper fields. Because it touches
 * views, it has to run on the UI thread.
 */
package de.obnotro.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.common.views.recyclerView.SpacingItemDecoration;
import de.obnotro.R;
import de.obnotro.model.ChatMessage;
import de.obnotro.ui.adapters.ReinviteAdapter;

/**
 * helper runnable to setup the re-invite ui
 */
class ReinviteListSetup implements Runnable {
    /**
     * Shown as the first item when the re-invite list is built, or appended to it once the list
     * already exists.
     */
    final ChatMessage message;
    final VideoChatImpl chat;

    ReinviteListSetup(VideoChatImpl chat, ChatMessage message) {
        this.chat = chat;
        this.message = message;
    }

    @Override
    public void run() {
        // A null recycler means the re-invite UI was never set up, so the adapter is created with
        // this message as its initial item rather than having it added.
        if (chat.reinviteRecycler == null) {
            chat.reinviteRecycler = (RecyclerView) chat.findViewById(R.id.r);
            // The choice callback is created only here, once, so every entry added later shares
            // it.
            chat.reinviteAdapter = new ReinviteAdapter(chat.getResources(), chat.getDisplayName(), chat.imageLoader, message,
                    new ReinviteChoiceCallback(this));
            // Later calls add items through this wrapper, so the wrapper has to exist whenever
            // reinviteRecycler is non-null.
            chat.reinviteWrapper = new RecyclerWrapper<>(chat.reinviteRecycler, chat.reinviteAdapter);
            // Spacing of 8 between re-invite items, added only on first setup so the decoration is
            // not stacked on every call.
            chat.reinviteRecycler.addItemDecoration(new SpacingItemDecoration(chat.getResources(), 8));
        } else {
            chat.reinviteWrapper.addItem(message);
        }
        // Shown on both paths, so the list reappears even if it was hidden earlier.
        chat.reinviteRecycler.setVisibility(View.VISIBLE);
    }
}
