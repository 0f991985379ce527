/*
 * Runs the registration screen and its Facebook sign-in. The form path checks the inputs through
 * Validate and hands a UserRegistrationData and eventId to RegisterSupervisor. The Facebook path
 * starts at onFacebookLoginClick; the FacebookCallback methods then fetch the profile from the
 * Graph API and queue a LoginWithFacebookJob. Both paths report back through OnAuthenticationEvent
 * on the event bus. eventId is read in onCreate, saved in onSaveInstanceState and used to ignore
 * events meant for other screens. Inputs are disabled while a request runs and are re-enabled on a
 * validation failure, an error event, or a Facebook cancel or error.
 */
package de.lorletec.ui.auth.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.Optional;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.BuildConfig;
import de.lorletec.api.enums.AuthenticationEventTypeEnum;
import de.lorletec.api.event.BaseJobEvent;
import de.lorletec.api.modelnoproguard.auth.FacebookData;
import de.lorletec.api.modelnoproguard.auth.UserRegistrationData;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.ImeUtils;
import de.lorletec.common.utils.Strings;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.views.LinkTouchMovementMethod;
import de.lorletec.common.views.ToolTipPopup;
import de.lorletec.core.Configuration;
import de.lorletec.core.FacebookWrapper;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.auth.LoginWithFacebookJob;
import de.lorletec.core.jobs.auth.event.OnAuthenticationEvent;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.auth.BaseRegisterActivity;
import de.lorletec.ui.auth.RegisterSupervisor;
import de.lorletec.ui.base.BaseProgressMenuFragment;
import de.lorletec.ui.base.SimpleTextActivity;
import de.lorletec.ui.webview.WebViewActivity;
import de.lorletec.utils.Validate;
import de.lorletec.utils.WebUtils;
import de.sportcenter.R;

import java.util.Arrays;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as its own FacebookCallback, so onSuccess, onCancel and onError below receive the result of
 * FacebookWrapper.login through the callbackManager created in onCreate.
 */
public class BaseRegisterFragment extends BaseProgressMenuFragment implements FacebookCallback<LoginResult> {

    @Inject
    Prefs prefs;
    @Inject
    Gson gson;
    @Inject
    Configuration configuration;
    @Inject
    Settings settings;

    /**
     * Ties this screen's requests to the OnAuthenticationEvent posts they produce; it is kept
     * across recreation under the "event_id" key.
     */
    protected String eventId;
    /**
     * Set on the first focus of the password field, so the first tooltip gets duration 0 and every
     * later one gets 5000.
     */
    private boolean passwordTipShown;
    /**
     * Kept so the popup can be dismissed once the input passes validation and when the fragment is
     * destroyed.
     */
    private ToolTipPopup tooltipPopup;

    @BindView(R.id.fragment_register_login_with_facebook_button)
    TextView facebook;

    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.fragment_register_email)
    EditText mail;
    @BindView(R.id.fragment_register_password)
    EditText password;
    @BindView(R.id.fragment_register_button)
    TextView registerButton;
    @BindView(R.id.fragment_register_login_button)
    TextView loginButton;
    @BindView(R.id.continue_without_login)
    TextView anon;
    @BindView(R.id.or_text)
    protected TextView or_text;
    @BindView(R.id.fragment_register_terms_of_service)
    TextView termsOfService;
    @BindView(R.id.image)
    ImageView image;


    /**
     * Created in onCreate and passed to every FacebookWrapper.login call, so it exists before any
     * click on the Facebook button.
     */
    private CallbackManager callbackManager;

    /**
     * Disables every input before validating, so a second submit cannot start while a request is
     * pending; on the valid path they stay disabled until onAuthenticationEvent receives an error
     * for this eventId.
     */
    private void attemptRegistration() {
        SystemUtils.hideKeyboardIfFocused(getActivity());

        username.setEnabled(false);
        mail.setEnabled(false);
        password.setEnabled(false);
        registerButton.setEnabled(false);

        // Dismisses the password tooltip only on the valid path; on failure it stays visible next
        // to the field.
        if (isInputValid()) {
            if (tooltipPopup != null) {
                tooltipPopup.dismiss();
                tooltipPopup = null;
            }

            // The constructor takes username, password, mail in that order, which differs from the
            // order of the form fields.
            UserRegistrationData userRegistrationData = new UserRegistrationData(username.getText().toString(),
                    password.getText().toString(),
                    mail.getText().toString());

            // The outcome comes back asynchronously as an OnAuthenticationEvent carrying this
            // eventId.
            RegisterSupervisor.registerFromFragment(this, userRegistrationData, eventId);
        } else {
            // there was an error - reset the views
            username.setEnabled(true);
            mail.setEnabled(true);
            password.setEnabled(true);
            registerButton.setEnabled(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public void onCancel() {
        // Facebook cancel and error both re-enable the button that onFacebookLoginClick disabled.
        // The null check is needed because the binding leaves facebook null in layouts without
        // that button.
        Toast.makeText(getContext(), R.string.facebook_authentication_canceled, Toast.LENGTH_SHORT).show();

        if (facebook != null)
            facebook.setEnabled(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthenticationEvent(OnAuthenticationEvent e) {
        // Drops events without an id and events for another screen. For example, an event with id
        // "b" reaching a screen whose eventId is "a" is ignored. This handler needs eventId to be
        // set.
        if (Empty.isEmpty(e.eventId) || !eventId.equals(e.eventId))
            return;

        // Only errors are handled here; on success the inputs stay disabled.
        if (e.hasError()) {
            username.setEnabled(true);
            mail.setEnabled(true);
            password.setEnabled(true);
            registerButton.setEnabled(true);

            if (facebook != null)
                facebook.setEnabled(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the arguments, so a recreated fragment keeps the id it saved
        // rather than the one it was first created with.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getArguments();
        if (bundle != null) {
            eventId = bundle.getString("event_id");
        }
        callbackManager = FacebookWrapper.createCallbackManager(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tooltipPopup != null) {
            tooltipPopup.dismiss();
            tooltipPopup = null;
        }
    }

    @OnClick(R.id.fragment_register_login_with_facebook_button)
    @Optional
    void onFacebookLoginClick() {
        facebook.setEnabled(false);
        // Asks for public_profile and email, which onSuccess needs for the id, name and email
        // fields it requests.
        FacebookWrapper.login(this, callbackManager, Arrays.asList("public_profile", "email"));
    }

    @OnFocusChange(R.id.fragment_register_password)
    void onPasswordFocused(View v, boolean hasFocus) {
        // Shows the tooltip only when the field gains focus, not when it loses it.
        if (hasFocus) {
            // only show tool tip if the password text view gains focus
            if (passwordTipShown) {
                tooltipPopup = ToolTipPopup.createDefault(R.string.invalid_password_format, v, 5000);
            } else {
                passwordTipShown = true;
                tooltipPopup = ToolTipPopup.createDefault(R.string.invalid_password_format, v, 0);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("event_id", eventId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Labels longer than 5 characters shrink to 80% of their size; for example, a 32px "or
        // else" label becomes 25.6px.
        if (or_text.getText().length() > 5) {
            // set the size a little smaller for longer text
            or_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, or_text.getTextSize() * .8f);
        }

        // Without a password field, the editor listener, the terms text and the inset binding are
        // all skipped.
        if (password == null) {
            return;
        }

        password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // An IME submit key on the password field behaves like tapping the register
                // button.
                if (ImeUtils.isImeSubmitAction(id, keyEvent)) {
                    attemptRegistration();
                    return true;
                }
                return false;
            }
        });

        setupTermsOfService();

        // Compact builds bind IME insets to the image, the register button and the or_text id, and
        // those builds also skip the terms text.
        if (BuildConfig.COMPACT_LAYOUT && registerButton != null) {
            ImeUtils ime = new ImeUtils();
            ime.bindImeInsets(view, image, registerButton, R.id.or_text);
        }
    }

    @Override
    protected void onViewReady() {

    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Overwrites eventId only when the key exists, so the value set in onCreate survives a
        // state without it.
        if (savedInstanceState != null && savedInstanceState.containsKey("event_id")) {
            eventId = savedInstanceState.getString("event_id");
        }
    }

    /**
     * Shows progress on the host, which must be a BaseRegisterActivity for this cast. It then
     * requests /me with the login's access token. A returned JSON object is mapped to FacebookData
     * with gson, given the token string, and queued as a LoginWithFacebookJob with eventId. A null
     * object becomes an error event instead.
     */
    @Override
    public void onSuccess(final LoginResult result) {
        ((BaseRegisterActivity) getActivity()).setProgressVisible(true);
        // send a request to graph to get the user's profile data
        GraphRequest request = GraphRequest.newMeRequest(result.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                if (object != null) {
                    FacebookData data = gson.fromJson(object.toString(), FacebookData.class);
                    data.setAccessToken(result.getAccessToken().getToken());
                    jobManager.addJobInBackground(new LoginWithFacebookJob(data.getAccessToken(), data, eventId));
                } else {
                    // Posted with this screen's eventId, a throwable and the server_error message,
                    // so onAuthenticationEvent accepts it through its eventId check.
                    BaseJobEvent e = new OnAuthenticationEvent(false, AuthenticationEventTypeEnum.Login, eventId);
                    e.throwable = new Exception();
                    e.errorMessage = getString(R.string.server_error);
                    eventBus.post(e);
                }
            }
        });
        Bundle parameters = new Bundle();
        // Limits the Graph response to the three fields FacebookData is parsed from.
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void onError(FacebookException error) {
        Toast.makeText(getContext(), R.string.facebook_authentication_error, Toast.LENGTH_SHORT).show();
        if (facebook != null)
            facebook.setEnabled(true);
    }

    @OnClick(R.id.fragment_login_iv_back)
    @Optional
    void onBackButtonClick() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.continue_without_login)
    @Optional
    void onContinueWithoutLoginClick() {
        // Leaves the auth flow without an account, passing the injected settings and prefs to
        // LoginUtils.finishLogin.
        LoginUtils.finishLogin(getContext(), settings, prefs);
    }

    @OnClick(R.id.fragment_register_login_button)
    @Optional
    void onLoginClick() {
        // Switches to the login screen and forwards eventId, so events from that screen still
        // match this id.
        de.lorletec.ui.auth.RegisterSupervisor.showLoginFromFragment(this, 0, eventId);
    }

    @OnClick(R.id.fragment_register_button)
    @Optional
    void onRegisterClick() {
        attemptRegistration();
    }

    /**
     * This will create a nice linked Text view
     */
    public void setupTermsOfService() {
        // Compact builds and layouts without the terms view get no linked text.
        if (BuildConfig.COMPACT_LAYOUT || termsOfService == null) {
            return;
        }

        final int linkColor = getLinkColor();

        // Each link opens configuration text in SimpleTextActivity when isFlagOn2 is on and that
        // text is non-empty; otherwise it opens a web page built by WebUtils.buildUrlDefault. The
        // privacy link checks privacyText and the legal link checks imprintText.
        SpannableString privacyPolicy = Strings.linkText(getContext(), R.string.terms_of_service_privacy, linkColor, Color.LTGRAY,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (BaseLorleTecApp.isFlagOn2() && !Empty.isEmpty(configuration.privacyText)) {
                            SimpleTextActivity.start(BaseRegisterFragment.this.getActivity(), getString(R.string.privacy), configuration.privacyText, false);
                        } else {
                            WebViewActivity.startWebViewSimple(BaseRegisterFragment.this.getActivity(), getString(R.string.privacy), WebUtils.buildUrlDefault("https://studio.example/de/datenschutzerklaerung"));
                        }
                    }
                });

        SpannableString legalText = Strings.linkText(getContext(), R.string.terms_of_service_legal, linkColor, Color.LTGRAY, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseLorleTecApp.isFlagOn2() && !Empty.isEmpty(configuration.imprintText)) {
                    SimpleTextActivity.start(BaseRegisterFragment.this.getActivity(), getString(R.string.impressum), configuration.imprintText, false);
                } else {
                    WebViewActivity.startWebViewSimple(BaseRegisterFragment.this.getActivity(), getString(R.string.impressum), WebUtils.buildUrlDefault("https://studio.example/de/impressum"));
                }
            }
        });

        // Inserts both clickable spans into the terms_of_service template. LinkTouchMovementMethod
        // lets taps on the spans reach their listeners.
        termsOfService.setText(Strings.format(getString(R.string.terms_of_service), privacyPolicy, legalText));
        termsOfService.setMovementMethod(LinkTouchMovementMethod.getInstance());
    }

    private int getLinkColor() {
        return ContextCompat.getColor(getContext(), R.color.register_text_link);
    }

    private boolean isInputValid() {
        // Passes the mail and password views themselves but only the username text, so Validate
        // works on the first two views directly.
        return Validate.validateRegistrationForm(getActivity(), username.getText().toString(), mail, password);
    }


}
