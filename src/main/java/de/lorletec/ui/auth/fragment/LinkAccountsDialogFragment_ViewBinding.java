/*
 * Binds the dialog's text, password field and continue button. All three are required views, so a
 * layout missing any of them fails binding. The continue button also routes debounced clicks to
 * onContinueClicked, and unbind clears that listener.
 */
package de.lorletec.ui.auth.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class LinkAccountsDialogFragment_ViewBinding implements Unbinder {
  private LinkAccountsDialogFragment target;

  /**
   * Holds the continue button so unbind can remove its click listener.
   */
  private View view;

  public LinkAccountsDialogFragment_ViewBinding(final LinkAccountsDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.text = Utils.findRequiredViewAsType(source, R.id.fragment_dialog_link_accounts_text, "field 'text'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.fragment_dialog_link_accounts_password, "field 'password'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_dialog_link_accounts_continue, "field 'continueBtn' and method 'onContinueClicked'");
    target.continueBtn = Utils.castView(view, R.id.fragment_dialog_link_accounts_continue, "field 'continueBtn'", Button.class);
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LinkAccountsDialogFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.text = null;
    target.password = null;
    target.continueBtn = null;
    view.setOnClickListener(null);
    view = null;
  }
}
