/*
 * Fills the four view fields of a HomeImagesAdapter.ViewHolder from its item view and clears them
 * again on unbind. Every lookup is optional. A layout that lacks image, title, date or root leaves
 * that field null instead of failing, which is why the holder null-checks each one.
 */
package de.lorletec.ui.home.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

/**
 * @see HomeImagesAdapter.ViewHolder
 */
public class HomeImagesAdapter$ViewHolder_ViewBinding implements Unbinder {

    private HomeImagesAdapter.ViewHolder target;

    public HomeImagesAdapter$ViewHolder_ViewBinding(HomeImagesAdapter.ViewHolder target, View source) {
        this.target = target;

        target.image = Utils.findOptionalViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.date = Utils.findOptionalViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.root = Utils.findOptionalViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        HomeImagesAdapter.ViewHolder target = this.target;
        // A second unbind, or one after the target was cleared, fails here rather than silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.image = null;
        target.title = null;
        target.date = null;
        target.root = null;
    }
}
