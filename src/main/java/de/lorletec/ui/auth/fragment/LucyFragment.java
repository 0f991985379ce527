/*
 * Fragment for a studio-linked login and member registration, with the screen state held in step:
 * 0 is initial, 1 shows the register form and 2 marks a started login. Login runs in two stages. A
 * LucyJob with action 1 returns data that is shown in a web view dialog, and the value handed back
 * through onValueReceived starts a LoginJob. A successful OnAuthenticationEvent then finishes
 * authentication in the host activity. Registration validates the form and queues a LucyJob with
 * action 2, and both jobs lock the buttons until their event arrives on the main thread.
 */
package de.lorletec.ui.auth.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.appeaser.sublimepickerlibrary.SublimePickerFragment;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.Picker;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;

import de.lorletec.common.utils.DateUtils;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.core.Configuration;
import de.lorletec.core.jobs.auth.LoginJob;
import de.lorletec.core.jobs.auth.event.OnAuthenticationEvent;
import de.lorletec.core.jobs.poi.LucyJob;
import de.lorletec.core.store.Prefs;
import de.lorletec.interfaces.SimpleValueCallback;
import de.lorletec.ui.auth.BaseRegisterActivity;
import de.lorletec.ui.base.BaseProgressMenuFragment;
import de.lorletec.ui.profile.SelectPoiActivity;
import de.lorletec.ui.webview.WebViewDialogFragment;
import de.lorletec.utils.Validate;
import de.sportcenter.R;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Is passed as the value callback to WebViewDialogFragment in onLucyJobEvent, which routes the
 * dialog's result to onValueReceived.
 */
public class LucyFragment extends BaseProgressMenuFragment implements SimpleValueCallback<String> {

    @Inject
    Configuration configuration;
    @Inject
    Prefs prefs;

    @BindView(R.id.fragment_register_logo)
    ImageView logo;
    @BindView(R.id.title_bottom1)
    TextView title_bottom1;
    @BindView(R.id.title_bottom2)
    TextView title_bottom2;
    @BindView(R.id.fragment_register_terms_of_service)
    TextView termsOfService;
    @BindView(R.id.register)
    Button register;
    @BindView(R.id.login)
    Button login;

    @BindView(R.id.studio)
    EditText studio;
    @BindView(R.id.contract_number)
    EditText contract_number;
    @BindView(R.id.birthdate)
    EditText birthdate;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.privacy)
    CheckBox privacy;

    /**
     * Studio id from the arguments or from onActivityResult; it is sent with both Lucy jobs, and
     * onValueReceived aborts when it is empty.
     */
    private String poiId;
    private String poiTitle;
    /**
     * 0 initial, 1 register form open, 2 login started; updateStepViews maps the value to view
     * visibility.
     */
    private int step;

    /**
     * Created disabled and tied to this fragment's lifecycle; it is enabled while the register
     * form is open, so system back closes the form instead of leaving the screen.
     */
    private OnBackPressedCallback backCallback;

    /**
     * Creates the callback at most once. While enabled it acts only in step 1: it returns to step
     * 0 and disables itself, so the next back press goes to the activity.
     */
    private void registerBackCallback() {
        if (backCallback == null) {
            backCallback = new OnBackPressedCallback(false) {
                @Override
                public void handleOnBackPressed() {
                    if (step == 1) {
                        step = 0;
                        updateStepViews();
                        disableBackCallback();
                    }
                }
            };
            requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);
        }
    }

    private void disableBackCallback() {
        if (backCallback != null) {
            backCallback.setEnabled(false);
        }
    }

    /**
     * Checks the email format, then a non-empty contract number, then a picked birthdate; the
     * first failure shows a toast and nothing is sent. The privacy checkbox is sent as the consent
     * value and is not a condition for sending.
     */
    private void submitRegistration() {
        String email_str = email.getText().toString();
        if (!Validate.isValidEmail(email_str)) {
            Toast.makeText(getActivity(), getString(R.string.invalid_mail_format), Toast.LENGTH_SHORT).show();
            return;
        }
        String contract_number_str = contract_number.getText().toString();
        if (Empty.isEmpty(contract_number_str)) {
            Toast.makeText(getActivity(), getString(R.string.please_fill_contract_number), Toast.LENGTH_SHORT).show();
            return;
        }
        if (Empty.isNull(selectedBirthdate)) {
            Toast.makeText(getActivity(), getString(R.string.please_fill_birthdate), Toast.LENGTH_SHORT).show();
            return;
        }
        // enable after we have result
        register.setEnabled(false);
        login.setEnabled(false);
        setProgressVisible(true);
        // LucyJobParams carries the register body in order: kind is the poi, firstName the member id
        // (contract number), lastName the email.
        jobManager.addJobInBackground(LucyJob.createParams(instanceId).withAction(2).withFirstName(contract_number_str).withBirthDate(selectedBirthdate).withLastName(email_str).withConsent(privacy.isChecked()).setKind(poiId).createJob());
    }

    /**
     * Null until a date is picked; setBirthdate stores it with the time cleared.
     */
    private Date selectedBirthdate;

    /**
     * A null calendar is ignored, leaving the earlier choice and the field text unchanged.
     */
    private void setBirthdate(Calendar calendar) {
        if (calendar == null) {
            return;
        }
        DateUtils.clearTime(calendar);
        selectedBirthdate = calendar.getTime();
        birthdate.setText(DateUtils.format(selectedBirthdate));
    }

    /**
     * Step 0 has an empty block that falls through to the step 2 branch, so the initial screen and
     * a started login share one layout; any other value changes nothing. The register button is
     * never toggled, so it stays visible to first open and then submit the form.
     */
    private void updateStepViews() {
        switch (step) {
            case 0: {
            }
            case 2: {
                // login; hide all register fields
                login.setVisibility(View.VISIBLE);
                email.setVisibility(View.GONE);
                contract_number.setVisibility(View.GONE);
                birthdate.setVisibility(View.GONE);
                privacy.setVisibility(View.GONE);
                break;
            }
            case 1: {
                // register; hide login fields
                login.setVisibility(View.GONE);
                email.setVisibility(View.VISIBLE);
                contract_number.setVisibility(View.VISIBLE);
                birthdate.setVisibility(View.VISIBLE);
                privacy.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_lucy;
    }

    @Override
    protected void onViewReady() {
        // Terms links and title are set up for every build; only with debug enabled are the
        // buttons and checkbox restyled and the logo replaced by the configured bitmap.
        LoginUtils.setupTermsOfService(getActivity(), configuration, termsOfService);
        LoginUtils.setupFitnessNationTitle(getResources(), title_bottom1, title_bottom2);

        if (!configuration.isDebugEnabled()) return;

        configuration.configure(getContext(), register, login, privacy);
        logo.setImageBitmap(configuration.loginLogo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 214 with RESULT_OK and non-null data is accepted, and an empty poi id
        // keeps the previous studio. The extra keys are the same ones read from the arguments in
        // onAttach.
        if (requestCode == 214 && resultCode == Activity.RESULT_OK && data != null) {
            String poiId = data.getStringExtra("EXTRA_POI");
            if (!Empty.isEmpty(poiId)) {
                this.poiId = poiId;
                poiTitle = data.getStringExtra("EXTRA_POI_TITLE");
                studio.setText(poiTitle);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        if (args != null) {
            poiId = args.getString("EXTRA_POI");
            poiTitle = args.getString("EXTRA_POI_TITLE");
        }
        // Every attach starts at step 0; requireActivity in registerBackCallback works here
        // because super.onAttach has already run.
        step = 0;
        registerBackCallback();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthenticationEvent(OnAuthenticationEvent event) {
        // When handleFragmentError returns true, the event counts as handled and nothing below
        // runs, not even hiding the progress indicator.
        if (event.handleFragmentError(this, instanceId)) {
            return;
        }
        setProgressVisible(false);

        if (event.success) {
            Toast.makeText(getContext(), R.string.authenticated_successfully, Toast.LENGTH_LONG).show();
            Activity activity = getActivity();
            // Authentication is finished only in a BaseRegisterActivity that is not already
            // finishing; in any other host the toast is the only effect.
            if (activity instanceof BaseRegisterActivity) {
                if (!activity.isFinishing()) {
                    ((BaseRegisterActivity) activity).finishAuthentication(false);
                }
            }
        }
    }

    /**
     * In step 1 this mirrors the system back callback. In steps 0 and 2 it pops the activity's
     * fragment back stack, unless the activity is null or finishing.
     */
    @OnClick(R.id.back)
    void onBackClick() {
        if (step == 1) {
            step = 0;
            updateStepViews();
            disableBackCallback();
        } else {
            FragmentActivity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                activity.getSupportFragmentManager().popBackStack();
            }
        }
    }

    /**
     * Acts only when the finger lifts: other actions return false so the field keeps its normal
     * handling, and returning true consumes the lift.
     */
    @OnTouch(R.id.birthdate)
    boolean onBirthdateClick(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }

        SystemUtils.hideKeyboardIfFocused(getActivity());

        Calendar calendar = Calendar.getInstance();
        //minimum age is 16 years
        calendar.add(Calendar.YEAR, -16);

        Date date = selectedBirthdate;
        if (Empty.isNull(selectedBirthdate)) {
            // also show dialog at the height of the minimum age
            date = calendar.getTime();
        }

        SublimeOptions options = new SublimeOptions(Picker.DATE_PICKER, 1, false, date);
        // latest selectable birthdate is the minimum age
        options.L(Long.MIN_VALUE, calendar.getTimeInMillis());

        SublimePickerFragment.m0(getChildFragmentManager(), options, this::onBirthdatePicked);
        return true;
    }

    @Override
    public void onDestroyView() {
        // The callback leaves the dispatcher together with the view and the field is reset to
        // null.
        super.onDestroyView();
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
    }

    /**
     * Switches to step 2, locks both buttons and shows progress, then queues LucyJob action 1 for
     * the selected studio; onLucyJobEvent unlocks the buttons again.
     */
    @OnClick(R.id.login)
    void onLoginClick() {
        step = 2;
        updateStepViews();
        // enable after we have result
        register.setEnabled(false);
        login.setEnabled(false);
        setProgressVisible(true);

        jobManager.addJobInBackground(LucyJob.createParams(instanceId).withAction(1).setKind(poiId).createJob());
    }

    /**
     * Buttons and progress are reset before the error check, so the screen is usable again even
     * after a failed job. Action 1 data opens the web view dialog, and empty data gives an error
     * toast. Action 2 with data confirms the registration and returns to step 0; empty data leaves
     * the form open without a message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLucyJobEvent(LucyJob.LucyJobEvent event) {
        register.setEnabled(true);
        login.setEnabled(true);
        setProgressVisible(false);
        if (event.handleFragmentError(this, instanceId)) return;

        switch (event.action) {
            case 1:
                if (Empty.isEmpty(event.data)) {
                    Toast.makeText(getContext(), R.string.unexpected_error, Toast.LENGTH_SHORT).show();
                } else {
                    WebViewDialogFragment.show(event.data, getChildFragmentManager(), this);
                }
                break;
            case 2:
                if (!Empty.isEmpty(event.data)) {
                    Toast.makeText(getContext(), R.string.registered_successfully, Toast.LENGTH_SHORT).show();
                    step = 0;
                    updateStepViews();
                    disableBackCallback();
                }
                break;
        }
    }

    /**
     * The first tap opens the form and enables the back callback; a tap while the form is open
     * submits it.
     */
    @OnClick(R.id.register)
    void onRegisterClick() {
        if (step == 1) {
            submitRegistration();
        } else {
            step = 1;
            updateStepViews();
            if (backCallback != null) {
                backCallback.setEnabled(true);
            }
        }
    }

    /**
     * A lift on the studio field opens the studio selection; onActivityResult reads the poi id and
     * title extras.
     */
    @OnTouch(R.id.studio)
    boolean onStudioClick(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }

        SelectPoiActivity.launchProjectSelection(this, true, false);
        return true;
    }

    /**
     * Restores the studio title each time the view is created, since poiId and poiTitle live on
     * the fragment rather than on the view.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        studio.setText(poiTitle);
    }

    /**
     * An empty value or a missing studio unlocks the screen and stops. Otherwise one leading slash
     * is dropped before the LoginJob is queued: "/abc" becomes "abc" and "//abc" becomes "/abc".
     */
    @Override
    public void onValueReceived(String value) {
        if (Empty.isEmpty(value) || Empty.isEmpty(poiId)) {
            register.setEnabled(true);
            login.setEnabled(true);
            setProgressVisible(false);
            return;
        }

        String path;
        if (value.startsWith("/")) {
            path = value.substring(1);
        } else {
            path = value;
        }
        // The remember form is the Lucy login: the path goes in as the token (username), the poi as
        // the password.
        jobManager.addJobInBackground(LoginJob.createParams(instanceId).setRemember().setUsername(path).setPassword(poiId).createJob());
    }

    /**
     * Forwards the picked date to setBirthdate, which ignores null; the two int arguments are
     * unused.
     */
    private void onBirthdatePicked(SelectedDate selectedDate, int which, int choosenWhich) {
        setBirthdate(selectedDate.e());
    }
}
