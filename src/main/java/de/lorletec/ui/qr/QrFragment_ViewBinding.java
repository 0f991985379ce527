/*
 * Connects QrFragment's four view fields to the views found under a root View, and clears them
 * again on unbind. Each lookup goes through Butter Knife's findRequiredViewAsType, which throws if
 * the id is missing or the view has a different type.
 */
package de.lorletec.ui.qr;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.sportcenter.R;

public class QrFragment_ViewBinding implements Unbinder {
  private QrFragment target;

  public QrFragment_ViewBinding(QrFragment target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", BottomNavigationView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
  }

  @Override
  public void unbind() {
    QrFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.progress = null;
    target.menu = null;
    target.message = null;
  }
}
