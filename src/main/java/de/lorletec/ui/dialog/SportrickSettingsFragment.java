/*
 * Shows a sign-in form for a Sportrick account. It checks that the email and password fields are
 * filled, queues a SportrickJob in the background and waits on the EventBus for the matching
 * result. Each request stores a new tag made from an action prefix and a random UUID; the job
 * carries that tag, and sportrickJobEvent handles only events whose id matches it, choosing the
 * toast by the prefix. An error leaves the dialog open for another try, while a successful result
 * dismisses it. Dismissal unregisters from the bus and calls the callback passed to showDialog.
 */
package de.lorletec.ui.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.birbit.android.jobqueue.JobManager;
import com.google.android.material.textfield.TextInputLayout;

import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.views.LinkTouchMovementMethod;
import de.lorletec.common.views.TouchableSpan;
import de.lorletec.core.jobs.profile.SportrickJob;
import de.lorletec.interfaces.SimpleCallback;
import de.lorletec.ui.base.BaseDialogFragment;
import de.sportcenter.R;

import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SportrickSettingsFragment extends BaseDialogFragment {


    /**
     * Set through the members injector; onDismiss and the click handlers use it without a null
     * check.
     */
    @Inject
    JobManager jobManager;
    @Inject
    EventBus eventBus;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.forgot)
    TextView forgot;
    @BindView(R.id.email_layout)
    TextInputLayout email_layout;
    @BindView(R.id.password_layout)
    TextInputLayout password_layout;

    /**
     * Replaced by each new request, so only the result of the latest request is handled.
     */
    private String requestTag;
    private SimpleCallback callback;
    /**
     * Chooses in onLoginClick between the job with action 1 and the job with action 0.
     */
    private boolean registerMode;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sportrick_settings;
    }


    /**
     * Tries to hide the keyboard through the login button and, if that call returns false, through
     * the password field.
     */
    private void focusLoginOrPassword() {
        if (!SystemUtils.hideKeyboard(getActivity(), login)) {
            SystemUtils.hideKeyboard(getActivity(), password);
        }
    }

    public static void showDialog(FragmentManager manager, SimpleCallback callback) {
        SportrickSettingsFragment f = new SportrickSettingsFragment();
        // The callback is kept in a field on the new instance, not in the arguments bundle.
        f.callback = callback;
        f.show(manager, "SportrickSettingsFragment");

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only a fragment that sent a request has registered, so the check avoids unregistering a
        // subscriber that was never added.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        if (callback != null) {
            // Called on every dismissal, both after a successful result and after a manual close.
            callback.onSuccess();
        }
    }

    @OnTextChanged(R.id.email)
    public void onLoginChange(CharSequence sequence) {
        // Clears the error as soon as the field has text; an empty field keeps its error.
        if (!Empty.isNullOrEmpty(sequence)) {
            email_layout.setError(null);
        }
    }

    @OnTextChanged(R.id.password)
    public void onPasswordChange(CharSequence sequence) {
        if (!Empty.isNullOrEmpty(sequence)) {
            password_layout.setError(null);
        }
    }

    @OnClick(R.id.login)
    void onLoginClick() {
        // Both fields are checked before the method returns, so both errors can appear at once.
        boolean anyMissing = false;
        if (Empty.isNullOrEmpty(email.getText())) {
            email_layout.setError(getString(R.string.this_field_is_mandatory));
            anyMissing = true;
        }

        if (Empty.isNullOrEmpty(password.getText())) {
            password_layout.setError(getString(R.string.this_field_is_mandatory));
            anyMissing = true;
        }

        if (anyMissing) {
            return;
        }

        if (registerMode) {
            // The tag is "register_" followed by a random UUID; sportrickJobEvent matches the
            // event id against it and reads the prefix.
            requestTag = "register_" + UUID.randomUUID().toString();
            jobManager.addJobInBackground(SportrickJob.newParams(requestTag)
                    .setAction(1)
                    .setUsername(email.getText().toString())
                    .setPassword(password.getText().toString())
                    .createJob());

        } else {
            requestTag = "login_" + UUID.randomUUID().toString();
            jobManager.addJobInBackground(SportrickJob.newParams(requestTag)
                    .setAction(0)
                    .setUsername(email.getText().toString())
                    .setPassword(password.getText().toString())
                    .createJob());
        }

        // Greenrobot EventBus throws when the same subscriber is registered twice, so a repeated
        // tap queues another job but keeps a single registration.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        focusLoginOrPassword();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only the text of R.string.password becomes a touchable span inside the forgot-password
        // template; a tap on it queues action 3 without username or password.
        SpannableString link = Strings.styled(getString(R.string.password), new TouchableSpan(Color.WHITE, Color.LTGRAY, true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestTag = "forgot_" + UUID.randomUUID().toString();
                jobManager.addJobInBackground(SportrickJob.newParams(requestTag)
                        .setAction(3)
                    .createJob());

                if (!eventBus.isRegistered(SportrickSettingsFragment.this)) {
                    eventBus.register(SportrickSettingsFragment.this);
                }
                focusLoginOrPassword();
            }
        }));
        forgot.setText(Strings.format(getString(R.string.forgot_password_template), link));
        // This movement method is needed so that taps on the span reach its click listener.
        forgot.setMovementMethod(LinkTouchMovementMethod.getInstance());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void sportrickJobEvent(SportrickJob.SportrickJobEvent event) {
        // Events from other requests or earlier requests of this fragment are ignored.
        if (!Compare.equalsOrBothEmpty(requestTag, event.eventId)) {
            return;
        }

        if (requestTag.startsWith("forgot_")) {
            if (event.hasError()) {
                // Error code 4858 gets its own toast for each request kind; any other error is
                // shown by the event itself.
                if (event.errorCode.intValue() == 4858) {
                    Toast.makeText(getContext(), R.string.sportrick_account_not_linked, Toast.LENGTH_LONG).show();
                } else {
                    event.showError(getContext());
                }
                return;
            } else {
                Toast.makeText(getContext(), R.string.password_reset, Toast.LENGTH_LONG).show();
            }
        } else if (requestTag.startsWith("login_")) {
            if (event.hasError()) {
                if (event.errorCode.intValue() == 4858) {
                    Toast.makeText(getContext(), R.string.wrong_user_or_password, Toast.LENGTH_LONG).show();
                } else {
                    event.showError(getContext());
                }
                return;
            } else {
                Toast.makeText(getContext(), R.string.authenticated_successfully, Toast.LENGTH_LONG).show();
            }
        } else if (requestTag.startsWith("register_")) {
            if (event.hasError()) {
                // The message text is checked before the code, so this toast is shown even when
                // the code is also 4858.
                if ("Username already exists".equals(event.errorMessage)) {
                    Toast.makeText(getContext(), R.string.username_already_exists, Toast.LENGTH_LONG).show();
                } else if (event.errorCode.intValue() == 4858) {
                    Toast.makeText(getContext(), R.string.wrong_user_or_password, Toast.LENGTH_LONG).show();
                } else {
                    event.showError(getContext());
                }
                return;
            }
        }

        // Reached only without an error: after the success toast for forgot or login, and with no
        // toast after a successful register.
        dismiss();
    }

    @Override
    public int getTheme() {
        return R.style.DefaultAlertDialogTheme;
    }
}
