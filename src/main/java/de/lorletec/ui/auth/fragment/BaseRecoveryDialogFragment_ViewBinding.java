/*
 * Binds the recovery dialog's views and reset click to BaseRecoveryDialogFragment and clears them
 * again in unbind. The title, input and button must exist in the layout or the constructor throws;
 * the subtitle is optional and may stay null.
 */
package de.lorletec.ui.auth.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class BaseRecoveryDialogFragment_ViewBinding implements Unbinder {
  private BaseRecoveryDialogFragment target;

  private View buttonView;

  public BaseRecoveryDialogFragment_ViewBinding(final BaseRecoveryDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.fragment_dialog_recovery_tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findOptionalViewAsType(source, R.id.fragment_dialog_recovery_tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.etEmailOrUsername = Utils.findRequiredViewAsType(source, R.id.fragment_dialog_recovery_et_email_address, "field 'etEmailOrUsername'", EditText.class);
    // The reset button is kept in buttonView so that unbind can remove its click listener; clicks
    // reach onButtonClicked through a debouncing listener.
    view = Utils.findRequiredView(source, R.id.fragment_dialog_recovery_bt_reset, "field 'button' and method 'onButtonClicked'");
    target.button = Utils.castView(view, R.id.fragment_dialog_recovery_bt_reset, "field 'button'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BaseRecoveryDialogFragment target = this.target;
    // Calling unbind twice throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubtitle = null;
    target.etEmailOrUsername = null;
    target.button = null;

    // The constructor always sets buttonView, so no null check is needed here.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
