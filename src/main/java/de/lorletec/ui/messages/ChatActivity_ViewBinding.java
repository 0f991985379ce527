/*
 * Binds ChatActivity's chat views by id and routes camera-button clicks to onImageFromCamera. The
 * superclass binds the base progress views first. unbind clears every bound field, detaches the
 * click listener and then lets the superclass release its own views. unbind may run once; a second
 * call throws.
 */
package de.lorletec.ui.messages;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.lorletec.ui.base.BaseProgressActivity_ViewBinding;
import de.sportcenter.R;

public class ChatActivity_ViewBinding extends BaseProgressActivity_ViewBinding {
    private View cameraButton;
    private ChatActivity target;

    public ChatActivity_ViewBinding(final ChatActivity target, View source) {
        // The base views must be bound before the chat views; in unbind the order is reversed.
        super(target, source);
        this.target = target;
        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain all six views.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_chat_toolbar, "field 'toolbar'", Toolbar.class);
        target.rvChat = Utils.findRequiredViewAsType(source, R.id.activity_chat_rv_chat, "field 'rvChat'", RecyclerView.class);
        target.srlChat = Utils.findRequiredViewAsType(source, R.id.activity_chat_srl_chat, "field 'srlChat'", SwipeRefreshLayout.class);
        target.tvUserIsTyping = Utils.findRequiredViewAsType(source, R.id.activity_chat_tv_userIsTyping, "field 'tvUserIsTyping'", TextView.class);
        target.etMessage = Utils.findRequiredViewAsType(source, R.id.activity_chat_et_message, "field 'etMessage'", EditText.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        // The button is not stored on the activity; it is kept here only so that unbind can remove
        // its listener.
        View view = Utils.findRequiredView(source, R.id.activity_chat_btn_camera, "method 'onImageFromCamera'");
        this.cameraButton = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // opens the camera only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageFromCamera();
            }
        });
    }

    @Override
    public void unbind() {
        ChatActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.toolbar = null;
            target.rvChat = null;
            target.srlChat = null;
            target.tvUserIsTyping = null;
            target.etMessage = null;
            target.root = null;
            // Removing the listener drops the anonymous listener's reference to the activity.
            this.cameraButton.setOnClickListener(null);
            this.cameraButton = null;
            super.unbind();
            return;
        }
        // Reached only when bindings were already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
