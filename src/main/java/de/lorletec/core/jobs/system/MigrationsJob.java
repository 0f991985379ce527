/*
 * Brings stored profile data and preferences up to date after an app update, running each
 * migration step only when the version passed to the constructor is below that step's threshold.
 * loadData calls the four steps in a fixed order and then saveMigratedVersion, which writes
 * VERSION and applies the SharedPreferences.Editor the steps share, so preference writes queued by
 * an earlier step only reach storage there. A MigrationsResult is created only when a step has
 * something to report; the constructor turns publishing off and saveMigratedVersion turns it back
 * on only when result is set. ApiException from the profile and poi requests is caught so the
 * remaining steps still run.
 */
package de.lorletec.core.jobs.system;

import android.content.SharedPreferences;

import de.lorletec.api.ApiException;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.import_model.RuntasticSettings;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.user.Profile;
import de.lorletec.ui.profile.model.EditProfileListTypes;

import javax.inject.Inject;

/**
 * Migrates data from old versions to the newest version.
 */
public class MigrationsJob extends LSJob<MigrationsJob.MigrationsResult> {

    @Inject
    PoiApi poiApi;
    @Inject
    Settings setting;
    @Inject
    Language language;
    @Inject
    ProfileApi profileApi;

    @Inject
    ProjectApi projectApi;

    /**
     * Version stored by the last completed migration. Example: 302213500 skips the project id step
     * (not below 292200101) and the project data time step (not below 302213200), but runs the
     * user age and runtastic steps.
     */
    private long migratedVersion;

    /**
     * Created lazily and shared by the steps; clearLastProjectDataTime replaces it with a new
     * editor.
     */
    private SharedPreferences.Editor editor;
    private MigrationsResult result;

    public MigrationsJob(long migratedVersion) {
        publishResult = false;
        this.migratedVersion = migratedVersion;
    }

    /**
     * Written as the new migrated version; every step threshold is below it, so a later run with
     * this value skips all steps.
     */
    private static final long VERSION = 302223200L;
    private void saveMigratedVersion() {
        if (editor == null) {
            editor = prefs.edit();
        }
        // This apply also commits the runtastic booleans queued on the same editor, which is why
        // this method must run last.
        editor.putLong("VERSION", VERSION).apply();
        if (result != null) {
            publishResult = true;
            isSticky = true;
        }
    }

    /**
     * Migrate all project Ids
     */
    private void migrateProjectIds() {
        if (migratedVersion < 292200101L) {
            // nothing to migrate without a poi
            if (Empty.isEmpty(setting.getUserProfile().poiId)) {
                return;
            }
            try {
                //ask api for poi sub project
                Poi poi = poiApi.getById(setting.getUserProfile().poiId, null, null, null, null, "sub_project,sub_sub_project", null).data;

                // Tracks whether either id changed, so the profile is saved once and only when
                // something differs.
                boolean dirty = false;
                if (!Compare.equalsOrBothEmpty(setting.getUserProfile().subprojectId, poi.getRealSubprojectId())) {
                    setting.getUserProfile().subprojectId = poi.getRealSubprojectId();
                    dirty = true;
                }
                if (!Compare.equalsOrBothEmpty(setting.getUserProfile().subSubprojectId, poi.getRealSubSubProjectId())) {
                    setting.getUserProfile().subSubprojectId = poi.getRealSubSubProjectId();
                    dirty = true;
                }

                if (dirty) {
                    setting.updateUserProfileData();
                }
            } catch (ApiException ignore) {
                // do nothing
            }
        }
    }

    /**
     * Remove the last time of the project data call
     */
    private void clearLastProjectDataTime() {
        // Only installs below this version drop the stored key, and the editor is applied at once.
        if(migratedVersion < 302213200L) {
            // remove old value
            editor = prefs.edit().remove("LAST_GET_PRJ_DATA_TIME");
            editor.apply();
        }
    }

    private void migrateUserAge() {
        if (migratedVersion < 302213900L && prefs.isLoggedin() && !Empty.isEmpty(setting.profileId)) {
            //if not over 16 years => reset is_over_16 flag
            if (!setting.getUserProfile2().isOver16) {
                return;
            }
            try {
                // Names are fetched along with the flag so the stored profile gets them when the
                // flag is reset.
                Profile profile = profileApi.getRaw(setting.profileId, "is_over_16,first_name,last_name").data;
                if (!profile.is_over_16) {
                    if (result == null) {
                        result = new MigrationsResult();
                    }
                    result.userAgeReset = true;
                    setting.getUserProfile2().isOver16 = false;
                    setting.getUserProfile2().firstName = profile.first_name;
                    setting.getUserProfile2().lastName = profile.last_name;
                    setting.updateUserProfile();
                }
            } catch (ApiException ignore) {
                // do nothing
            }
        }
    }

    private void migrateRuntasticSettings() {
        if (migratedVersion < 302221500L) {
            // A failed request or null data falls back to a new RuntasticSettings, so the flags
            // below are written either way.
            RuntasticSettings rs = null;
            try {
                rs = projectApi.runtasticGetSettings().data;
            } catch (Exception ignore) {
                // do nothing
            }
            if (rs == null) {
                rs = new RuntasticSettings();
            }

            // check if app is connected to runtastic
            rs.dirty = AuthService.runtasticIsSubscribed(projectApi);
            if (editor == null) {
                editor = prefs.edit(); // prepare editor
            }
            // Only queued here; nothing is applied until saveMigratedVersion.
            editor.putBoolean(EditProfileListTypes.settings_runtastics_duration.name(), rs.duration)
                    .putBoolean(EditProfileListTypes.settings_runtastics_distance.name(), rs.distance)
                    .putBoolean(EditProfileListTypes.settings_runtastics_pace.name(), rs.pace)
                    .putBoolean(EditProfileListTypes.settings_runtastics_calories.name(), rs.calories)
                    .putBoolean(EditProfileListTypes.app_settings_runtastics_enable.name(), rs.dirty);
            if (result == null) {
                result = new MigrationsResult();
            }
            // Set whenever this step runs, including when the defaults were used.
            result.runtasticMigrated = true;
        }
    }

    @Override
    protected MigrationsResult loadData() {
        migrateProjectIds();
        clearLastProjectDataTime();
        migrateUserAge();
        migrateRuntasticSettings();
        // this needs to be the last statement in the list
        saveMigratedVersion();
        // Null when no step reported anything.
        return result;
    }

    @Override
    protected BaseEventIdJobEvent<MigrationsResult> createEvent() {
        return new MigrationsJobEvent();
    }

    public static class MigrationsResult {

        public boolean userAgeReset;

        public boolean runtasticMigrated;
    }

    public static class MigrationsJobEvent extends BaseEventIdJobEvent<MigrationsResult> {

        public MigrationsJobEvent() {
            super("");
        }
    }
}
