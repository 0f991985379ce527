/*
 * Lets a stream row attach extra views that fill themselves from the row's item and view.
 */
package de.lorletec.ui.comments;

import android.view.View;

import de.lorletec.ui.home.model.StreamItem;

/**
 * An extra part of a stream row that binds itself to the row's item (for example the results of
 * an imported workout).
 */
public interface StreamViewHolderBindable {
    void bindItem(StreamItem item, View itemView);
}
