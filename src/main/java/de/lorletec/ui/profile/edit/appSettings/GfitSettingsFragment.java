/*
 * Screen that shows the Google Fit switches by handing the shared prefs and stored profile to a
 * GfitSettingsAdapter, with no options menu.
 */
package de.lorletec.ui.profile.edit.appSettings;

import android.view.Menu;
import android.view.MenuInflater;

import de.lorletec.ui.profile.edit.BasicEditFragment;

public class GfitSettingsFragment extends BasicEditFragment {

    @Override
    protected void onPrepareList() {
        adapter = new GfitSettingsAdapter(getContext(), settings.configuration, prefs, dbProfile);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // No options menu on this screen.
    }
}
