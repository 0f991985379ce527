/*
 * Extends the shared comments adapter with one extra: a long press on a row whose comment belongs
 * to the logged-in profile is passed to a callback. Ownership is checked when the press happens,
 * by comparing the stored profile id with the comment's owner id.
 */
package de.lorletec.ui.comments;

import android.app.Activity;
import android.view.View;

import de.lorletec.common.images.ImageSize;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.store.Prefs;
import de.lorletec.interfaces.SimpleValueCallback;

import javax.inject.Inject;

/**
 * The comments of one object, newest first. A long press on one of the user's own comments offers
 * to delete it.
 */
public class CommentsAdapter extends de.lorletec.ui.base.flavors.adapters.CommentsAdapter {

    @Inject
    Prefs prefs;

    /**
     * Stays null until the activity sets it. Until then, long presses are not consumed.
     */
    private SimpleValueCallback<UserActivity> ownCommentLongClick;

    public CommentsAdapter(Activity activity, ImageSize imageSize) {
        super(activity, imageSize);
    }

    public void setOnOwnCommentLongClick(SimpleValueCallback<UserActivity> callback) {
        this.ownCommentLongClick = callback;
    }

    /**
     * Returns false when prefs was not injected or no profile id is stored, so no comment is
     * treated as the user's own in that case.
     */
    public boolean isOwnComment(UserActivity comment) {
        return comment != null && prefs != null && prefs.getProfileId() != null
                && prefs.getProfileId().equals(comment.getOwnerId());
    }

    @Override
    public CommentsViewHolder createViewHolder(View view, int type) {
        final CommentsViewHolder holder = super.createViewHolder(view, type);
        // The comment is looked up at press time, not at creation time, because the holder is
        // reused for other rows.
        view.setOnLongClickListener(v -> {
            UserActivity comment = getItemForHolder(holder);
            if (ownCommentLongClick == null || !isOwnComment(comment)) {
                // Returning false leaves the long press unconsumed for comments of other users.
                return false;
            }
            ownCommentLongClick.onValueReceived(comment);
            return true;
        });
        return holder;
    }
}
