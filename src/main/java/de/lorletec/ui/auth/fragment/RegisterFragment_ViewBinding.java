/*
 * Looks up each required view in the inflated layout, casts it into the fragment's field, and
 * attaches listeners that forward clicks, the terms checkbox change and password focus changes to
 * the fragment's annotated methods. Views that carry a listener are also kept in fields so
 * unbind() can detach them; tos, username and email only need their fields set. Click listeners
 * extend DebouncingOnClickListener, which drops rapid repeat clicks.
 */
package de.lorletec.ui.auth.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

/**
 * Binds the fragment's views and listeners; unbind() releases them and may be called only once.
 */
public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  private View createView;

  private View tosCbView;

  private View passwordView;

  private View facebookView;

  private View closeView;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw with this description naming the field and method
    // involved.
    view = Utils.findRequiredView(source, R.id.create, "field 'create' and method 'onCreateClick'");
    target.create = Utils.castView(view, R.id.create, "field 'create'", Button.class);
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tos_cb, "field 'tos_cb' and method 'onTosClick'");
    target.tos_cb = Utils.castView(view, R.id.tos_cb, "field 'tos_cb'", TextView.class);
    tosCbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onTosClick(isChecked);
      }
    });
    target.tos = Utils.findRequiredViewAsType(source, R.id.tos, "field 'tos'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    view = Utils.findRequiredView(source, R.id.password, "field 'password' and method 'onPasswordFocused'");
    target.password = Utils.castView(view, R.id.password, "field 'password'", EditText.class);
    passwordView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onPasswordFocused(v, hasFocus);
      }
    });
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    view = Utils.findRequiredView(source, R.id.facebook, "field 'facebook' and method 'onFacebookClick'");
    target.facebook = Utils.castView(view, R.id.facebook, "field 'facebook'", Button.class);
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFacebookClick();
      }
    });
    // The close view has no field on the fragment; it is only located here to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second call fail at the check above.
    this.target = null;

    // Drops the fragment's references to views that are being destroyed.
    target.create = null;
    target.tos_cb = null;
    target.tos = null;
    target.username = null;
    target.password = null;
    target.email = null;
    target.facebook = null;

    // Listeners are detached before the references are dropped because they capture the fragment.
    createView.setOnClickListener(null);
    createView = null;
    ((CompoundButton) tosCbView).setOnCheckedChangeListener(null);
    tosCbView = null;
    passwordView.setOnFocusChangeListener(null);
    passwordView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
