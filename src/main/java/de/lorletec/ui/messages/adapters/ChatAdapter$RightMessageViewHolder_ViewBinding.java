/*
 * Connects the five views of a sent-message chat row to the fields of
 * ChatAdapter.RightMessageViewHolder and releases them again through Butter Knife's Unbinder. The
 * constructor finds each view by resource id in source, and unbind clears each field.
 */
package de.lorletec.ui.messages.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import de.sportcenter.R;

public class ChatAdapter$RightMessageViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.RightMessageViewHolder target;

  public ChatAdapter$RightMessageViewHolder_ViewBinding(
      ChatAdapter.RightMessageViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when source lacks the id or holds a view of another class, so the
    // right-side row layout must contain all five ids.
    target.rivAvatar = Utils.findRequiredViewAsType(source, R.id.adapter_chat_riv_avatar, "field 'rivAvatar'", RoundedImageView.class);
    target.tvTimestamp = Utils.findRequiredViewAsType(source, R.id.adapter_chat_tv_timestamp, "field 'tvTimestamp'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.adapter_chat_tv_message, "field 'tvMessage'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.adapter_chat_tv_status, "field 'tvStatus'", TextView.class);
    target.imagesHolder = Utils.findRequiredViewAsType(source, R.id.adapter_chat_images_holder, "field 'imagesHolder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatAdapter.RightMessageViewHolder target = this.target;
    // Only the first unbind succeeds, since target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivAvatar = null;
    target.tvTimestamp = null;
    target.tvMessage = null;
    target.tvStatus = null;
    target.imagesHolder = null;
  }
}
