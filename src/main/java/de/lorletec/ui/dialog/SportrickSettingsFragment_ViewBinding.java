/*
 * Connects a login form's views to the fields of a SportrickSettingsFragment and forwards the
 * form's events to that fragment. The constructor finds each required view in the source view and
 * assigns it to the target. It attaches text watchers that pass the email and password text to
 * onLoginChange and onPasswordChange after every edit, and a debounced click listener that calls
 * onLoginClick. It keeps the watched views and their watchers so that unbind can detach those
 * exact listeners later, and unbind may run only once.
 */
package de.lorletec.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import de.sportcenter.R;

public class SportrickSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind call be detected and rejected.
   */
  private SportrickSettingsFragment target;

  /**
   * The email view is kept with its watcher because removeTextChangedListener needs the same
   * watcher instance that was added.
   */
  private View emailView;

  private TextWatcher emailTextWatcher;

  private View passwordView;

  private TextWatcher passwordTextWatcher;

  private View loginView;

  public SportrickSettingsFragment_ViewBinding(final SportrickSettingsFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the layout lacks this id.
    target.email_layout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'email_layout'", TextInputLayout.class);
    // The view is found once and used both for the email field and for the onLoginChange watcher,
    // so both refer to the same widget.
    view = Utils.findRequiredView(source, R.id.email, "field 'email' and method 'onLoginChange'");
    target.email = Utils.castView(view, R.id.email, "field 'email'", EditText.class);
    emailView = view;
    // Only afterTextChanged forwards anything, so the target receives the full current text once
    // per edit and never the intermediate change ranges.
    emailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // castParam hands the Editable to onLoginChange as a CharSequence, mapping argument 0 of
        // afterTextChanged to argument 0 of the target method.
        target.onLoginChange(Utils.castParam(s, "afterTextChanged", 0, "onLoginChange", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(emailTextWatcher);
    target.password_layout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'password_layout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.password, "field 'password' and method 'onPasswordChange'");
    target.password = Utils.castView(view, R.id.password, "field 'password'", EditText.class);
    passwordView = view;
    passwordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onPasswordChange(Utils.castParam(s, "afterTextChanged", 0, "onPasswordChange", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
    target.forgot = Utils.findRequiredViewAsType(source, R.id.forgot, "field 'forgot'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onLoginClick'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    loginView = view;
    // The debouncing listener turns rapid repeated taps into a single onLoginClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClick();
      }
    });
  }

  @Override
  public void unbind() {
    SportrickSettingsFragment target = this.target;
    // A second unbind throws here instead of failing later on already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment drops its references to every bound view, so none of them can be used after
    // unbind.
    target.email_layout = null;
    target.email = null;
    target.password_layout = null;
    target.password = null;
    target.forgot = null;
    target.title = null;
    target.login = null;

    ((TextView) emailView).removeTextChangedListener(emailTextWatcher);
    emailTextWatcher = null;
    emailView = null;
    ((TextView) passwordView).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordView = null;
    // Clearing the click listener removes the listener's reference to the fragment, which has
    // already been released by this binding.
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
