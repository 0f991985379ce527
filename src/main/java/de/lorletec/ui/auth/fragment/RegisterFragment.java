/*
 * Shows a registration dialog that collects a username, email and password, or signs in through
 * Facebook, and closes itself when a confirmed authentication reply for its own event id arrives.
 * The event id comes from the arguments or saved state in onCreate, is saved in
 * onSaveInstanceState and re-read in onViewStateRestored, and is passed with the registration
 * request and the Facebook login job so that OnAuthenticationEvent replies can be matched to this
 * dialog. The form is disabled while a request runs and re-enabled when validation fails, when
 * Facebook cancels or errors, when the Graph result is missing, or when a reply is unconfirmed.
 * The event bus subscription is added in onCreate and onStart and removed in onStop, and dismissal
 * posts a true "EXTRA_RESULT" to the parent fragment manager.
 */
package de.lorletec.ui.auth.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.birbit.android.jobqueue.JobManager;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;

import dagger.Lazy;

import de.lorletec.api.modelnoproguard.auth.FacebookData;
import de.lorletec.api.modelnoproguard.auth.UserRegistrationData;
import de.lorletec.common.utils.BundleUtil;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.ImeUtils;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.ToolTipPopup;
import de.lorletec.core.FacebookWrapper;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.auth.LoginWithFacebookJob;
import de.lorletec.core.jobs.auth.event.OnAuthenticationEvent;
import de.lorletec.ui.auth.BaseRegisterActivity;
import de.lorletec.ui.auth.RegisterSupervisor;
import de.lorletec.ui.base.BaseDialogFragment;
import de.lorletec.utils.Validate;
import de.sportcenter.R;

import java.util.Arrays;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class RegisterFragment extends BaseDialogFragment {

    @Inject
    Settings settings;
    @Inject
    EventBus eventBus;
    @Inject
    Lazy<Gson> gsonLazy;
    @Inject
    Lazy<JobManager> jobManagerLazy;

    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.facebook)
    Button facebook;
    @BindView(R.id.create)
    Button create;

    @BindView(R.id.tos)
    TextView tos;
    @BindView(R.id.tos_cb)
    TextView tos_cb;

    /**
     * The password-format tip currently on screen, if any; it is dismissed and cleared before a
     * registration request and on dismissal.
     */
    private ToolTipPopup tooltip;

    /**
     * Matches OnAuthenticationEvent replies to this dialog's requests; events whose id is empty or
     * different are ignored.
     */
    private String eventId;

    /**
     * Created on the first Facebook click and reused afterwards, so the anonymous callback is
     * built only once per dialog.
     */
    private CallbackManager callbackManager;

    /**
     * False until the password field first gains focus; it decides which duration value the tip
     * gets.
     */
    private boolean passwordTipShown;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public int getTheme() {
        return R.style.RoundedCornersDialogTransparent;
    }

    /**
     * Stores the event id under "event_id" in the arguments, which onCreate reads when there is no
     * saved state.
     */
    public static void show(String eventId, FragmentManager fm) {
        RegisterFragment f = new RegisterFragment();
        f.setArguments(BundleUtil.createStringBundle("event_id", eventId));
        f.show(fm, "RegisterFragment");
    }

    public static Fragment newInstance(String eventId) {
        return null;
    }

    /**
     * Covers the text fields, the create button and the terms checkbox; the Facebook button keeps
     * its state.
     */
    private void setFormEnabled(boolean enable) {
        username.setEnabled(enable);
        email.setEnabled(enable);
        password.setEnabled(enable);
        create.setEnabled(enable);
        tos_cb.setEnabled(enable);
    }

    @Override
    protected void onViewReady() {
        // apply the project's custom colors
        if (settings.configuration.isDebugEnabled()) {
            settings.configuration.configure(getContext(), create, tos_cb);
            TintUtils.setViewBackgroundColor(settings.configuration.primaryColor, username, email, password);
        }
    }

    /**
     * Guarded by isRegistered because both onCreate and onStart call this, and EventBus throws if
     * the same subscriber is registered twice.
     */
    protected void registerEventBus() {
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthenticationEvent(OnAuthenticationEvent e) {
        // Requires a non-empty id on the event that equals this dialog's; a reply to another
        // screen's request leaves the form untouched.
        if (!Empty.isEmpty(e.eventId) && eventId.equals(e.eventId)) {
            // Any result but a confirmed registration re-opens the form for another attempt; a
            // confirmed one closes the dialog.
            if (!e.confirmed) {
                setFormEnabled(true);
            } else {
                dismiss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        // Saved state takes precedence; on first creation the arguments set by show() supply the
        // event id.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }
        if (savedInstanceState != null) {
            eventId = savedInstanceState.getString("event_id");
        }
        // Registering here as well as in onStart means replies can be delivered from creation
        // onwards.
        registerEventBus();
    }

    @OnClick(R.id.create)
    void onCreateClick() {
        // An empty username or password returns without any message and without disabling the
        // form.
        if (username.getText().toString().isEmpty() || password.getText().toString().isEmpty()) {
            return;
        }
        SystemUtils.hideKeyboardIfFocused(getActivity());
        // Disabled before validation so a second tap cannot start a parallel request; the else
        // branch re-enables it if validation fails.
        setFormEnabled(false);

        if (Validate.validateRegistrationForm(getActivity(), username.getText().toString(),
                email, password)) {

            if (tooltip != null) {
                tooltip.dismiss();
                tooltip = null;
            }

            // From here the form stays disabled until an OnAuthenticationEvent carrying this event
            // id arrives.
            RegisterSupervisor.registerFromFragment(this, new UserRegistrationData(username.getText().toString(),
                password.getText().toString(), email.getText().toString()), eventId);
        } else {
            setFormEnabled(true);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        SystemUtils.hideKeyboardIfFocused(getActivity());
        if (tooltip != null) {
            tooltip.dismiss();
            tooltip = null;
        }
        // SelectFragment opens this dialog on its child manager and listens there for
        // "EXTRA_RESULT", so this true value restores the views it hid.
        getParentFragmentManager().setFragmentResult("EXTRA_RESULT", BundleUtil.createBooleanBundle("EXTRA_RESULT", true));
    }

    @OnClick(R.id.facebook)
    void onFacebookClick() {
        // Stays disabled after a successful login while the Graph request and login job run;
        // cancel, error or a missing Graph result re-enable it.
        setFormEnabled(false);
        if (callbackManager == null) {
            callbackManager = FacebookWrapper.loginWithCallback(new FacebookCallback<LoginResult>() {
                @Override
                public void onCancel() {
                    Toast.makeText(getContext(), R.string.facebook_authentication_canceled, Toast.LENGTH_SHORT).show();
                    setFormEnabled(true);
                }

                @Override
                public void onSuccess(LoginResult loginResult) {
                    ((BaseRegisterActivity) getActivity()).setProgressVisible(true);
                    GraphRequest request = GraphRequest.newMeRequest(
                            loginResult.getAccessToken(),
                            (object, response) -> handleGraphResult(loginResult, object, response));
                    Bundle parameters = new Bundle();
                    // Requests only the id, name and email fields from the Graph "me" endpoint;
                    // these are parsed into FacebookData below.
                    parameters.putString("fields", "id,name,email");
                    request.setParameters(parameters);
                    request.executeAsync();
                }

                @Override
                public void onError(FacebookException error) {
                    Toast.makeText(getContext(), R.string.facebook_authentication_error, Toast.LENGTH_SHORT).show();
                    setFormEnabled(true);
                }

                private void handleGraphResult(LoginResult loginResult, JSONObject jsonObject, GraphResponse response) {
                    // A null JSON object re-enables the form and shows a server error instead of
                    // starting the login job.
                    if (jsonObject != null) {
                        FacebookData userData = gsonLazy.get().fromJson(jsonObject.toString(), FacebookData.class);
                        // The token comes from the login result because the requested Graph fields
                        // do not include it; the job receives it alongside the data.
                        userData.setAccessToken(loginResult.getAccessToken().getToken());
                        jobManagerLazy.get().addJobInBackground(new LoginWithFacebookJob(userData.getAccessToken(), userData, eventId));
                    } else {
                        setFormEnabled(true);
                        Toast.makeText(getContext(), R.string.server_error, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        // Runs on every click with the cached callback manager, asking for the public_profile and
        // email permissions.
        FacebookWrapper.login(this, callbackManager, Arrays.asList("public_profile", "email"));
    }

    @OnClick(R.id.close)
    void onCloseClick() {
        dismiss();
    }

    @OnCheckedChanged(R.id.tos_cb)
    void onTosClick(boolean isChecked) {
        // Checking the terms box enables the create button and unchecking it disables the button.
        create.setEnabled(isChecked);
    }

    @OnFocusChange(R.id.password)
    void onPasswordFocused(View v, boolean focused) {
        // The first focus passes 0 as the tip's last argument; every later focus passes 5000.
        if (focused) {
            if (passwordTipShown) {
                tooltip = ToolTipPopup.createDefault(R.string.invalid_password_format, v, 5000);
            } else {
                passwordTipShown = true;
                tooltip = ToolTipPopup.createDefault(R.string.invalid_password_format, v, 0);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the event id across recreation so the dialog can still match replies to its
        // pending request.
        outState.putString("event_id", eventId);
    }

    @Override
    public void onStart() {
        super.onStart();
        registerEventBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        // While the dialog is stopped, replies are not delivered to it.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LoginUtils.setupRegisterTermsOfService(getActivity(), settings.configuration, tos);
        LoginUtils.setIconText(getContext(), facebook, null, R.drawable.ic_facebook,
                R.color.register_button_text_color, 0);
        new ImeUtils().attachViews(getDialog().getWindow().getDecorView(), tos, tos_cb);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Overwrites the event id only when the key is present; otherwise the value set in
        // onCreate remains.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("event_id")) {
                eventId = savedInstanceState.getString("event_id");
            }
        }
    }

    public void noop() {
    }
}
