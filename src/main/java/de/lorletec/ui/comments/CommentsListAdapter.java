/*
 * A stream adapter with nothing of its own; construction and behaviour all come from
 * StreamsAdapter.
 */
package de.lorletec.ui.comments;

import android.app.Activity;

import de.lorletec.core.store.Prefs;

/**
 * The stream adapter of a plain comments list ({@link CommentsList} without its own adapter).
 * Its injected members are StreamsAdapter's.
 */
public class CommentsListAdapter extends StreamsAdapter {

    /**
     * Passes all three arguments to StreamsAdapter unchanged.
     */
    public CommentsListAdapter(Activity activity, Prefs prefs, OnStreamClick clickListener) {
        super(activity, prefs, clickListener);
    }
}
