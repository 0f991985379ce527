/*
 * Lists app settings, here a switch for a fitness-tracking integration. Toggling the switch runs a
 * job that enables or disables it. If the job's result carries an auth URL, that URL is opened in
 * a custom tab. When onActivityResult reports a link result, the enable job runs again with auth
 * requested set to true. runtasticEnabled carries the intended state from the toggle to the job
 * event, which EventBus delivers on the main thread.
 */
package de.lorletec.ui.profile.edit;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.api.modelnoproguard.import_model.RuntasticSettings;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.CustomTabsManager;
import de.lorletec.core.jobs.integrations.RuntasticJob;
import de.lorletec.ui.profile.edit.adapters.AppSettingsAdapter;
import de.lorletec.ui.profile.edit.appSettings.RuntasticSettingsFragment;
import de.lorletec.ui.profile.model.EditProfileListItem;
import de.sportcenter.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppSettingsFragment extends BasicEditFragment {
    /**
     * Created on the first event whose result carries an auth URL, then reused.
     */
    private CustomTabsManager customTabsManager;
    /**
     * Set by the toggle; after a job finishes without an auth URL, a true value opens the settings
     * screen and is then reset to false.
     */
    private boolean runtasticEnabled;

    private void showSettingsFragment(RuntasticSettingsFragment fragment, int title) {
        // The settings screen opens only when the host is a BasicEditProfileActivity; other hosts
        // are ignored.
        if (getContext() instanceof BasicEditProfileActivity) {
            ((BasicEditProfileActivity) getContext()).showFragment(fragment, title);
        }
    }

    @Override
    protected void onItemClick(EditProfileListItem editProfileListItem, int position, View view, RecyclerView.ViewHolder viewHolder) {
        switch (editProfileListItem.type) {
            case app_settings_runtastics_enable:
                // a null view means the switch was toggled; a negative position disables the integration
                if (view == null) {
                    RuntasticSettings runtasticSettings;
                    // Disabling sends default-constructed settings and enabling sends all four
                    // flags true; auth requested is the inverse of the new state, so enabling
                    // sends false and disabling sends true.
                    if (position < 0) {
                        this.runtasticEnabled = false;
                        runtasticSettings = new RuntasticSettings();
                    } else {
                        this.runtasticEnabled = true;
                        runtasticSettings = new RuntasticSettings(true, true, true, true);
                    }
                    runJobWithProgress(RuntasticJob.createParams(this.instanceId).setAction(1).setSettings(runtasticSettings).setAuthRequested(!this.runtasticEnabled).createJob());
                    break;
                }
                // A row tap, with a non-null view, opens the settings screen only when no enable
                // is pending.
                if (this.runtasticEnabled) {
                    return;
                }
                showSettingsFragment(new RuntasticSettingsFragment(), R.string.adidas_runtastics);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Progress is hidden on any result, but the job reruns only when the custom tab manager
        // recognises the result as its link.
        setProgressVisible(false);
        CustomTabsManager customTabsManager = this.customTabsManager;
        if (customTabsManager != null && customTabsManager.hasLinkResult(requestCode, resultCode, data)) {
            runJobWithProgress(RuntasticJob.createParams(this.instanceId).setAction(1).setSettings(new RuntasticSettings(true, true, true, true)).setAuthRequested(true).createJob());
        }
    }

    /**
     * The empty override adds no menu items for this screen.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
    }

    @Override
    protected void onPrepareList() {
        this.adapter = new AppSettingsAdapter(getContext(), this.settings.configuration, this.dbProfile, this.prefs);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRuntasticJobEvent(RuntasticJob.RuntasticJobEvent runtasticJobEvent) {
        // When handleContextError returns true the event is not processed further and
        // onJobFinished is not called.
        if (runtasticJobEvent.handleContextError(getContext(), this.instanceId)) {
            return;
        }
        onJobFinished();
        Object result = runtasticJobEvent.data;
        // When an auth URL is present, it opens in a custom tab and the outcome returns through
        // onActivityResult; otherwise a pending enable shows the settings screen and clears the
        // flag so later events do not reopen it.
        if (result != null && !Empty.isEmpty(((RuntasticJob.RuntasticJobResult) result).authUrl)) {
            if (this.customTabsManager == null) {
                this.customTabsManager = new CustomTabsManager(null, this);
            }
            this.customTabsManager.openUrl(((RuntasticJob.RuntasticJobResult) runtasticJobEvent.data).authUrl);
        } else if (this.runtasticEnabled) {
            showSettingsFragment(new RuntasticSettingsFragment(), R.string.adidas_runtastics);
            this.runtasticEnabled = false;
        }
    }
}
