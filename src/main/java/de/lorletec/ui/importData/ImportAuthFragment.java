/*
 * Runs the authentication step of an import and reports the outcome to importManager. For
 * Runtastic, it starts a RuntasticJob with a fresh token, waits for the matching EventBus event
 * and opens the returned auth URL in a custom tab; the tab's result link carries the token. For
 * Google Fit, it connects with permissions and follows the permission and sign-in callbacks,
 * sending null on success and true on failure. onDestroyView unregisters from the bus and releases
 * the tab manager.
 */
package de.lorletec.ui.importData;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.birbit.android.jobqueue.JobManager;

import de.gartenex.fit.GoogleFit;
import de.lorletec.api.modelnoproguard.import_model.GfitSettings;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.CustomTabsManager;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.integrations.RuntasticJob;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.importData.model.ImportType;
import de.lorletec.ui.profile.model.EditProfileListTypes;
import de.lorletec.utils.WebUtils;
import de.sportcenter.R;

import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImportAuthFragment extends ImportBaseFragment {

    @Inject
    Settings settings;

    @Inject
    WebUtils webUtils;

    @Inject
    JobManager jobManager;

    @Inject
    EventBus eventBus;

    @Inject
    Prefs prefs;

    @BindView(R.id.progress)
    ProgressBar progress;

    private CustomTabsManager customTabsManager;
    private String jobToken;
    private GoogleFit googleFit;

    @Override
    protected int getLayoutId() {
        return R.layout.import_auth_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Falls back to Runtastic when no import manager is attached.
        if (importManager != null) {
            importType = importManager.getImportType();
        } else {
            importType = ImportType.runtastic;
        }

        switch (importType) {
            case runtastic:
                startRuntastic();
                break;
            case google_fit:
                startGoogleFit();
                break;
        }
    }

    private void startGoogleFit() {
        googleFit = new GoogleFit(new GfitSettings(prefs.getPrefs(), EditProfileListTypes.getGFitSettings()));
        // When connectWithPermissions reports true, the step completes at once; otherwise the
        // permission or activity result callbacks finish it.
        if (googleFit.connectWithPermissions(this)) {
            importManager.showFragmentWithArgs(this, null);
        }
    }

    private void startRuntastic() {

        // Registers before the job is queued, so the subscriber is in place when the job reports;
        // the check prevents a second registration.
        if (!eventBus.isRegistered(this)) eventBus.register(this);

        // A random token per start is passed to shouldIgnore, which filters which job events this
        // fragment handles.
        jobToken = UUID.randomUUID().toString();
        jobManager.addJobInBackground(RuntasticJob.createParams(jobToken)
                .setAction(0)
                .createJob()
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result first calls showFragment, which in ImportActivity pops the top back stack
        // entry, before the token or the Google Fit result is handled.
        if (importManager != null) {
            importManager.showFragment(this);
        }

        if (customTabsManager != null) {
            // Reads the "token" parameter from the custom tab result; an empty token sends
            // nothing.
            String newToken = customTabsManager.getResultLink(requestCode, resultCode, data, "token");
            if (!Empty.isEmpty(newToken)) {
                importManager.showFragmentWithArgs(this, newToken);
            }
        }
        if (googleFit != null) {
            // true from GoogleFit moves on with null. false sends true, which ImportActivity
            // treats as failure and pops back.
            if (googleFit.onActivityResult(requestCode, resultCode, data, this)) {
                importManager.showFragmentWithArgs(this, null);
            } else {
                importManager.showFragmentWithArgs(this, true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        if (customTabsManager != null) {
            customTabsManager.release();
            customTabsManager = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (googleFit != null) {
            // Granted permissions lead to sign-in, and if startSignIn reports true the step
            // completes now; otherwise onActivityResult finishes it. Denial sends true.
            if (googleFit.onRequestPermissionsResult(requestCode, grantResults)) {
                if (googleFit.startSignIn(this)) {
                    importManager.showFragmentWithArgs(this, null);
                }
            } else {
                importManager.showFragmentWithArgs(this, true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRuntasticJobEvent(RuntasticJob.RuntasticJobEvent ev) {

        if (ev.shouldIgnore(getContext(), jobToken)) {
            return;
        }

        if (ev.data != null) {
            // Only results with a non-empty authUrl open a tab. The tab manager is created on
            // first use and reused afterwards.
            if (!Empty.isEmpty(((RuntasticJob.RuntasticJobResult) ev.data).authUrl)) {
                if (customTabsManager == null)
                    customTabsManager = new CustomTabsManager(null, this);

                customTabsManager.openUrl(((RuntasticJob.RuntasticJobResult) ev.data).authUrl);
            }
        }
    }

}
