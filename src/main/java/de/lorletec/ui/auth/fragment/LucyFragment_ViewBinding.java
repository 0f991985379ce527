/*
 * Binds a LucyFragment to its inflated layout: each view is looked up by id, cast to the field's
 * type and stored on the fragment, and the buttons and two text fields are wired to the fragment's
 * handlers. Clicks pass through DebouncingOnClickListener. Touches on studio and birthdate go
 * straight to the touch handlers, whose return value decides whether the event is consumed. Views
 * that receive listeners are also kept here so unbind can detach them, and unbind throws if called
 * a second time.
 */
package de.lorletec.ui.auth.fragment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class LucyFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; it becomes null after unbind, which marks the binding as
     * released.
     */
    private LucyFragment target;
    /**
     * These views are kept only so unbind can remove their listeners.
     */
    private View register;
    private View login;
    private View studio;
    private View birthdate;
    private View back;

    /**
     * @param view   Source view for binding
     * @param target Target class for view binding.
     */
    @SuppressLint("ClickableViewAccessibility")
    public LucyFragment_ViewBinding(final LucyFragment target, View view) {
        this.target = target;

        View view1;
        // A missing view or one of the wrong type makes the lookup fail, and the description
        // string names the field in the error.
        target.logo = Utils.findRequiredViewAsType(view, R.id.fragment_register_logo, "field 'logo'", ImageView.class);
        target.title_bottom1 = Utils.findRequiredViewAsType(view, R.id.title_bottom1, "field 'title_bottom1'", TextView.class);
        target.title_bottom2 = Utils.findRequiredViewAsType(view, R.id.title_bottom2, "field 'title_bottom2'", TextView.class);
        target.termsOfService = Utils.findRequiredViewAsType(view, R.id.fragment_register_terms_of_service, "field 'termsOfService'", TextView.class);
        // Views that need a listener are fetched untyped first and then cast for the field, so the
        // same view object can be kept for unbind.
        view1 = Utils.findRequiredView(view, R.id.register, "field 'register' and method 'onRegisterClick'");
        target.register = Utils.castView(view1, R.id.register, "field 'register'", Button.class);
        register = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRegisterClick();
            }
        });
        view1 = Utils.findRequiredView(view, R.id.login, "field 'login' and method 'onLoginClick'");
        target.login = Utils.castView(view1, R.id.login, "field 'login'", Button.class);
        login = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLoginClick();
            }
        });
        view1 = Utils.findRequiredView(view, R.id.studio, "field 'studio' and method 'onStudioClick'");
        target.studio = Utils.castView(view1, R.id.studio, "field 'studio'", EditText.class);
        studio = view1;
        // The handler's result is returned as is: false on non-lift actions lets the EditText
        // handle the event itself.
        view1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onStudioClick(event);
            }
        });
        target.contract_number = Utils.findRequiredViewAsType(view, R.id.contract_number, "field 'contract_number'", EditText.class);
        view1 = Utils.findRequiredView(view, R.id.birthdate, "field 'birthdate' and method 'onBirthdateClick'");
        target.birthdate = Utils.castView(view1, R.id.birthdate, "field 'birthdate'", EditText.class);
        birthdate = view1;
        view1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onBirthdateClick(event);
            }
        });
        target.email = Utils.findRequiredViewAsType(view, R.id.email, "field 'email'", EditText.class);
        target.privacy = Utils.findRequiredViewAsType(view, R.id.privacy, "field 'privacy'", CheckBox.class);
        // back has no field on the fragment; only its click handler is bound.
        view1 = Utils.findRequiredView(view, R.id.back, "method 'onBackClick'");
        back = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        LucyFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.logo = null;
        target.title_bottom1 = null;
        target.title_bottom2 = null;
        target.termsOfService = null;
        target.register = null;
        target.login = null;
        target.studio = null;
        target.contract_number = null;
        target.birthdate = null;
        target.email = null;
        target.privacy = null;

        // Listeners are removed after the fragment fields are cleared, so the views no longer call
        // into the fragment.
        register.setOnClickListener(null);
        register = null;
        login.setOnClickListener(null);
        login = null;
        studio.setOnTouchListener(null);
        studio = null;
        birthdate.setOnTouchListener(null);
        birthdate = null;
        back.setOnClickListener(null);
        back = null;
    }
}
