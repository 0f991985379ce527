/*
 * Attaches the four views of a NewsAdapter.NewsViewHolder from its item view and clears them on
 * unbind. All four are required. A layout missing image, title, date or root, or holding one of
 * another type, fails at bind time, which is why the holder can use them without null checks.
 */
package de.lorletec.ui.home.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

/**
 * @see NewsAdapter.NewsViewHolder
 */
public class NewsAdapter$NewsViewHolder_ViewBinding implements Unbinder {

    private NewsAdapter.NewsViewHolder target;

    public NewsAdapter$NewsViewHolder_ViewBinding(NewsAdapter.NewsViewHolder target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CardView.class);
    }

    @Override
    public void unbind() {
        NewsAdapter.NewsViewHolder target = this.target;
        // Calling unbind a second time throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.image = null;
        target.title = null;
        target.date = null;
        target.root = null;
    }
}
