/*
 * Connects an event row holder to its views. Seven required views are looked up by id and stored
 * in holder fields. The go button is also kept here, so that its click listener, which calls
 * onGoClick, can be removed in unbind.
 */
package de.lorletec.ui.events.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class EventsListAdapter$EventsViewHolder_ViewBinding implements Unbinder {
    private EventsListAdapter.EventsViewHolder target;

    private View goView;

    public EventsListAdapter$EventsViewHolder_ViewBinding(EventsListAdapter.EventsViewHolder target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.rateIcon = Utils.findRequiredViewAsType(source, R.id.rate_icon, "field 'rateIcon'", ImageView.class);
        target.rate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rate'", TextView.class);
        target.likeIcon = Utils.findRequiredViewAsType(source, R.id.like_icon, "field 'likeIcon'", ImageView.class);
        target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        View view;
		  // The go button is fetched as a plain View so that one reference can hold the click
		  // listener, then cast for the holder field.
		  view = Utils.findRequiredView(source, R.id.go, "field 'go' and method 'onGoClick'");
		  target.go = Utils.castView(view, R.id.go, "field 'go'", AppCompatButton.class);
		  goView = view;
		  // DebouncingOnClickListener drops rapid repeat taps before calling doClick.
		  view.setOnClickListener(new DebouncingOnClickListener() {
			    @Override
			    public void doClick(View v) {
			      target.onGoClick(v);
			    }
			  });
    }

    @Override
    public void unbind() {
        EventsListAdapter.EventsViewHolder target = this.target;
        // A second unbind throws, because the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
		 this.target = null;
		
		target.image = null;
		target.title = null;
		target.rateIcon = null;
		target.rate = null;
		target.likeIcon = null;
		target.like = null;
		target.date = null;
		target.go = null;

        // Removing the listener drops the button's reference to the holder's onGoClick.
        goView.setOnClickListener(null);
		 goView = null;

    }
}
