/*
 * Hosts the import flow for the ImportType passed in the start intent. It stacks fragments in
 * R.id.content and, in showFragmentWithArgs, advances according to which fragment reports. Google
 * Fit goes start, select data, auth, then process. Runtastic goes start, auth, a RuntasticJob
 * whose event opens select data, then process with the stored auth data. setNavigationState ends
 * the flow by returning the timelines to the caller.
 */
package de.lorletec.ui.importData;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import de.lorletec.api.modelnoproguard.import_model.GfitSettings;
import de.lorletec.api.modelnoproguard.import_model.RuntasticSettings;
import de.lorletec.core.Configuration;
import de.lorletec.core.jobs.integrations.RuntasticJob;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.base.BaseJobActivity;
import de.lorletec.ui.importData.model.ImportType;
import de.lorletec.ui.profile.model.EditProfileListTypes;
import de.sportcenter.R;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImportActivity extends BaseJobActivity implements ImportManager {

    private ImportType importType;

    @Inject
    Configuration configuration;
    @Inject
    Prefs prefs;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private ActionBar actionBar;
    private Object authData;

    /**
     * Starts for a result with request code 257. The type travels as a Serializable under
     * EXTRA_DATA, which onCreate reads back.
     */
    public static void start(Activity context, ImportType type) {
        Intent i = new Intent(context, ImportActivity.class);
        i.putExtra("EXTRA_DATA", type);
        context.startActivityForResult(i, 257);
    }

    @Override
    public void showFragmentWithArgs(Fragment current, Object data) {
        if (current instanceof ImportStartFragment) {
            if (importType == ImportType.google_fit) {
                // Before Google Fit data selection, the Google Fit setting keys are switched on in
                // preferences under the enable key.
                GfitSettings.enableKeys(prefs.getPrefs(), EditProfileListTypes.app_settings_google_fit_enable.name(), EditProfileListTypes.getGFitSettings());
                replaceFragment(new ImportSelectDataFragment(), true);
            } else {
                replaceFragment(new ImportAuthFragment(), true);
            }
        } else if (current instanceof ImportAuthFragment) {
            // Kept so the Runtastic branch for ImportSelectDataFragment can hand it to the process
            // fragment later.
            authData = data;
            //Google Fit starts auth in import
            if (importType == ImportType.google_fit) {
                // ImportAuthFragment passes true when Google Fit permissions or sign-in fail, so a
                // Boolean drops back one step; null means success.
                if (data instanceof Boolean) {
                    getSupportFragmentManager().popBackStack();
                } else {
                    replaceFragment(ImportProcessFragment.newInstance(data), true);
                }
            } else {
                // For Runtastic, the received token starts a job with all four settings on. Its
                // completion arrives in onRuntasticJobEvent.
                enqueueJobWithLoading(RuntasticJob.createParams(requestId)
                        .setAction(1)
                        .setSettings(new RuntasticSettings(true, true, true, true))
                        .setAuthRequested(true)
                        .createJob());
            }
        } else if (current instanceof ImportSelectDataFragment) {
            if (importType == ImportType.google_fit) {
                replaceFragment(new ImportAuthFragment(), true);
            } else {
                replaceFragment(ImportProcessFragment.newInstance(authData), true);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        useProgressBar = true;

        importType = (ImportType) getIntent().getSerializableExtra("EXTRA_DATA");
        // Without a type there is no flow to run, so the activity closes before adding any
        // fragment.
        if (importType == null) {
            finish();
            return;
        }
        switch (importType) {
            case runtastic:
                actionBar.setTitle(R.string.runtastics_import);
                break;
            case google_fit:
                actionBar.setTitle(R.string.google_fit_import);
                break;
        }

        // The first fragment is not put on the back stack, so going back from it leaves the
        // activity.
        replaceFragment(new ImportStartFragment(), false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            super.onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRuntasticJobEvent(RuntasticJob.RuntasticJobEvent ev) {
        // Events are checked against this activity's requestId, so only the job it enqueued
        // advances the flow.
        if (ev.shouldIgnore(this, requestId)) {
            return;
        }
        finishJob();
        replaceFragment(new ImportSelectDataFragment(), true);
    }

    @Override
    public void showFragment(Fragment current) {
        // Pops the top back stack entry, whichever fragment calls.
        getSupportFragmentManager().popBackStack();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_runtastic_import;
    }

    @Override
    protected void onViewsBound() {
        if (configuration.isDebugEnabled()) {
            configuration.applyToolbarTint(this, toolbar);
        }
    }

    @Override
    public void onImportDone() {

        Bundle b = new Bundle();
        b.putBoolean("EXTRA_LISTEN_PROGRESS", true);
        // Unlike the auth path, this process fragment gets no auth data, only
        // EXTRA_LISTEN_PROGRESS set to true.
        Fragment processFragment = new ImportProcessFragment();
        processFragment.setArguments(b);
        replaceFragment(processFragment, true);
    }

    /**
     * Uses add rather than replace, so earlier fragments stay in the container beneath the new
     * one. Back stack entries are named by the fragment's simple class name.
     */
    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.content, fragment);
        if (addToBackStack)
            transaction.addToBackStack(fragment.getClass().getSimpleName());

        transaction.commit();
    }

    @Override
    public void setNavigationState(boolean home, boolean exercises, boolean profile) {
        Intent i = new Intent();
        // Home adds 0, exercises 2 and profile 3, so home plus profile returns [0, 3] with
        // RESULT_OK.
        ArrayList<Integer> timelines = new ArrayList<>();
        if (home) timelines.add(0);
        if (exercises) timelines.add(2);
        if (profile) timelines.add(3);
        i.putExtra("EXTRA_TIMELINES_SHARED", timelines);
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    public ImportType getImportType() {
        return importType;
    }
}
