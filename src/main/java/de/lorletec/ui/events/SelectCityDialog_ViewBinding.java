/*
 * Butter Knife binding for SelectCityDialog. It fills the list and title fields and routes clicks
 * on the cancel view to onCancelClick. unbind clears this once, and a second call throws.
 */
package de.lorletec.ui.events;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class SelectCityDialog_ViewBinding implements Unbinder {

    private SelectCityDialog target;

    private View cancelView;

    public SelectCityDialog_ViewBinding(final SelectCityDialog target, View source) {
        this.target = target;

        View view;
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The cancel view is not stored in any field of the dialog. It is found only so its click
        // handler can be attached.
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelClick'");
        // The view is kept here so that unbind can remove the listener.
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCancelClick();
            }
        });
    }

    @Override
    public void unbind() {
        SelectCityDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Sets the view fields to null so the dialog no longer refers to the inflated views.
        target.list = null;
        target.title = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
