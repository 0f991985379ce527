/*
 * Connects the login layout's views to the fields and click methods of BaseLoginFragment, and
 * undoes this in unbind. The constructor looks up each view in source. Required views make the
 * lookup throw when they are absent, while optional ones leave their field null and get no
 * listener. unbind may run only once per binding, and it clears every field, which is why the
 * fragment null-checks its views.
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

public class BaseLoginFragment_ViewBinding implements Unbinder {
  private BaseLoginFragment target;

  private View loginView;

  private View facebookView;

  private View backView;

  public BaseLoginFragment_ViewBinding(final BaseLoginFragment target, View source) {
    this.target = target;

    View view;
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.username, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.fragment_login_et_password, "field 'etPassword'", EditText.class);
    target.tvForget = Utils.findRequiredViewAsType(source, R.id.fragment_login_tv_forget, "field 'tvForget'", TextView.class);
    // Required: the lookup fails if the layout lacks the login button. Its clicks reach
    // onLoginClick through a debouncing listener that filters rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.fragment_login_bt_login, "field 'loginButton' and method 'onLoginClick'");
    target.loginButton = Utils.castView(view, R.id.fragment_login_bt_login, "field 'loginButton'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClick();
      }
    });
    // Optional: findViewById may return null, in which case castView leaves facebook null and no
    // listener is attached, so onFacebookClick only runs while the button exists.
    view = source.findViewById(R.id.fragment_register_login_with_facebook_button);
    target.facebook = Utils.castView(view, R.id.fragment_register_login_with_facebook_button, "field 'facebook'", TextView.class);
    if (view != null) {
      facebookView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onFacebookClick();
        }
      });
    }
    target.anon = Utils.findOptionalViewAsType(source, R.id.anon, "field 'anon'", TextView.class);
    target.image = Utils.findOptionalViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    view = source.findViewById(R.id.fragment_login_iv_back);
    if (view != null) {
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onBackButtonClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    BaseLoginFragment target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etPassword = null;
    target.tvForget = null;
    target.loginButton = null;
    target.facebook = null;
    target.anon = null;
    target.image = null;

    // loginView is never null here because the login button is required by the constructor; the
    // optional views are checked before their listeners are removed.
    loginView.setOnClickListener(null);
    loginView = null;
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
