/*
 * Provides the shared login screen: a username and password form, a forgot-password link and a
 * Facebook sign-in, each feeding authentication requests tagged with instanceId. A form login runs
 * attemptLogin and then RegisterSupervisor.loginFromFragment. A Facebook login runs
 * onFacebookClick, FacebookWrapper, onSuccess and a Graph request, then handleFacebookProfile,
 * which either queues LoginWithFacebookJob or posts a failed OnAuthenticationEvent. Each
 * OnAuthenticationEvent arrives at onAuthenticationEvent, which re-enables the controls unless the
 * event is a success for this instanceId, then calls the onAuthenticated hook. Subclasses extend
 * the screen through onViewSetup, onLoginStarted, onAuthenticated and the link style methods.
 */
package de.lorletec.ui.auth.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;

import de.lorletec.BuildConfig;
import de.lorletec.api.enums.AuthenticationEventTypeEnum;
import de.lorletec.api.event.BaseJobEvent;
import de.lorletec.api.modelnoproguard.auth.FacebookData;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.ImeUtils;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.views.StyledClickableSpan;
import de.lorletec.core.Configuration;
import de.lorletec.core.FacebookWrapper;
import de.lorletec.core.jobs.auth.LoginWithFacebookJob;
import de.lorletec.core.jobs.auth.event.OnAuthenticationEvent;
import de.lorletec.ui.auth.BaseRegisterActivity;
import de.lorletec.ui.auth.RegisterSupervisor;
import de.lorletec.ui.base.BaseProgressMenuFragment;
import de.sportcenter.R;

import java.util.Arrays;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Base class for logins.
 */
public abstract class BaseLoginFragment extends BaseProgressMenuFragment implements FacebookCallback<LoginResult> {

    /**
     * Builds the concrete LoginFragment rather than this abstract class, and stores the three
     * values under the keys that onCreate reads back; instanceId later comes from EXTRA_EVENT_ID.
     */
    public static LoginFragment newInstance(String userName, final int mode, String eventId) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_USERNAME", userName);
        args.putString("EXTRA_EVENT_ID", eventId);
        args.putInt("EXTRA_MODE", mode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Read from EXTRA_MODE; this class only stores it, so subclasses can use it.
     */
    protected int mode;
    @BindView(R.id.fragment_login_et_password)
    protected EditText etPassword;
    @BindView(R.id.username)
    EditText etUsername;
    @BindView(R.id.fragment_login_bt_login)
    TextView loginButton;
    @BindView(R.id.fragment_register_login_with_facebook_button)
    TextView facebook;
    @BindView(R.id.anon)
    TextView anon;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.fragment_login_tv_forget)
    TextView tvForget;
    @Inject
    Configuration configuration;
    @Inject
    Gson gson;
    /**
     * Created on the first Facebook tap and reused on later taps, so one callback registration
     * serves every attempt.
     */
    private CallbackManager callbackManager;
    /**
     * Taken from the bundle and used only to prefill etUsername when it is not empty.
     */
    private String username;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A saved state takes precedence over the arguments; on first creation savedInstanceState
        // is null, so the arguments are used. Missing keys give null strings and a mode of 0.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getArguments();
        if (bundle != null) {
            username = bundle.getString("EXTRA_USERNAME");
            instanceId = bundle.getString("EXTRA_EVENT_ID");
            this.mode = bundle.getInt("EXTRA_MODE");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    /**
     * The Facebook dialog was dismissed, so the button disabled in onFacebookClick is enabled
     * again for a retry; the null check covers layouts without the button.
     */
    @Override
    public void onCancel() {
        Toast.makeText(getContext(), R.string.facebook_authentication_canceled, Toast.LENGTH_SHORT).show();
        if (facebook != null) {
            facebook.setEnabled(true);
        }
    }

    @Override
    public void onError(FacebookException error) {
        // Skips the toast and the button reset once the fragment is detached or its activity is
        // finishing, when there is no screen left to update.
        if (isDetached() || (getActivity() != null && getActivity().isFinishing())) {
            return;
        }

        Toast.makeText(getContext(), R.string.facebook_authentication_error, Toast.LENGTH_SHORT).show();
        if (facebook != null) {
            facebook.setEnabled(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthenticationEvent(OnAuthenticationEvent event) {
        // Every OnAuthenticationEvent reaching this subscriber is checked, including events meant
        // for other instanceIds. Only a success for this instanceId keeps the controls disabled;
        // any other event re-enables the controls that attemptLogin turned off.
        boolean isForThisInstance = event.isSuccessfulFor(instanceId);
        if (!isForThisInstance) {
            setButtonsEnabled(true);
        }
        onAuthenticated(isForThisInstance);
    }

    /**
     * Hook for subclasses, called on the main thread for each authentication event. It receives
     * true only for a success matching this instanceId; it does nothing here.
     */
    protected void onAuthenticated(boolean success) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (!Empty.isEmpty(username)) {
            etUsername.setText(username);
        }
        // the keyboard action on the password field submits the login
        etPassword.setOnEditorActionListener(this::onImeAction);

        //forgot password section colorizing
        final String keyword = getString(R.string.password).toLowerCase();
        // Both strings are lowercased so the keyword matches regardless of case. For example, the
        // keyword "password" in "Forgot password?" gives indexOf 7 and a span over characters 7 to
        // 15. The span is set on the original text, so its capitals stay.
        String forget = getString(R.string.forgot_password_q);
        String tmp = forget.toLowerCase();
        SpannableString ss = new SpannableString(forget);
        StyledClickableSpan clickableSpan = new StyledClickableSpan(getLinkColor(), isLinkUnderlined()) {

            @Override
            public void onClick(View widget) {
                RegisterSupervisor.showRecoveryFromFragment(BaseLoginFragment.this);
            }
        };
        // The forgot-password text must contain the password text; otherwise indexOf yields -1 and
        // setSpan receives an invalid range and throws.
        ss.setSpan(clickableSpan, tmp.indexOf(keyword), tmp.indexOf(keyword) + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the clickable span would not receive taps.
        tvForget.setMovementMethod(LinkMovementMethod.getInstance());
        tvForget.setText(ss);

        // Runs after the shared setup, so subclasses can adjust views that are already filled and
        // styled.
        onViewSetup();

        // Runs only when this build flag is set and the login button was bound. The root view, the
        // image, the login button and the forgot-password id are then passed to bindImeInsets.
        if (BuildConfig.ALIAS_OF_M && loginButton != null) {
            ImeUtils m = new ImeUtils();
            m.bindImeInsets(view, image, loginButton, R.id.fragment_login_tv_forget);
        }
    }

    /**
     * Overridable link style, read once in onViewCreated when the span is created.
     */
    protected boolean isLinkUnderlined() {
        return true;
    }

    /**
     * Needs an attached context, since the colour resource is resolved through getContext.
     */
    protected int getLinkColor() {
        return ContextCompat.getColor(getContext(), R.color.register_text_link);
    }

    /**
     * Restores the instanceId written by onSaveInstanceState, so events for a login started before
     * recreation still match this fragment.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey("EXTRA_EVENT_ID")) {
            instanceId = savedInstanceState.getString("EXTRA_EVENT_ID");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate and onViewStateRestored read.
        outState.putString("EXTRA_EVENT_ID", instanceId);
    }

    // region ButterKnife

    @Override
    protected void onViewReady() {
    }

    /**
     * Bound only when the layout has a back view; delegates to the activity's back handling.
     */
    @OnClick(R.id.fragment_login_iv_back)
    @Optional
    void onBackButtonClick() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.fragment_login_bt_login)
    void onLoginClick() {
        attemptLogin();
    }

    /**
     * The click is wired only when the button exists, so facebook is non-null here. The button is
     * disabled first so that repeated taps cannot start parallel logins; onCancel, onError or a
     * non-matching authentication event enables it again.
     */
    @OnClick(R.id.fragment_register_login_with_facebook_button)
    @Optional
    void onFacebookClick() {
        facebook.setEnabled(false);

        if (callbackManager == null) {
            callbackManager = FacebookWrapper.loginWithCallback(this);
        }

        // Asks for the profile and email permissions; the result comes back through
        // callbackManager to onSuccess, onCancel or onError.
        FacebookWrapper.login(this, callbackManager, Arrays.asList("public_profile", "email"));
    }


    // endregion

    // region Helper methods

    protected void setButtonsEnabled(boolean enabled) {
        // facebook is sometimes null
        if (facebook != null) {
            facebook.setEnabled(enabled);
        }
        // Each view is null-checked because optional views may be absent, and every bound field is
        // nulled when the bindings are cleared.
        if (tvForget != null) {
            tvForget.setEnabled(enabled);
        }

        if (anon != null) {
            anon.setEnabled(enabled);
        }

        if (loginButton != null) {
            loginButton.setEnabled(enabled);
        }

        if (etUsername != null) {
            etUsername.setEnabled(enabled);
        }

        if (etPassword != null) {
            etPassword.setEnabled(enabled);
        }
    }

    /**
     * Returns true only for a submit action, which consumes the keyboard event; other actions fall
     * through to the default handling.
     */
    private boolean onImeAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (ImeUtils.isImeSubmitAction(actionId, keyEvent)) {
            attemptLogin();
            return true;
        }
        return false;
    }

    protected void onViewSetup() {
        // can be used by inheriting class to do additional setup
    }

    protected void onLoginStarted() {
        // can be used by inheriting class when login is started
    }

    /**
     * Returns silently when either field is empty or unbound. Otherwise it hides the keyboard,
     * disables all controls, runs onLoginStarted, and then hands both texts and instanceId to
     * RegisterSupervisor.loginFromFragment. The controls stay disabled until an authentication
     * event re-enables them.
     */
    protected void attemptLogin() {
        //In case that user has not filled the password or username fields
        if (etUsername == null || etPassword == null
                || etUsername.getText().toString().isEmpty()
                || etPassword.getText().toString().isEmpty()) {

            return;
        }

        SystemUtils.hideKeyboardIfFocused(getActivity());
        setButtonsEnabled(false);
        onLoginStarted();
        RegisterSupervisor.loginFromFragment(this, etUsername.getText().toString(),
                etPassword.getText().toString(), null, instanceId);
    }

    // endregion Helper methods

    // region Facebook

    @Override
    public void onSuccess(LoginResult loginResult) {
        ((BaseRegisterActivity) getActivity()).setProgressVisible(true);

        // The host activity was cast to BaseRegisterActivity just above, so this fragment must
        // live in one. The me request asks only for id, name and email, runs asynchronously and
        // passes the returned JSON to handleFacebookProfile.
        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(), (object, response) -> handleFacebookProfile(loginResult, object, response));
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * A non-null profile is mapped with gson into FacebookData, given the token string and queued
     * as a LoginWithFacebookJob tagged with instanceId. A null profile becomes a failed login
     * event carrying the server_error text, posted as the event type that onAuthenticationEvent
     * subscribes to.
     */
    private void handleFacebookProfile(LoginResult loginResult, JSONObject jsonObject, GraphResponse response) {
        if (jsonObject != null) {
            FacebookData fbData = gson.fromJson(jsonObject.toString(), FacebookData.class);
            fbData.setAccessToken(loginResult.getAccessToken().getToken());
            jobManager.addJobInBackground(new LoginWithFacebookJob(fbData.getAccessToken(), fbData, instanceId));
        } else {
            BaseJobEvent event = new OnAuthenticationEvent(false, AuthenticationEventTypeEnum.Login, instanceId);
            event.throwable = new Exception();
            event.errorMessage = getString(R.string.server_error);
            eventBus.post(event);
        }
    }

    // endregion

}
