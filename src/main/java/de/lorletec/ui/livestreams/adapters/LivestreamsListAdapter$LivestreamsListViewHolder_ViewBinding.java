/*
 * Binds a livestream row's views into the holder. title, subtitle, date, image, watched_parent and
 * watched must exist in the layout. join, preview and play may be absent, so layouts without them
 * still bind. Clicks on join and preview go to the holder's handlers, and on-demand-less buttons
 * get no listener at all. unbind nulls every field, detaches only the listeners that were set, and
 * throws if it is called a second time.
 */
package de.lorletec.ui.livestreams.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class LivestreamsListAdapter$LivestreamsListViewHolder_ViewBinding implements Unbinder {
  private LivestreamsListAdapter.LivestreamsListViewHolder target;

  private View joinView;

  private View previewView;

  public LivestreamsListAdapter$LivestreamsListViewHolder_ViewBinding(
      final LivestreamsListAdapter.LivestreamsListViewHolder target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.watched_parent = Utils.findRequiredView(source, R.id.watched_parent, "field 'watched_parent'");
    target.watched = Utils.findRequiredViewAsType(source, R.id.watched, "field 'watched'", CheckBox.class);
    // Plain findViewById is used here because join is optional; it returns null when the layout
    // has no such view, and casting null leaves the field null.
    view = source.findViewById(R.id.join);
    target.join = Utils.castView(view, R.id.join, "field 'join'", Button.class);
    // The view reference and listener are kept only when the button exists, which is why unbind
    // checks joinView for null.
    if (view != null) {
      joinView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onJoinClick(v);
        }
      });
    }
    // Preview follows the same optional pattern as join.
    view = source.findViewById(R.id.preview);
    target.preview = Utils.castView(view, R.id.preview, "field 'preview'", Button.class);
    if (view != null) {
      previewView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onPreviewClick(v);
        }
      });
    }
    // play is looked up as optional and gets no click handler here.
    target.play = Utils.findOptionalViewAsType(source, R.id.play, "field 'play'", ImageView.class);
  }

  @Override
  public void unbind() {
    LivestreamsListAdapter.LivestreamsListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.date = null;
    target.image = null;
    target.watched_parent = null;
    target.watched = null;
    target.join = null;
    target.preview = null;
    target.play = null;

    // Each button that was found at bind time has its listener removed; a button that was never
    // found is skipped.
    if (joinView != null) {
      joinView.setOnClickListener(null);
      joinView = null;
    }
    if (previewView != null) {
      previewView.setOnClickListener(null);
      previewView = null;
    }
  }
}
