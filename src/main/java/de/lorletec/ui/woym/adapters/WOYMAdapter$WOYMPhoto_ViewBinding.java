/*
 * Binds a WOYMAdapter.WOYMPhoto holder. Besides the shared WOYMView views, it fills imageView,
 * imageClear, imageClearPadding and play. Clicks on imageClear go to onResetClick and clicks on
 * play go to onPlayClick. Both click listeners are DebouncingOnClickListener instances, which drop
 * rapid repeated clicks. unbind clears the fields, removes both click listeners and then calls
 * super.unbind.
 */
package de.lorletec.ui.woym.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class WOYMAdapter$WOYMPhoto_ViewBinding extends WOYMAdapter$WOYMView_ViewBinding {
  private WOYMAdapter.WOYMPhoto target;

  /**
   * Kept so unbind can clear the click listener, because the holder's imageClear field is set to
   * null before that step.
   */
  private View imageClearView;

  private View playView;

  public WOYMAdapter$WOYMPhoto_ViewBinding(final WOYMAdapter.WOYMPhoto target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_clear, "field 'imageClear' and method 'onResetClick'");
    target.imageClear = Utils.castView(view, R.id.image_clear, "field 'imageClear'", ImageView.class);
    imageClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onResetClick();
      }
    });
    // The spacer is only stored in the holder. It has no listener, so unbind only needs to set the
    // field to null.
    target.imageClearPadding = Utils.findRequiredViewAsType(source, R.id.image_clear_padding_top, "field 'imageClearPadding'", Space.class);
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onPlayClick'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPlayClick();
      }
    });
  }

  @Override
  public void unbind() {
    WOYMAdapter.WOYMPhoto target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.imageClear = null;
    target.imageClearPadding = null;
    target.play = null;

    // Each anonymous listener holds a reference to target. Clearing the listeners lets the views
    // stop reaching the holder after unbind.
    imageClearView.setOnClickListener(null);
    imageClearView = null;
    playView.setOnClickListener(null);
    playView = null;

    super.unbind();
  }
}
