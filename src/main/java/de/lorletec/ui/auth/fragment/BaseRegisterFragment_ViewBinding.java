/*
 * Connects BaseRegisterFragment's view fields and handlers to the inflated layout, and unbind
 * undoes that. The password field is the only required view, and a missing one fails binding.
 * Every other view is looked up with findViewById or an optional lookup, may be null, and gets a
 * listener only if present. The views that got listeners are stored so unbind can clear exactly
 * those. Click handlers go through DebouncingOnClickListener, so a burst of taps reaches the
 * fragment once.
 */
package de.lorletec.ui.auth.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

/**
 * Binding happens in the constructor; unbind may be called only once.
 */
public class BaseRegisterFragment_ViewBinding implements Unbinder {
  private BaseRegisterFragment target;

  private View passwordView;

  private View registerView;

  private View loginView;

  private View continueView;

  private View facebookView;

  private View backView;

  public BaseRegisterFragment_ViewBinding(final BaseRegisterFragment target, View source) {
    this.target = target;

    View view;
    target.or_text = Utils.findOptionalViewAsType(source, R.id.or_text, "field 'or_text'", TextView.class);
    target.username = Utils.findOptionalViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.mail = Utils.findOptionalViewAsType(source, R.id.fragment_register_email, "field 'mail'", EditText.class);
    // The password view carries both the field and the onPasswordFocused listener, so binding
    // fails here if the layout lacks it.
    view = Utils.findRequiredView(source, R.id.fragment_register_password, "field 'password' and method 'onPasswordFocused'");
    target.password = Utils.castView(view, R.id.fragment_register_password, "field 'password'", EditText.class);
    passwordView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onPasswordFocused(p0, p1);
      }
    });
    // Optional from here on: a missing view leaves the field null and attaches no click handler.
    view = source.findViewById(R.id.fragment_register_button);
    target.registerButton = Utils.castView(view, R.id.fragment_register_button, "field 'registerButton'", TextView.class);
    if (view != null) {
      registerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRegisterClick();
        }
      });
    }
    view = source.findViewById(R.id.fragment_register_login_button);
    target.loginButton = Utils.castView(view, R.id.fragment_register_login_button, "field 'loginButton'", TextView.class);
    if (view != null) {
      loginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onLoginClick();
        }
      });
    }
    view = source.findViewById(R.id.continue_without_login);
    target.anon = Utils.castView(view, R.id.continue_without_login, "field 'anon'", TextView.class);
    if (view != null) {
      continueView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onContinueWithoutLoginClick();
        }
      });
    }
    target.termsOfService = Utils.findOptionalViewAsType(source, R.id.fragment_register_terms_of_service, "field 'termsOfService'", TextView.class);
    view = source.findViewById(R.id.fragment_register_login_with_facebook_button);
    target.facebook = Utils.castView(view, R.id.fragment_register_login_with_facebook_button, "field 'facebook'", TextView.class);
    if (view != null) {
      facebookView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onFacebookLoginClick();
        }
      });
    }
    target.image = Utils.findOptionalViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    view = source.findViewById(R.id.fragment_login_iv_back);
    if (view != null) {
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackButtonClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    BaseRegisterFragment target = this.target;
    // A second unbind throws instead of acting on a target that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.or_text = null;
    target.username = null;
    target.mail = null;
    target.password = null;
    target.registerButton = null;
    target.loginButton = null;
    target.anon = null;
    target.termsOfService = null;
    target.facebook = null;
    target.image = null;
    // Cleared without a null check because the constructor always sets passwordView or fails.
    passwordView.setOnFocusChangeListener(null);
    passwordView = null;
    if (registerView != null) {
      registerView.setOnClickListener(null);
      registerView = null;
    }
    if (loginView != null) {
      loginView.setOnClickListener(null);
      loginView = null;
    }
    if (continueView != null) {
      continueView.setOnClickListener(null);
      continueView = null;
    }
    if (facebookView != null) {
      facebookView.setOnClickListener(null);
      facebookView = null;
    }
    if (backView != null) {
      backView.setOnClickListener(null);
      backView = null;
    }
  }
}
