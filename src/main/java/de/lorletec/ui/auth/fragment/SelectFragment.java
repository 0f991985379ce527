/*
 * Drives the sign-in screen: password login with an optional login code, Facebook login, biometric
 * login with stored credentials, opening the registration dialog, and a POI selection entry. Each
 * login path disables the form and tags its request with eventId, and OnAuthenticationEvent
 * replies re-enable the form unless isSuccessfulFor(eventId) is true. Auto-biometry runs in
 * onStart when armed, either in onCreate unless TAG_MANUAL is set or through enableAutoBiometry,
 * provided no Facebook login is pending and stored biometric data exists. The registration dialog
 * is shown on the child fragment manager, and its "EXTRA_RESULT" restores the views hidden while
 * it was open. When a build flag is off, a project data job refreshes whether the login code field
 * is visible.
 */
package de.lorletec.ui.auth.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.google.gson.JsonSyntaxException;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.BuildConfig;
import de.lorletec.api.enums.AuthenticationEventTypeEnum;
import de.lorletec.api.event.BaseJobEvent;
import de.lorletec.api.model.ProjectSettingsLoadResult;
import de.lorletec.api.modelnoproguard.LoginPass;
import de.lorletec.api.modelnoproguard.auth.FacebookData;
import de.lorletec.common.biometry.AuthenticationCallback;
import de.lorletec.common.biometry.BiometryManager;
import de.lorletec.common.biometry.CryptographyManager;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.ImeUtils;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.core.FacebookWrapper;
import de.lorletec.core.jobs.auth.LoginWithFacebookJob;
import de.lorletec.core.jobs.auth.event.OnAuthenticationEvent;
import de.lorletec.core.jobs.project.GetProjectDataJob;
import de.lorletec.core.jobs.project.event.OnGetProjectDataEvent;
import de.lorletec.ui.auth.BaseRegisterActivity;
import de.lorletec.ui.auth.RegisterActivity;
import de.lorletec.ui.auth.RegisterSupervisor;
import de.lorletec.ui.base.BaseProgressActivity;
import de.sportcenter.R;

import app.biometry.BiometryHelper;

import java.util.Arrays;

import javax.crypto.Cipher;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SelectFragment extends BaseSelectFragment implements FacebookCallback<LoginResult> {

    @BindView(R.id.login)
    Button login;
    @BindView(R.id.facebook)
    Button facebook;
    @BindView(R.id.create_account)
    Button createAccount;
    @BindView(R.id.lucy)
    Button lucy;
    @BindView(R.id.login_with_biometry)
    Button login_with_biometry;

    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.bg_image)
    ImageView bg_image;

    @BindView(R.id.forget_password)
    TextView tvForget;
    @BindView(R.id.terms_of_service)
    TextView termsOfService;
    @BindView(R.id.login_code)
    EditText login_code;

    @BindView(R.id.title_bottom1)
    TextView title_bottom1;
    @BindView(R.id.title_bottom2)
    TextView title_bottom2;

    @BindView(R.id.username)
    EditText username;

    @BindView(R.id.password)
    protected EditText password;

    private CallbackManager callbackManager;

    /**
     * Set by the Facebook click and cleared on success, cancel or error; while it is true, the
     * next onStart drops pending auto-biometry.
     */
    private boolean facebookPending;
    /**
     * Consumed by the next onStart whether or not biometry actually runs.
     */
    private boolean autoBiometryPending;
    /**
     * Tells onLoginFinished that the reply belongs to a password login; a biometric login resets
     * it to false.
     */
    private boolean biometricLoginPending;

    /**
     * Created in onViewCreated; the registration click and the result listener use it, so they
     * depend on the view existing.
     */
    private ImeUtils imeUtils;

    /**
     * Used for biometry
     */
    private BiometryManager biometryManager;

    @Override
    public void onCancel() {
        Toast.makeText(getContext(), R.string.facebook_authentication_canceled, Toast.LENGTH_SHORT).show();
        setFormEnabled(true);
        facebookPending = false;
    }

    /**
     * Unlike the registration dialog's version, this one covers the Facebook and biometry buttons
     * but not the username and password fields.
     */
    private void setFormEnabled(boolean enable) {
        login.setEnabled(enable);
        facebook.setEnabled(enable);
        login_with_biometry.setEnabled(enable);
        createAccount.setEnabled(enable);
        lucy.setEnabled(enable);
        login_code.setEnabled(enable);
    }

    /**
     * Assumes the host activity is a BaseRegisterActivity; facebookPending is cleared once the
     * login succeeds, before the Graph reply arrives.
     */
    @Override
    public void onSuccess(LoginResult loginResult) {
        ((BaseRegisterActivity) getActivity()).setProgressVisible(true);
        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                (object, response) -> onFacebookGraphResult(loginResult, object, response));
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        request.executeAsync();
        facebookPending = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthenticationEvent(OnAuthenticationEvent e) {
        boolean forUs = e.isSuccessfulFor(eventId);
        // re-enable the form if the event is not for us
        if (!forUs) {
            setFormEnabled(true);
        }
        // Runs for every authentication event, including failures and replies for other ids, so
        // biometricLoginPending is cleared each time.
        onLoginFinished(forUs);
    }

    protected void onLoginFinished(boolean forUs) {
        // after a password login, reset the stored biometric data
        if (biometricLoginPending && forUs) {
            prefs.saveBiometricData(null);
        }
        biometricLoginPending = false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Saved state wins over arguments; TAG_MANUAL is read from whichever bundle is used and
        // defaults to false.
        if (bundle == null) {
            bundle = getArguments();
        }
        boolean manual = false;
        if (bundle != null) {
            eventId = bundle.getString("event_id");
            manual = bundle.getBoolean("TAG_MANUAL", false);
        }

        // Built from the biometric data stored in prefs at creation; its hasData() later decides
        // whether the biometry button shows and whether auto-login runs.
        biometryManager = new BiometryManager(requireContext(), prefs.getBiometricData());

        // auto-start biometry unless the page was opened manually
        autoBiometryPending = !manual;
    }

    @OnClick(R.id.facebook)
    void onFacebookClick() {
        // Marked before the login starts so an onStart triggered meanwhile does not start
        // auto-biometry.
        facebookPending = true;
        // disable the form till the request is completed
        setFormEnabled(false);
        if (callbackManager == null) {
            callbackManager = FacebookWrapper.loginWithCallback(this);
        }
        FacebookWrapper.login(this, callbackManager, Arrays.asList("public_profile", "email"));
    }

    @OnClick(R.id.login)
    void onLoginClick() {

        // An empty username or password returns without feedback and without disabling the form.
        if (username.getText().toString().isEmpty() || password.getText().toString().isEmpty()) {
            return;
        }
        SystemUtils.hideKeyboardIfFocused(getActivity());
        setFormEnabled(false);

        // Set before the request so that onLoginFinished recognises the reply as belonging to a
        // password login.
        markBiometricPending();

        RegisterSupervisor.loginFromFragment(this,
            username.getText().toString(),
            password.getText().toString(),
            login_code.getText().toString(),
            eventId);
    }

    @OnClick(R.id.login_with_biometry)
    void onLoginWithBiometryClick(View source) {
        // Cleared so that a successful biometric login does not remove the stored biometric data
        // in onLoginFinished.
        biometricLoginPending = false;
        setFormEnabled(false);
        // A null source marks the automatic start from resumePendingBiometry; that flag is passed
        // to the prompt, and in that case a failed decryption shows no toast.
        biometryManager.decryptWithPrompt(this, source == null, new AuthenticationCallback() {
            @Override
            public void onCipherReady(CryptographyManager manager, Cipher cipher) {
                BiometryHelper.notifyAuthError(this, null);
            }

            @Override
            public void onDataDecrypted(String s) {
                try {
                    // Malformed JSON, or an empty login or password, falls through to re-enable
                    // the form below.
                    LoginPass data = gson.fromJson(s, LoginPass.class);
                    if (!Empty.isEmpty(data.login) && !Empty.isEmpty(data.pass)) {
                        // The null check covers a fragment that is no longer attached when the
                        // callback fires.
                        BaseProgressActivity activity = (RegisterActivity) getActivity();
                        if (activity != null) {
                            activity.setProgressVisible(true);
                        }
                        // Returning here leaves the form disabled until the authentication reply
                        // arrives.
                        RegisterSupervisor.loginFromFragment(SelectFragment.this, data.login, data.pass, null, eventId);
                        return;
                    }
                } catch (JsonSyntaxException jex) {
                    jex.printStackTrace();
                }
                setFormEnabled(true);

                if (source != null) {
                    Toast.makeText(getContext(), R.string.login_with_biometry_fail, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int errorCode, CharSequence errString) {
                // this error code drops the stored credentials and hides the button
                if (errorCode == 14) {
                    prefs.clearBiometricData();
                    login_with_biometry.setVisibility(View.GONE);
                }
                // Every prompt error re-enables the form, whether or not the stored data was
                // cleared.
                setFormEnabled(true);
            }
        });
    }

    @OnClick(R.id.lucy)
    void onLucyClick() {
        FragmentActivity activity = getActivity();
        // Only a RegisterActivity host can open POI selection; with any other host the click does
        // nothing.
        if (activity instanceof RegisterActivity) {
            ((RegisterActivity) activity).openPoiSelection();
        }
    }

    @OnClick(R.id.create_account)
    void onRegisterClick() {
        // Both overrides stay in place while the dialog is open; onRegisterResult reverses them
        // when the dialog reports its result on dismissal.
        imeUtils.setViewOverride(bg_image, true);
        imeUtils.setViewOverride(getView(), true);
        RegisterFragment.show(eventId, getChildFragmentManager());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("event_id", eventId);
    }

    @Override
    public void onStart() {
        super.onStart();
        resumePendingBiometry();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // The IME submit action on the password field behaves like the login button.
        password.setOnEditorActionListener((v, actionId, event) -> onPasswordEditorAction(v, actionId, event));

        imeUtils = new ImeUtils();
        imeUtils.bindImeInsets(view, bg_image, login, R.id.forget_password);

        // Registered on the child manager because RegisterFragment is shown there and posts to its
        // parent manager; passing this as lifecycle owner ties the listener to this fragment.
        getChildFragmentManager().setFragmentResultListener(
                "EXTRA_RESULT", this,
                (key, result) -> onRegisterResult(key, result));

        // When the flag is off, the login code field first follows prefs, and a project data job
        // is queued if isLastLoadedTimePassed reports the stored time under
        // LAST_GET_BARMER_DATA_TIME older than 600000.
        if (BaseLorleTecApp.isFlagOff4()) {
            login_code.setVisibility(prefs.isBarmerEnabled() ? View.VISIBLE : View.GONE);
            if (prefs.isLastLoadedTimePassed("LAST_GET_BARMER_DATA_TIME", 600000L)) {
                // The job carries eventId so that onGetProjectDataEvent can pick out its reply.
                jobManager.addJobInBackground(GetProjectDataJob.createParams(eventId).withIds("prj::150e3fb0-b752-46f1-bd76-86908a429027", null).withBarmer()
                        .setSortField("settings.enableBarmerLoginCodes").createJob());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProjectDataEvent(OnGetProjectDataEvent projectData) {
        // Only successful replies for this eventId with non-null data update the field; the data
        // is cast to ProjectSettingsLoadResult.
        if (projectData.isSuccessfulFor(eventId)) {
            Object result = projectData.data;
            if (result != null) {
                login_code.setVisibility(((ProjectSettingsLoadResult) result).project.isBarmerEnabled() ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("event_id")) {
                eventId = savedInstanceState.getString("event_id");
            }
        }
    }

    private void onFacebookGraphResult(LoginResult loginResult, JSONObject jsonObject, GraphResponse response) {
        // If the object is null, an OnAuthenticationEvent built with false and this eventId is
        // posted with a server error message, so onAuthenticationEvent handles it like any other
        // reply.
        if (jsonObject != null) {
            FacebookData userData = gson.fromJson(jsonObject.toString(), FacebookData.class);
            userData.setAccessToken(loginResult.getAccessToken().getToken());
            jobManager.addJobInBackground(new LoginWithFacebookJob(userData.getAccessToken(), userData, eventId));
        } else {
            BaseJobEvent e = new OnAuthenticationEvent(false, AuthenticationEventTypeEnum.Login, eventId);
            e.throwable = new Exception();
            e.errorMessage = getString(R.string.server_error);
            eventBus.post(e);
        }
    }

    private boolean onPasswordEditorAction(TextView v, int actionId, KeyEvent event) {
        // The action is consumed only for an IME submit; other actions return false and keep their
        // default handling.
        if (ImeUtils.isImeSubmitAction(actionId, event)) {
            onLoginClick();
            return true;
        }
        return false;
    }

    private void onRegisterResult(String key, Bundle bundle) {
        // RegisterFragment always sends true on dismissal, so closing the dialog restores the
        // views either way.
        if (bundle.getBoolean("EXTRA_RESULT", false)) {
            // show the views hidden when the register dialog was opened
            imeUtils.setViewOverride(getView(), false);
            imeUtils.setViewOverride(bg_image, false);
        }
    }

    /**
     * If current state permits - resume on-hold biometry flow
     */
    private void resumePendingBiometry() {
        // do auto biometry only when no facebook login is pending
        if (autoBiometryPending && !facebookPending) {
            // The flag is consumed in both branches, so each arming leads to at most one automatic
            // attempt.
            autoBiometryPending = false;
            if (biometryManager != null && biometryManager.hasData()) {
                // Null as the source marks this as the automatic start, which suppresses the
                // failure toast.
                onLoginWithBiometryClick(null);
            }
        } else {
            autoBiometryPending = false;
        }
    }

    /**
     * Arms auto-biometry for the next onStart.
     */
    public void enableAutoBiometry() {
        autoBiometryPending = true;
    }

    protected void markBiometricPending() {
        biometricLoginPending = true;
    }

    @Override
    protected void onViewReady() {
        // The button is only ever made visible here; the prompt's error handler is what hides it.
        final boolean show_biometry = login_with_biometry != null && biometryManager.hasData();
        if (show_biometry) {
            login_with_biometry.setVisibility(View.VISIBLE);
        }

        LoginUtils.setupForgotPassword(this, getContext(), tvForget);
        LoginUtils.setupTermsOfService(getActivity(), settings.configuration, termsOfService);
        LoginUtils.setupFitnessNationTitle(getResources(), title_bottom1, title_bottom2);
        LoginUtils.setIconText(getContext(), facebook, null, R.drawable.ic_facebook, R.color.register_button_text_color, 0);
        if (show_biometry) {
            LoginUtils.setIconText(getContext(), login_with_biometry, null, R.drawable.ic_fingerprint, R.color.register_button_text_color, 0);
        }
        if (BuildConfig.LUCY_ENABLED && lucy != null) {
            // Lucy appears when the build enables it and either ALWAYS_TRUE is false or the
            // configuration enables the custom option.
            if (!BuildConfig.ALWAYS_TRUE || settings.configuration.isCustomOptionEnabled()) {
                lucy.setVisibility(View.VISIBLE);
            }
        }

        // The custom button styling and the login logo are applied only when the configuration's
        // debug flag is on.
        if (settings.configuration.isDebugEnabled()) {
            settings.configuration.configure(getContext(), createAccount);
            logo.setImageBitmap(settings.configuration.loginLogo);
        }
    }

    @Override
    public void onError(FacebookException error) {
        Toast.makeText(getContext(), R.string.facebook_authentication_error, Toast.LENGTH_SHORT).show();
        setFormEnabled(true);
        facebookPending = false;
    }
}
