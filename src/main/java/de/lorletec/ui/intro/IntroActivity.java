/*
 * Shows an intro screen and sends the user on to registration when it is tapped, but in a
 * custom-intro build it first loads project settings. onCreate decides whether a fetch is needed,
 * and onStart queues a GetProjectDataJob tagged with requestId. The result comes back as an
 * OnGetProjectDataEvent on the main thread. A successful result goes through applyProjectSettings,
 * whose callback counts image updates in readyCount and, at two, reloads the settings and the
 * logo. Until readyCount is 2, onImageClick holds the user here and re-queues the fetch only when
 * an empty or failed result has set shouldFetch.
 */
package de.lorletec.ui.intro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.birbit.android.jobqueue.JobManager;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.BuildConfig;
import de.lorletec.api.model.ProjectSettingsLoadResult;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.core.Configuration;
import de.lorletec.core.jobs.project.GetProjectDataJob;
import de.lorletec.core.jobs.project.event.OnGetProjectDataEvent;
import de.lorletec.ui.auth.BaseRegisterActivity;
import de.lorletec.ui.auth.fragment.LoginUtils;
import de.lorletec.ui.base.BaseBusActivity;
import de.sportcenter.R;

import java.util.Set;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Show logo and waits for click to go to register
 */
public class IntroActivity extends BaseBusActivity {

    @Inject
    protected JobManager jobManager;
    @Inject
    protected Configuration configuration;

    /**
     * One id per activity instance, reused for every fetch, so events carrying it can be matched
     * to this screen's requests.
     */
    protected String requestId = UUID.randomUUID().toString();
    /**
     * Marks that a fetch is still wanted; onStart and onImageClick clear it before queueing, so
     * each time it is set yields at most one job.
     */
    private boolean shouldFetch;

    /**
     * These views are bound optionally, so any of them is null when the layout lacks its id.
     */
    @BindView(R.id.logo)
    ImageView image;

    @BindView(R.id.root)
    View root;

    @BindView(R.id.title_bottom1)
    TextView title_bottom1;

    @BindView(R.id.title_bottom2)
    TextView title_bottom2;

    /**
     * Counts onImageUpdated callbacks (logo and login logo). Settings and logo are reloaded only
     * when it reaches 2, and onImageClick keeps a custom intro open until then.
     */
    private int readyCount;

    private void loadLogo() {
        // without a logo the intro is skipped right away
        if (image == null || !configuration.isDebugEnabled() || configuration.loginLogo == null) {
            // Skipping goes through onImageClick, which starts registration and finishes once
            // readyCount has reached 2.
            onImageClick();
            return;
        }
        // With a logo, the screen stays up until the user taps root or image.
        image.setImageBitmap(configuration.loginLogo);
    }

    /**
     * Applies the project settings
     */
    public void applyProjectSettings(ProjectSettingsLoadResult result) {
        if (result == null || result.project == null) {
            return;
        }
        // Reset so that a second result starts counting afresh; onImageUpdated must then arrive
        // twice more before the intro can continue.
        readyCount = 0;
        configuration.applySettings(result.project.application_settings, this, new Configuration.ConfigurationUpdate() {
            @Override
            public void onImageUpdated() {
                if (++readyCount == 2) {
                    // Reloading first means loadLogo checks the configuration as reloaded.
                    configuration.loadSettings(prefs, IntroActivity.this);

                    loadLogo();
                }
            }

            @Override
            public void onImageFinished() {
            }

            @Override
            public void onLocationsChanged(Set<String> changedIds) {
            }

            @Override
            public void onShopChanged() {
            }

            @Override
            public void onTrainingChanged() {
            }

            @Override
            public void onColorsChanged() {
            }

            @Override
            public void onHealthScoreChanged() {
            }

            @Override
            public void onTimelinesChanged() {
            }

            @Override
            public void onShopVisibilityChanged() {
            }

            @Override
            public void onRenameItemsChanged() {

            }

            @Override
            public void onGuestpassFeatureChanged() {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (BaseLorleTecApp.useImmersiveMode()) {
            SystemUtils.setImmersiveMode(this);
        } else {
            SystemUtils.hideSystemUi(this);
        }
        LoginUtils.setupFitnessNationTitle(getResources(), title_bottom1, title_bottom2);

        // Example: a non-custom build without login codes gets false here, marks the intro as
        // shown at once, and onStart queues nothing.
        shouldFetch = BuildConfig.CUSTOM_INTRO || BaseLorleTecApp.hasLoginCodes();
        if (!shouldFetch) {
            prefs.setIntroShown();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_intro_ai;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProjectDataEvent(OnGetProjectDataEvent event) {
        if (event.handleErrorFor(this, requestId)) {
            // When its own fetch failed while the custom intro still waits for settings, a later
            // tap may fetch again.
            if (BuildConfig.CUSTOM_INTRO && readyCount < 2 && requestId.equals(event.eventId)) {
                shouldFetch = true;
            }
            return;
        }
        // Successful results are acted on only in custom-intro builds; otherwise the event leaves
        // this screen unchanged.
        if (BuildConfig.CUSTOM_INTRO) {
            prefs.edit().putBoolean("INTRO_SHOWN", true).apply();
            // An empty result re-arms the fetch for the next tap, and applyProjectSettings then
            // returns without touching readyCount.
            if (event.data == null || event.data.project == null) {
                shouldFetch = true;
            }
            applyProjectSettings(event.data);
        }
    }

    @Optional
    @OnClick({R.id.root, R.id.image})
    void onImageClick() {
        // In custom-intro builds, once finish() has run, later calls return here instead of
        // starting registration again.
        if (BuildConfig.CUSTOM_INTRO && (readyCount < 2 || isFinishing())) {
            // settings are not ready yet, stay on the intro and fetch again if the last fetch gave nothing
            if (shouldFetch && !isFinishing()) {
                shouldFetch = false;
                jobManager.addJobInBackground(GetProjectDataJob.createParams(requestId)
                        .withIds("prj::<intro-project-id>", null)
                        .setSortField("application_settings,settings.enableLuci")
                        .createJob());
            }
            return;
        }
        // Non-custom builds reach this on the first tap, without waiting for any fetch.
        BaseRegisterActivity.startRegister(this);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The flag is cleared before queueing, so coming back to the activity fetches again only
        // if a failed or empty result re-armed it.
        if (shouldFetch) {
            shouldFetch = false;
            if (BuildConfig.CUSTOM_INTRO) {
                jobManager.addJobInBackground(GetProjectDataJob.createParams(requestId)
                        .withIds("prj::<intro-project-id>", null)
                        .setSortField("application_settings,settings.enableLuci")
                        .createJob());
            } else if (BaseLorleTecApp.hasLoginCodes()) {
                // This fetch requests only the login-codes setting.
                jobManager.addJobInBackground(GetProjectDataJob.createParams(requestId)
                        .withIds("prj::<login-codes-project-id>", null)
                        .withBarmer()
                        .setSortField("settings.enableBarmerLoginCodes")
                        .createJob());
            }
        }
    }

    /**
     * The caller must match this fixed request code in its onActivityResult.
     */
    public static void start(FragmentActivity activity) {
        activity.startActivityForResult(new Intent(activity, IntroActivity.class), 5432);
    }
}
