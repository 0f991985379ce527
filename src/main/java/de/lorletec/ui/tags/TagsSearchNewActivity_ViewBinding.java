/*
 * Connects TagsSearchNewActivity's view fields and its two click handlers to the inflated layout,
 * after the base class's binding has run. Each lookup by id throws an exception naming the field
 * when the view is missing or of the wrong type. The mode buttons call onModeListClick and
 * onModeCardClick through debouncing listeners. unbind reverses all this once: it nulls the
 * fields, detaches the listeners and then lets the base class unbind, and a second call throws.
 */
package de.lorletec.ui.tags;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.lorletec.ui.base.BaseJobToolbarActivity_ViewBinding;
import de.sportcenter.R;

public class TagsSearchNewActivity_ViewBinding extends BaseJobToolbarActivity_ViewBinding {
  private TagsSearchNewActivity target;

  /**
   * Kept so unbind can detach the listener after the activity's mode_list field has been cleared.
   */
  private View modeListView;

  private View modeCardsView;

  public TagsSearchNewActivity_ViewBinding(TagsSearchNewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.div = Utils.findRequiredView(source, R.id.div, "field 'div'");
    target.items_list = Utils.findRequiredViewAsType(source, R.id.items_list, "field 'items_list'", RecyclerView.class);
    target.no_items_text = Utils.findRequiredViewAsType(source, R.id.no_items_text, "field 'no_items_text'", TextView.class);
    target.tags_list = Utils.findRequiredViewAsType(source, R.id.tags_list, "field 'tags_list'", RecyclerView.class);
    View view;
    // The view is looked up once, then cast for the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.mode_list, "field 'mode_list' and method 'onModeListClick'");
    target.mode_list = Utils.castView(view, R.id.mode_list, "field 'mode_list'", ImageButton.class);
    modeListView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run the re-enable
    // posted by the previous click, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onModeListClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_cards, "field 'mode_cards' and method 'onModeCardClick'");
    target.mode_cards = Utils.castView(view, R.id.mode_cards, "field 'mode_cards'", ImageButton.class);
    modeCardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onModeCardClick();
      }
    });
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.comment_new = Utils.findRequiredViewAsType(source, R.id.comment_new, "field 'comment_new'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    TagsSearchNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.div = null;
    target.items_list = null;
    target.no_items_text = null;
    target.tags_list = null;
    target.mode_list = null;
    target.mode_cards = null;
    target.progress_bar = null;
    target.root = null;
    target.comment_new = null;

    // Listeners are removed through the kept references, because the activity's fields are already
    // null at this point.
    modeListView.setOnClickListener(null);
    modeListView = null;
    modeCardsView.setOnClickListener(null);
    modeCardsView = null;

    super.unbind();
  }
}
