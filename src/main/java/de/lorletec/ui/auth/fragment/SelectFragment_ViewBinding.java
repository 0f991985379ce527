/*
 * Connects a SelectFragment to the views of its layout and sends five button clicks to its handler
 * methods. The constructor finds each view by id under the given source view and stores it in a
 * field of the target. Per ButterKnife's Utils, a missing view or one of the wrong type throws,
 * and the description string names the field. The constructor keeps the clickable views so that
 * unbind can later remove their listeners. The binding holds the target until unbind is called,
 * which may happen only once and clears the target's fields and this object's references.
 */
package de.lorletec.ui.auth.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class SelectFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Unbind sets it to null, and that null is the sign
   * that the bindings are already cleared.
   */
  private SelectFragment target;

  /**
   * The same view object as target.facebook, kept here so that unbind can detach its click
   * listener even after the target field is nulled. The other four View fields follow the same
   * pattern.
   */
  private View facebookView;

  private View createAccountView;

  private View lucyView;

  private View loginWithBiometryView;

  private View loginView;

  public SelectFragment_ViewBinding(final SelectFragment target, View source) {
    this.target = target;

    View view;
    target.title_bottom1 = Utils.findRequiredViewAsType(source, R.id.title_bottom1, "field 'title_bottom1'", TextView.class);
    target.title_bottom2 = Utils.findRequiredViewAsType(source, R.id.title_bottom2, "field 'title_bottom2'", TextView.class);
    target.termsOfService = Utils.findRequiredViewAsType(source, R.id.terms_of_service, "field 'termsOfService'", TextView.class);
    target.tvForget = Utils.findRequiredViewAsType(source, R.id.forget_password, "field 'tvForget'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    // Find and cast are separate steps here because the one view fills a field and also gets a
    // click handler. The description string names both, so a failure points to both uses.
    view = Utils.findRequiredView(source, R.id.facebook, "field 'facebook' and method 'onFacebookClick'");
    target.facebook = Utils.castView(view, R.id.facebook, "field 'facebook'", Button.class);
    facebookView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // dispatched. A quick double tap therefore calls onFacebookClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFacebookClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_account, "field 'createAccount' and method 'onRegisterClick'");
    target.createAccount = Utils.castView(view, R.id.create_account, "field 'createAccount'", Button.class);
    createAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegisterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lucy, "field 'lucy' and method 'onLucyClick'");
    target.lucy = Utils.castView(view, R.id.lucy, "field 'lucy'", Button.class);
    lucyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLucyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_with_biometry, "field 'login_with_biometry' and method 'onLoginWithBiometryClick'");
    target.login_with_biometry = Utils.castView(view, R.id.login_with_biometry, "field 'login_with_biometry'", Button.class);
    loginWithBiometryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Only this handler passes the clicked view on. The other four handler calls take no
        // argument.
        target.onLoginWithBiometryClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onLoginClick'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClick();
      }
    });
    // Views without click handlers use the combined find-and-cast call, because no raw view
    // reference needs to be kept for them.
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.login_code = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'login_code'", EditText.class);
    target.bg_image = Utils.findRequiredViewAsType(source, R.id.bg_image, "field 'bg_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectFragment target = this.target;
    // A second unbind throws instead of doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment stops referring to views of a layout that may have
    // been torn down.
    target.title_bottom1 = null;
    target.title_bottom2 = null;
    target.termsOfService = null;
    target.tvForget = null;
    target.logo = null;
    target.facebook = null;
    target.createAccount = null;
    target.lucy = null;
    target.login_with_biometry = null;
    target.login = null;
    target.username = null;
    target.password = null;
    target.login_code = null;
    target.bg_image = null;

    // The anonymous listeners capture the target. Removing them means the views no longer hold the
    // fragment through this binding.
    facebookView.setOnClickListener(null);
    facebookView = null;
    createAccountView.setOnClickListener(null);
    createAccountView = null;
    lucyView.setOnClickListener(null);
    lucyView = null;
    loginWithBiometryView.setOnClickListener(null);
    loginWithBiometryView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
