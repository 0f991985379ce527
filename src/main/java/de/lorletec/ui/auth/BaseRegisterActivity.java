/*
 * Runs the sign-in flow around one request id. Fragments shown through RegisterSupervisor start
 * jobs tagged with requestId, and the EventBus handlers here accept only events carrying that id.
 * A successful login, registration or link ends in finishAuthentication, which stores whether
 * Facebook was used, marks the user authenticated, leaves to the main screen and subscribes the
 * push channels. A failed Facebook login is retried as a registration and then offered for account
 * linking, with facebookRegistrationSent tracking which step comes next.
 */
package de.lorletec.ui.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.birbit.android.jobqueue.JobManager;

import de.lorletec.api.enums.AuthenticationEventTypeEnum;
import de.lorletec.api.modelnoproguard.auth.FacebookData;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.jobs.auth.RegisterWithFacebookJob;
import de.lorletec.core.jobs.auth.event.OnAuthenticationEvent;
import de.lorletec.core.jobs.auth.event.OnFacebookAuthenticationEvent;
import de.lorletec.core.jobs.recovery.event.RecoveryEvent;
import de.lorletec.core.pusher.PusherClient;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.ui.auth.fragment.LinkAccountsDialogFragment;
import de.lorletec.ui.base.BaseProgressActivity;
import de.lorletec.ui.dialog.AskEmailDialogFragment;
import de.sportcenter.R;

import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the sign-in screens (the login-or-register chooser, login, registration, password
 * recovery) and turns a successful authentication into a login that leaves to the main screen.
 */
public abstract class BaseRegisterActivity extends BaseProgressActivity {

    @Inject
    AuthDataStore authDataStore;
    @Inject
    JobManager jobManager2;
    @Inject
    PusherClient pusherClient2;

    /**
     * Handed to the sign-in fragments, so the results of their jobs come back to this activity.
     */
    protected String requestId;
    private RegisterSupervisor supervisor;
    /**
     * Set once a failed Facebook login has been followed by a Facebook registration.
     */
    private boolean facebookRegistrationSent;

    /**
     * Opens the sign-in as a new task, so back does not return to a screen of the signed-out user.
     */
    public static void startRegister(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity of the existing task, so the
        // sign-in becomes the only screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * @param manualLogin true when the user chose to sign in, which keeps the biometric login from
     *                    starting by itself
     */
    public static void startRegisterActivity(Activity activity, boolean manualLogin) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        // Read back in onCreate, where a missing extra counts as false.
        intent.putExtra("TAG_MANUAL", manualLogin);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    public RegisterSupervisor getSupervisor() {
        return supervisor;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate can finish the activity. When it does, nothing below runs and supervisor
        // stays null.
        if (isFinishing()) {
            return;
        }
        // Restoring the saved id keeps events from jobs started before a recreation matched to
        // this instance. A fresh start gets a new random UUID.
        if (savedInstanceState != null) {
            requestId = savedInstanceState.getString("EXTRA_REQUEST_ID");
        }
        if (requestId == null) {
            requestId = UUID.randomUUID().toString();
        }
        // The supervisor is rebuilt on every create because it is built from this instance and its
        // fragment manager.
        supervisor = new RegisterSupervisor(this, getSupportFragmentManager(), jobManager2, prefs);
        // The first screen is shown only on a fresh start. After a recreation, the fragment
        // manager restores the fragments that were already shown.
        if (savedInstanceState == null) {
            supervisor.showSelect(requestId, getIntent().getBooleanExtra("TAG_MANUAL", false));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("EXTRA_REQUEST_ID", requestId);
    }

    /**
     * Called when a registration succeeded but the account still has to be confirmed.
     */
    protected void showNextStep() {
    }

    /**
     * Push channels are subscribed for the signed-in user once the login has marked the user
     * authenticated, which subscribeAll requires.
     */
    protected void completeAuthentication() {
        finishLogin(prefs.isLoggedWithFacebook());
        pusherClient2.subscribeAll();
    }

    /**
     * Finishes a successful authentication.
     *
     * @param facebook whether the user signed in through Facebook
     */
    public void finishAuthentication(boolean facebook) {
        // The Facebook choice is stored before completeAuthentication runs, because
        // completeAuthentication reads it back through prefs.isLoggedWithFacebook.
        prefs.setLoggedWithFacebook(facebook);
        completeAuthentication();
    }

    /**
     * Marks the user authenticated and leaves to the main screen.
     */
    public void finishLogin(boolean biometryRequested) {
        prefs.setIsAuthenticated(biometryRequested);
        supervisor.exitToMain();
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthenticationEvent(OnAuthenticationEvent event) {
        // Events for another request id are dropped before the progress indicator is hidden.
        if (!Compare.equalsOrBothEmpty(requestId, event.eventId)) {
            return;
        }
        setProgressVisible(false);
        // A false success flag and a reported error both count as failure. For registrations and
        // links, only showEventError's own message can appear.
        if (!event.success || event.hasError()) {
            // a refused login without a message of the server
            if (!showEventError(event) && event.eventType == AuthenticationEventTypeEnum.Login) {
                Toast.makeText(this, R.string.wrong_user_or_password, Toast.LENGTH_LONG).show();
            }
            return;
        }
        // an unconfirmed registration is not signed in yet
        if (event.eventType == AuthenticationEventTypeEnum.Register && !event.confirmed) {
            showNextStep();
            return;
        }
        // linking joins the Facebook login to the existing account
        finishAuthentication(event.eventType == AuthenticationEventTypeEnum.Link);
    }

    /**
     * A Facebook login without an account registers one; if that fails too, the account with the
     * same e-mail is offered for linking. Without an e-mail from Facebook, the user is asked for one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFacebookAuthenticationEvent(OnFacebookAuthenticationEvent event) {
        if (!Compare.equalsOrBothEmpty(requestId, event.eventId)) {
            return;
        }
        setProgressVisible(false);
        if (event.authenticated) {
            finishAuthentication(true);
            return;
        }
        final FacebookData data = event.facebookData;
        if (data == null) {
            showEventError(event);
            return;
        }
        final String accessToken = event.accessToken;
        if (Empty.isEmpty(data.getEmail())) {
            // A null error code becomes 0 before it is passed to the e-mail dialog.
            int errorCode = event.errorCode == null ? 0 : event.errorCode;
            // The dialog's callback puts the entered e-mail into the same FacebookData and then
            // registers. The next event therefore goes through the branches below with an e-mail
            // present.
            AskEmailDialogFragment.show(getSupportFragmentManager(), (email, code) -> {
                data.setEmail(email);
                registerWithFacebook(accessToken, data);
            }, errorCode);
        } else if (facebookRegistrationSent) {
            facebookRegistrationSent = false;
            LinkAccountsDialogFragment.show(getSupportFragmentManager(), accessToken, data.getName(), data.getEmail(), requestId);
        } else {
            registerWithFacebook(accessToken, data);
        }
    }

    private void registerWithFacebook(String accessToken, FacebookData data) {
        // The flag is set before the job is queued, so the failure event of this registration
        // already finds it set.
        facebookRegistrationSent = true;
        setProgressVisible(true);
        jobManager2.addJobInBackground(new RegisterWithFacebookJob(accessToken, data, requestId));
    }

    /**
     * The result of a password or username recovery; the server's message is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecoveryEvent event) {
        // The recovery dialog is dismissed for every result, before either the error or the
        // message is shown.
        supervisor.dismissRecoveryDialog();
        if (showEventError(event)) {
            return;
        }
        // When there is no error, a non-empty message in event.data is shown as a toast. An empty
        // one shows nothing.
        if (!Empty.isEmpty(event.data)) {
            Toast.makeText(this, event.data, Toast.LENGTH_LONG).show();
        }
    }
}
