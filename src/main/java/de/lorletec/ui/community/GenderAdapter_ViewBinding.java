/*
 * Looks up the required gender_text view as a TextView and then throws a NullPointerException
 * through throw null, so the constructor never returns normally; unbind always throws
 * IllegalStateException.
 */
package de.lorletec.ui.community;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class GenderAdapter_ViewBinding implements Unbinder {
  public GenderAdapter_ViewBinding(GenderAdapter target, View source) {
    TextView tv = Utils.findRequiredViewAsType(source, R.id.gender_text, "field 'tv'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
