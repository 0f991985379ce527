/*
 * Binds the cookie settings fragment to its layout: the description text and two buttons are
 * looked up by id, allow calls onOkClick and dont_allow calls onCancelClick. unbind clears the
 * three fields and both listeners, and throws when called a second time.
 */
package de.lorletec.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class CookiesSettingsFragment_ViewBinding implements Unbinder {
  private CookiesSettingsFragment target;

  private View allowView;

  private View dontAllowView;

  public CookiesSettingsFragment_ViewBinding(final CookiesSettingsFragment target, View source) {
    this.target = target;

    View view;
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    // The same view serves both as the allow field and as the click source; findRequiredView
    // checks that it exists, then castView checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.allow, "field 'allow' and method 'onOkClick'");
    target.allow = Utils.castView(view, R.id.allow, "field 'allow'", Button.class);
    allowView = view;
    // Debouncing guards against a quick double tap running onOkClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dont_allow, "field 'dontAllow' and method 'onCancelClick'");
    target.dontAllow = Utils.castView(view, R.id.dont_allow, "field 'dontAllow'", Button.class);
    dontAllowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    CookiesSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.allow = null;
    target.dontAllow = null;

    // Listeners are cleared on the kept views so the buttons stop referring to the fragment.
    allowView.setOnClickListener(null);
    allowView = null;
    dontAllowView.setOnClickListener(null);
    dontAllowView = null;
  }
}
