/*
 * Binds IntroActivity's views and click handlers: the constructor looks each id up in the source
 * view and accepts missing ones, and unbind undoes every binding. Taps on either root or image go
 * through a debouncing listener to onImageClick.
 */
package de.lorletec.ui.intro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class IntroActivity_ViewBinding implements Unbinder {
  private IntroActivity target;

  private View rootView;

  /**
   * Kept only so unbind can detach its listener; the image id has no field on the activity, unlike
   * the logo.
   */
  private View imageView;

  public IntroActivity_ViewBinding(final IntroActivity target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findOptionalViewAsType(source, R.id.logo, "field 'image'", ImageView.class);
    view = source.findViewById(R.id.root);
    target.root = view;
    // No listener is attached when the layout lacks root, and unbind then skips it.
    if (view != null) {
      rootView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onImageClick();
        }
      });
    }
    target.title_bottom1 = Utils.findOptionalViewAsType(source, R.id.title_bottom1, "field 'title_bottom1'", TextView.class);
    target.title_bottom2 = Utils.findOptionalViewAsType(source, R.id.title_bottom2, "field 'title_bottom2'", TextView.class);
    view = source.findViewById(R.id.image);
    if (view != null) {
      imageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onImageClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    IntroActivity target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.root = null;
    target.title_bottom1 = null;
    target.title_bottom2 = null;

    if (rootView != null) {
      rootView.setOnClickListener(null);
      rootView = null;
    }
    if (imageView != null) {
      imageView.setOnClickListener(null);
      imageView = null;
    }
  }
}
