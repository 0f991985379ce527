/*
 * Sends Runtastic settings changes from the switch list as a background job and handles the job's
 * reply. When the adapter signals with a null item, the list is compared with the last saved
 * settings, and any difference starts a new job under a fixed tag. The reply either carries
 * settings to show in the list or an auth URL to open. The result of the auth URL comes back
 * through onActivityResult, which resends the job with auth requested or puts the list back to the
 * settings held before the last change.
 */
package de.lorletec.ui.profile.edit.appSettings;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.birbit.android.jobqueue.TagConstraint;

import de.lorletec.api.modelnoproguard.import_model.RuntasticSettings;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.CustomTabsManager;
import de.lorletec.core.jobs.integrations.RuntasticJob;
import de.lorletec.ui.profile.edit.BasicEditFragment;
import de.lorletec.ui.profile.model.EditProfileListItem;
import de.lorletec.ui.profile.model.EditProfileListTypes;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RuntasticSettingsFragment extends BasicEditFragment {

    /**
     * Last settings loaded from prefs or sent in a job; onItemClick compares the list against
     * these to decide whether to send.
     */
    private RuntasticSettings savedSettings;
    /**
     * Settings as they were before the latest sync; onActivityResult uses them to put the list
     * back.
     */
    private RuntasticSettings pendingSettings;
    private CustomTabsManager customTabsManager;

    @Override
    protected void onPrepareList() {
        adapter = new RuntasticSettingsAdapter(getContext(), settings.configuration, prefs, dbProfile);
        savedSettings = new RuntasticSettings(prefs.getPrefs(), EditProfileListTypes.getRuntasticSettings());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // No options menu on this screen.
    }

    @Override
    protected void onItemClick(@Nullable EditProfileListItem item, int position, View view, RecyclerView.ViewHolder holder) {
        if (item == null) {
            // The snapshot is taken before savedSettings is replaced, and it is taken even when
            // nothing changed.
            pendingSettings = savedSettings;
            RuntasticSettings rs = ((RuntasticSettingsAdapter) adapter).buildSettings();
            if (rs.duration != savedSettings.duration ||
                    rs.distance != savedSettings.distance ||
                    rs.pace != savedSettings.pace ||
                    rs.calories != savedSettings.calories) {
                savedSettings = rs;
                // This is the same tag that onRuntasticJobEvent filters on and that
                // onActivityResult reuses.
                jobManager.cancelJobsInBackground(null, TagConstraint.ANY, "RuntasticSettingsFragmentEventId");
                runJobWithProgress(RuntasticJob.createParams("RuntasticSettingsFragmentEventId").setAction(1).setSettings(savedSettings).createJob());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The auth flow returns here, and the same saved settings are sent again with auth
        // requested.
        if (customTabsManager != null && customTabsManager.hasLinkResult(requestCode, resultCode, data)) {
            runJob(RuntasticJob.createParams("RuntasticSettingsFragmentEventId").setAction(1).setSettings(savedSettings).setAuthRequested(true).createJob(), false);
        } else if (pendingSettings != null) {
            ((RuntasticSettingsAdapter) adapter).applySettings(pendingSettings);
            savedSettings = pendingSettings;
            pendingSettings = null;
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRuntasticJobEvent(RuntasticJob.RuntasticJobEvent evt) {
        if (evt.shouldIgnore(getContext(), "RuntasticSettingsFragmentEventId")) return;
        onJobFinished();
        if (evt.data == null) return;
        if (evt.data.settings != null) {
            ((RuntasticSettingsAdapter) adapter).applySettings(evt.data.settings);
        } else if (!Empty.isEmpty(evt.data.authUrl)) {
            // The manager is created on the first auth URL; its presence later tells
            // onActivityResult to look for a link result.
            if (customTabsManager == null) customTabsManager = new CustomTabsManager(null, this);
            customTabsManager.openUrl(evt.data.authUrl);
        }
    }
}
