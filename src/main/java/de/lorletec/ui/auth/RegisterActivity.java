/*
 * Login and registration screen that decides what happens once login finishes. It either continues
 * normally or sends the user to CompleteProfileActivity when the stored profile is incomplete.
 * Before authentication completes, it also rewrites the stored project id to a fixed value. It
 * opens POI selection and shows a LucyFragment for a chosen POI, and it turns on automatic
 * biometry for a visible SelectFragment when started.
 */
package de.lorletec.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import de.lorletec.BuildConfig;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.db.Settings;
import de.lorletec.ui.auth.fragment.LucyFragment;
import de.lorletec.ui.auth.fragment.SelectFragment;
import de.lorletec.ui.profile.SelectPoiActivity;
import de.sportcenter.R;

import java.util.Calendar;

import javax.inject.Inject;

public class RegisterActivity extends BaseRegisterActivity {

    @Inject
    Settings settings;

    /**
     * A profile needs completing when the over-16 confirmation (isOver16) is missing, when an app
     * module lacks the data it needs, or when the user is under 16. For example, a birthday within
     * the last 16 years returns true.
     */
    private boolean needsCompleteProfile() {
        // A false over-16 flag forces completion before any other check runs.
        if(!settings.getUserProfile2().isOver16) {
            return true;
        } else {
            if (BuildConfig.ALWAYS_TRUE) {
                // With ALWAYS_TRUE set, a custom app that requires names forces completion when
                // either the first or the last name is empty.
                if (settings.configuration.customApps.showCourses && (Empty.isEmpty(settings.getUserProfile2().firstName) || Empty.isEmpty(settings.getUserProfile2().lastName))) {
                    return true;
                }
                if (settings.configuration.customApps.showShop && Empty.isNull(settings.getUserProfile2().birthdate)) {
                    return true;
                }
            }
            // Example: if today is in year Y, the cutoff is the same moment in year Y-16. A
            // birthdate after that cutoff returns true; one on or before it returns false. A
            // missing birthdate returns false.
            if (!Empty.isNull(settings.getUserProfile2().birthdate)) {
                Calendar sixteenYearsAgo = Calendar.getInstance();
                sixteenYearsAgo.add(Calendar.YEAR, -16);
                return settings.getUserProfile2().birthdate.after(sixteenYearsAgo.getTime());
            } else {
                return false;
            }
        }
    }

    @Override
    protected void completeAuthentication() {
        // Writes the fixed project id and persists it with update() only when the stored value
        // differs, so an equal value causes no write; the base flow then continues.
        if (BuildConfig.ALWAYS_TRUE) {
            if (!Compare.equalsOrBothEmpty(settings.getUserProfile2().projectId, "prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526")) {
                settings.getUserProfile2().projectId = "prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526";
                settings.getUserProfile2().update();
            }
        }
        super.completeAuthentication();
    }

    /**
     * Empty body, so any call to showNextStep does nothing in this activity.
     */
    @Override
    protected void showNextStep() {
    }

    public void showLucyFragment(@NonNull String projectId, String projectName) {
        Fragment fragment = new LucyFragment();
        Bundle args = new Bundle();

        args.putString("EXTRA_POI", projectId);
        args.putString("EXTRA_POI_TITLE", projectName);
        fragment.setArguments(args);

        // Replaces the main content and adds the change to the back stack, so back returns to the
        // previous fragment.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main_content, fragment, "LucyFragment")
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 214 with RESULT_OK and data is handled, and an empty EXTRA_POI shows
        // nothing.
        if (requestCode == 214
                && resultCode == Activity.RESULT_OK
                && data != null) {
            String poi = data.getStringExtra("EXTRA_POI");
            if(!Empty.isEmpty(poi)) {
                showLucyFragment(poi, data.getStringExtra("EXTRA_POI_TITLE"));
            }
        }
    }

    @Override
    protected void onStart() {
        // The fragment is checked before super.onStart, so automatic biometry is enabled before
        // the base start logic runs.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.main_content);
        if (f instanceof SelectFragment) {
            ((SelectFragment) f).enableAutoBiometry();
        }
        super.onStart();
    }

    @Override
    public void finishLogin(boolean biometryRequested) {
        // When completion is needed, the authenticated flag is stored with biometryRequested, and
        // CompleteProfileActivity then replaces this task. Otherwise the base login finish runs.
        if (needsCompleteProfile()) {
            prefs.setIsAuthenticated(biometryRequested);
            CompleteProfileActivity.start(this);
        } else {
            super.finishLogin(biometryRequested);
        }
    }

    public void openPoiSelection() {
        SelectPoiActivity.launchProjectSelection(this, true, false);
    }
}
