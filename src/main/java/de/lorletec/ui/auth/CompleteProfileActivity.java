/*
 * Runs a multi-step screen that completes the user's profile and submits it. onCreate fills a
 * CompleteProfileData from the stored user profiles, colors and custom app flags, and stores it in
 * the FragmentInterface view model. It then hands that view model to CompleteProfileHelper. The
 * activity reacts to ActivityCommand objects from the view model: step changes update the title,
 * back button and four progress dots, while step -1 submits the data as a CompleteProfileJob. The
 * job's event either restores the button for another try or subscribes push channels and moves on
 * to MainActivity. A POI returned in an activity result is written back into the shared data.
 */
package de.lorletec.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import de.lannera.completeProfile.ActivityCommand;
import de.lannera.completeProfile.CompleteProfileData;
import de.lannera.completeProfile.CompleteProfileHelper;
import de.lannera.completeProfile.FragmentInterface;
import de.lorletec.BuildConfig;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.core.db.Settings;
import de.lorletec.core.db.model.CustomApps;
import de.lorletec.core.jobs.profile.CompleteProfileJob;
import de.lorletec.core.pusher.PusherClient;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.auth.fragment.LoginUtils;
import de.lorletec.ui.base.BaseJobActivity;
import de.lorletec.ui.profile.SelectPoiActivity;
import de.sportcenter.R;

import java.util.Calendar;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on BaseJobActivity for requestId, onJobStarted, enqueueJobWithLoading and
 * onAllJobsFinished, which are used around the submit job.
 */
public class CompleteProfileActivity extends BaseJobActivity {

    /**
     * Supplies the debug configuration, the custom app flags and both stored user profiles used to
     * prefill the form.
     */
    @Inject
    Settings settings;
    /**
     * Used only after a successful submit, when subscribeAll runs before MainActivity starts.
     */
    @Inject
    PusherClient pusherClient3;

    /**
     * Holds the shared CompleteProfileData and the command stream, and is also given to
     * CompleteProfileHelper. It is assigned in onCreate, so nothing that reads it may run earlier.
     */
    private FragmentInterface viewModel ;

    @BindView(R.id.back)
    View back;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_bottom1)
    TextView title_bottom1;
    @BindView(R.id.title_bottom2)
    TextView title_bottom2;

    @BindView(R.id.create_account)
    Button create_account;


    /**
     * Four progress dots; updateStepIndicators fills dot N once the step number is greater than N.
     */
    @BindView(R.id.step1)
    ImageView step1;
    @BindView(R.id.step2)
    ImageView step2;
    @BindView(R.id.step3)
    ImageView step3;
    @BindView(R.id.step4)
    ImageView step4;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_complete_profile;
    }

    @Override
    protected void onViewsBound() {
        LoginUtils.setupFitnessNationTitle(getResources(), title_bottom1, title_bottom2);
        // With the debug configuration on, the configuration styles the submit button and the four
        // dots, and the logo bitmap is replaced.
        if (settings.configuration.isDebugEnabled()) {
            settings.configuration.configure(this, this.create_account, step1, step2, step3, step4);
            logo.setImageBitmap(settings.configuration.loginLogo);
        }
    }

    /**
     * Maps a step number from a command payload onto the screen. 0 closes the activity, -1
     * submits, and 1 to 5 set the title. Any other value keeps the current title but still updates
     * the dots.
     */
    private void updateStep(int newStep) {
        // Back is hidden only on step 1; this runs before the switch, so 0 and -1 show it too.
        if (newStep == 1) {
            back.setVisibility(View.GONE);
        } else {
            back.setVisibility(View.VISIBLE);
        }
        switch (newStep) {
            case 0 :
                finish();
                return;
            case 1 :
                title.setText(R.string.add_profile);
                break;
            case 2 :
                title.setText(R.string.what_is_your_name);
                break;
            case 3 :
                title.setText(R.string.how_old_are_you);
                break;
            case 4 :
                title.setText(R.string.which_studio_you_train);
                break;
            case 5 :
                title.setText(R.string.done);
                break;
            // Returns early, so the dots keep their last state while the submit runs.
            case -1 :
                submitProfile();
                return;
        }
        updateStepIndicators(newStep);
    }

    /**
     * Notifies the view model with command 4 and locks the button under an updating label. It then
     * enqueues CompleteProfileJob with the shared data and this activity's requestId; the outcome
     * arrives in onCompleteProfileEvent.
     */
    private void submitProfile() {
        viewModel.sendCommand(new ActivityCommand(4));
        // A disabled button blocks a second submit while the job runs; it is re-enabled only on
        // failure.
        create_account.setEnabled(false);
        create_account.setText(R.string.updating);
        onJobStarted();

        enqueueJobWithLoading(new CompleteProfileJob(viewModel.getData(), requestId));
    }

    @OnClick(R.id.back)
    void onBackClick() {
        onBackPressed();
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes every activity in the task, including the caller,
     * so this screen starts as the task's only activity.
     */
    public static void start(Activity a) {
        Intent i = new Intent(a, CompleteProfileActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        a.startActivity(i);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for request 214 with RESULT_OK and non-null data are handled; a cancel
        // leaves the stored POI unchanged.
        if (requestCode == 214
                && resultCode == Activity.RESULT_OK
                && data != null) {

            String poi = data.getStringExtra("EXTRA_POI");
            CompleteProfileData cpd = viewModel.getData();
            // An empty or missing EXTRA_POI clears both id and title, so the two never disagree.
            if(!Empty.isEmpty(poi)) {
                cpd.poiId = poi;
                cpd.poiTitle = data.getStringExtra("EXTRA_POI_TITLE");
            } else {
                cpd.poiId = null;
                cpd.poiTitle = null;
            }
            // Command 3 is sent in both branches, after the data has been updated.
            viewModel.sendCommand(new ActivityCommand(3));
        }
    }

    /**
     * Delivered on the main thread, so the button can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompleteProfileEvent(CompleteProfileJob.OnCompleteProfileEvent event) {
        // A true result from handleContextError is treated as failure: the button gets its
        // continue label back and the loading state ends.
        if (event.handleContextError(this, requestId)) {
            // failed
            create_account.setEnabled(true);
            create_account.setText(R.string.continue_text);
            onAllJobsFinished();
        } else {
            // subscribeAll runs before MainActivity.start, and finish then removes this screen.
            pusherClient3.subscribeAll();

            // start main activity
            MainActivity.start(this);
            finish();
        }
    }

    /**
     * Example: step 3 fills dots 1 and 2 and leaves 3 and 4 outlined; step 5 fills all four; step
     * 1 leaves all four outlined.
     */
    private void updateStepIndicators(Integer newStep) {
        step1.setImageResource((newStep > 1) ? R.drawable.ic_circle : R.drawable.ic_circle_outline_24);
        step2.setImageResource((newStep > 2) ? R.drawable.ic_circle : R.drawable.ic_circle_outline_24);
        step3.setImageResource((newStep > 3) ? R.drawable.ic_circle : R.drawable.ic_circle_outline_24);
        step4.setImageResource((newStep > 4) ? R.drawable.ic_circle : R.drawable.ic_circle_outline_24);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Three colors depend on the debug configuration, while primaryColor and the text and hint
        // color lists always come from resources.
        int registerButtonColor, primaryColor, accentColor, registerButtonTextColor;

        ColorStateList hintColor = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.register_edit_text_hint_text_color));

        if (settings.configuration != null && settings.configuration.isDebugEnabled()) {
            registerButtonColor = settings.configuration.primaryColor;
            registerButtonTextColor = settings.configuration.getDarkSecondaryTint();
            accentColor = settings.configuration.secondaryColor;
            logo.setImageBitmap(settings.configuration.loginLogo);
        } else {
            registerButtonColor = ContextCompat.getColor(this, R.color.default_toolbar_color);
            accentColor = ContextCompat.getColor(this, R.color.primary);
            registerButtonTextColor = ContextCompat.getColor(this, R.color.primary_dark);
        }
        primaryColor = ContextCompat.getColor(this, R.color.register_text_color);
        ColorStateList textColor = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.register_text_color));

        // Each error text is the error label, a colon and a space, then the message; both are
        // passed into the form data.
        String requiredTxt = getString(R.string.error) + ": " + getString(R.string.you_did_not_fill_correctly);

        String validateTxt = getString(R.string.error) + ": " + getString(R.string.user_must_be_over16);

        // ViewModelProvider returns the same instance across configuration changes, so each
        // onCreate replaces its data with a fresh copy from settings.
        viewModel = new ViewModelProvider(this).get(FragmentInterface.class);
        CompleteProfileData data = new CompleteProfileData(accentColor, registerButtonColor, primaryColor, R.string.places_api_key, hintColor, registerButtonTextColor,
            textColor, R.drawable.ic_chevron_down, requiredTxt, validateTxt);

        data.avatar = settings.getUserProfile2().avatarUrl;
        // the over-16 confirmation the form asks for (sent as is_over_16, stored in isOver16)
        data.birthdateUnknown = settings.getUserProfile2().isOver16;
        // Birthday is wrapped in a Calendar only when present, so data.birthdate stays unset for
        // users without one.
        if (!Empty.isNull(settings.getUserProfile2().birthdate)) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(settings.getUserProfile2().birthdate);
            data.birthdate = cal;
        }

        // Weight is copied only when appearance data exists; otherwise it keeps
        // CompleteProfileData's default.
        if (settings.getUserProfile2().appearanceData != null) {
            data.weight = settings.getUserProfile2().appearanceData.weight;
        }

        // poiId and poiTitle come from getUserProfile(), while the other fields come from
        // getUserProfile2().
        data.gender = settings.getUserProfile2().gender;
        data.firstName = settings.getUserProfile2().firstName;
        data.lastName = settings.getUserProfile2().lastName;
        data.nickname = settings.getUserProfile2().username;

        data.poiId = settings.getUserProfile().poiId;
        data.poiTitle = settings.getUserProfile().title;

        // When BuildConfig.ALWAYS_TRUE is set, the custom app flags decide which fields are
        // required, and customAppMode is switched on.
        if (BuildConfig.ALWAYS_TRUE) {
            CustomApps apps = settings.configuration.customApps;
            // showCourses and showShop hold the mandatoryName and mandatoryBirthDay columns
            data.nameRequired = apps.showCourses;
            data.birthdateRequired = apps.showShop;
            data.customAppMode = true;
        }

        // The data is stored before the observer and the helper are attached, so it is already in
        // place for both.
        viewModel.setData(data);

        // Tied to this activity's lifecycle, so commands are delivered only while it is at least
        // started and stop when it is destroyed. Codes other than 1 and 2 are ignored here.
        viewModel.commands.observe(this, new Observer<ActivityCommand>() {
            @Override
            public void onChanged(ActivityCommand activityCommand) {

                switch (activityCommand.code) {
                    case 2:
                        // Hides the keyboard before SelectPoiActivity opens; the chosen POI comes
                        // back through onActivityResult.
                        SystemUtils.hideKeyboardIfFocused(CompleteProfileActivity.this);
                        SelectPoiActivity.launchProjectSelection(CompleteProfileActivity.this, true, !BuildConfig.ALWAYS_TRUE);
                        break;
                    case 1:
                        // The payload is unboxed to int, so code 1 needs an Integer payload; a
                        // null payload would throw.
                        int step = (int) activityCommand.payload;
                        updateStep(step);
                        break;
                }
            }
        });

        // Created last, with the filled view model, the content container and the submit button;
        // no reference to it is kept here.
        new CompleteProfileHelper(this, viewModel, R.id.content, create_account);
    }
}
