/*
 * Butter Knife view binding for InfluencerEditEventActivity. The constructor looks up the toolbar,
 * the two text inputs and the three clickable views in the inflated layout and stores them in the
 * activity's fields. Clicks on from, to and image are routed to the activity's handlers. The three
 * clickable views are also kept here so that unbind can detach their listeners, and unbind may run
 * only once per binding.
 */
package de.lorletec.ui.profile.edit.influencerEvents;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.lorletec.ui.base.BaseProgressActivity_ViewBinding;
import de.sportcenter.R;

public class InfluencerEditEventActivity_ViewBinding extends BaseProgressActivity_ViewBinding {
  private InfluencerEditEventActivity target;

  /**
   * Kept only so that unbind can remove the click listener; the activity's own from field is
   * cleared separately.
   */
  private View viewEventFrom;

  private View viewEventTo;

  private View viewEventImage;

  public InfluencerEditEventActivity_ViewBinding(InfluencerEditEventActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.event_name, "field 'name'", EditText.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.event_description, "field 'description'", EditText.class);
    view = Utils.findRequiredView(source, R.id.event_from, "field 'from' and method 'onFromClick'");
    target.from = Utils.castView(view, R.id.event_from, "field 'from'", TextView.class);
    viewEventFrom = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFromClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.event_to, "field 'to' and method 'onToClick'");
    target.to = Utils.castView(view, R.id.event_to, "field 'to'", TextView.class);
    viewEventTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.event_image, "field 'image' and method 'onImageClick'");
    target.image = Utils.castView(view, R.id.event_image, "field 'image'", ImageView.class);
    viewEventImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick();
      }
    });
  }

  @Override
  public void unbind() {
    InfluencerEditEventActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.name = null;
    target.description = null;
    target.from = null;
    target.to = null;
    target.image = null;

    viewEventFrom.setOnClickListener(null);
    viewEventFrom = null;

    viewEventTo.setOnClickListener(null);
    viewEventTo = null;

    viewEventImage.setOnClickListener(null);
    viewEventImage = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
