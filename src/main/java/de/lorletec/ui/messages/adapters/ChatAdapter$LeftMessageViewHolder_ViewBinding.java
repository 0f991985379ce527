/*
 * Connects the views of a received-message chat row to the fields of
 * ChatAdapter.LeftMessageViewHolder, and later releases them, through Butter Knife's Unbinder
 * contract. The constructor finds each of the six views in source by resource id and stores it in
 * the holder, and unbind nulls the same fields once.
 */
package de.lorletec.ui.messages.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import de.sportcenter.R;

public class ChatAdapter$LeftMessageViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and its null state is what rejects a second unbind.
   */
  private ChatAdapter.LeftMessageViewHolder target;

  public ChatAdapter$LeftMessageViewHolder_ViewBinding(
      ChatAdapter.LeftMessageViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view is not of the given class,
    // and the quoted field name appears in that error.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.adapter_chat_tv_username, "field 'tvUsername'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.adapter_chat_tv_message, "field 'tvMessage'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.adapter_chat_riv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.imagesHolder = Utils.findRequiredViewAsType(source, R.id.adapter_chat_images_holder, "field 'imagesHolder'", LinearLayout.class);
    target.tvTimestamp = Utils.findRequiredViewAsType(source, R.id.adapter_chat_tv_timestamp, "field 'tvTimestamp'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.adapter_chat_message_wrapper, "field 'root'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ChatAdapter.LeftMessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUsername = null;
    target.tvMessage = null;
    target.ivAvatar = null;
    target.imagesHolder = null;
    target.tvTimestamp = null;
    target.root = null;
  }
}
