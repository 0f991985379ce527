/*
 * Wires the email dialog's views. It finds the email field and the confirm button and sends
 * confirm and cancel clicks to onConfirmClick and onCancelClick through debouncing listeners. It
 * keeps both button views so unbind can detach their listeners. unbind clears the fields and
 * listeners, and it throws if called a second time.
 */
package de.lorletec.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class AskEmailDialogFragment_ViewBinding implements Unbinder {
  private AskEmailDialogFragment target;

  private View confirmButtonView;

  private View cancelButtonView;

  public AskEmailDialogFragment_ViewBinding(final AskEmailDialogFragment target, View source) {
    this.target = target;

    View view;
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.fragment_dialog_ask_email_et_email_address, "field 'etEmail'", EditText.class);
    // The confirm view is looked up once, then cast into the field and given its click listener.
    // If the view is missing, the lookup fails with a message naming the field and method.
    view = Utils.findRequiredView(source, R.id.fragment_dialog_ask_email_bt_confirm, "field 'confirmBtn' and method 'onConfirmClick'");
    target.confirmBtn = Utils.castView(view, R.id.fragment_dialog_ask_email_bt_confirm, "field 'confirmBtn'", Button.class);
    confirmButtonView = view;
    // The debouncing listener suppresses rapid repeated clicks before they reach the fragment's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_dialog_ask_email_bt_cancel, "method 'onCancelClick'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    AskEmailDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.confirmBtn = null;

    // Removing the listeners means the button views no longer reference the fragment after unbind.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
