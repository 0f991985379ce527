/*
 * Connects a MemberSelectionViewHolder's four view fields to the views inside one inflated row,
 * and clears them again. The constructor looks up each view by its resource id and casts it to the
 * field's type. unbind then nulls the same fields and may run only once per instance.
 */
package de.lorletec.ui.messages.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import de.sportcenter.R;

public class MemberSelectionAdapter$MemberSelectionViewHolder_ViewBinding implements Unbinder {

    private MemberSelectionAdapter.MemberSelectionViewHolder target;

    /**
     * Each lookup is required: a missing id or a view of the wrong type makes the Utils call fail,
     * and the quoted field name appears in its message.
     */
    public MemberSelectionAdapter$MemberSelectionViewHolder_ViewBinding(MemberSelectionAdapter.MemberSelectionViewHolder target, View view) {
        this.target = target;
        target.rivAvatar = Utils.findRequiredViewAsType(view, R.id.view_item_member_selection_riv_avatar, "field 'rivAvatar'", RoundedImageView.class);
        target.tvUsername = Utils.findRequiredViewAsType(view, R.id.view_item_member_selection_tv_username, "field 'tvUsername'", TextView.class);
        target.cbSelection = Utils.findRequiredViewAsType(view, R.id.view_item_member_selection_cb_selection, "field 'cbSelection'", CheckBox.class);
        target.root = Utils.findRequiredViewAsType(view, R.id.root, "field 'root'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        MemberSelectionAdapter.MemberSelectionViewHolder target = this.target;
        // The target reference is dropped before the fields are nulled, so a second unbind call
        // reaches this check and throws instead of returning quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rivAvatar = null;
        target.tvUsername = null;
        target.cbSelection = null;
        target.root = null;
    }
}
