package de.lorletec.core.api.service;

import de.lorletec.api.modelnoproguard.profile.Bodycheck;
import de.lorletec.api.modelnoproguard.profile.HealthCheck;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.db.Settings;
import de.lorletec.core.model.bodyscan.BodyscanIq;

import java.util.List;

import javax.inject.Inject;

/**
 * Encapsulates calls for healthcheck stuff.
 */
public class HealthService {

    private final HealthApi healthApi;
    private final Settings settings;

    @Inject
    public HealthService(HealthApi healthApi, Settings settings) {
        this.healthApi = healthApi;
        this.settings = settings;
    }

    /**
     * Checks if any courses exist.
     */
    public boolean coursesExist(String poiId) {
        if (Empty.isEmpty(poiId))
            return false;

        // the company fitness courses are only included when enabled in the settings
        Boolean inc = settings.isFnCompanyFitnessEnabled() ? true : null;
        Integer data = healthApi.getCourses(poiId, inc).data;
        // A null count counts as no courses.
        return data != null && data > 0;
    }

    /**
     * Get health score.
     * @return Health points, e.g. 60.5 or 0 for no data.
     */
    public float getBodycheckHealthPoints() {
        List<Bodycheck> data = healthApi.getBodycheckLastItem("health_score").data;
        if (Empty.isEmptyList(data)) {
            return 0;
        }
        // Only the newest bodycheck is asked for, limited to the health_score field.
        return data.get(0).health_score;
    }

    /**
     * Get bodycheck item
     * @return Bodycheck item
     */
    public Bodycheck getBodycheckLastItem() {
        List<Bodycheck> data = healthApi.getBodycheckLastItem(null).data;
        if (Empty.isEmptyList(data)) {
            return null;
        }
        return data.get(0);
    }

    /**
     * gets last health check
     */
    public HealthCheck getLastHealthCheck(String profileId, String project) {
        List<HealthCheck> healthCheckList = healthApi.getLastHealthCheck(profileId, project).response;
        if (!Empty.isEmptyList(healthCheckList)) {
            return healthCheckList.get(0);
        }
        return null;
    }

    /**
     * Checks if healthCheck exists.
     */
    public boolean healthCheckExist(String profileId, String project) {
        Integer count = healthApi.getHealthCheckIds(profileId, project).data;
        // A null count counts as no health check, as in coursesExist.
        return count != null && count > 0;
    }

    public boolean workoutGenExist(String profileId, String project) {
        Integer data = healthApi.getWorkoutGenIds(profileId, project).data;
        // A null count counts as no workout, as in healthCheckExist.
        return data != null && data > 0;
    }

    /**
     * creates the healthCheck
     */
    public HealthCheck createHealthCheck(String project, HealthCheck healthCheck) {
        return healthApi.createHealthCheck(project, healthCheck).response;
    }

    public List<BodyscanIq> getBodyScanIqList() {
        return healthApi.getBodyScanIqList().data;
    }
}
