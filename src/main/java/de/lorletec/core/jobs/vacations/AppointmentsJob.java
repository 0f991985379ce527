/*
 * Job that asks the course API for one profile's appointments and publishes a Boolean event saying
 * whether any exist. Callers get AppointmentsJobParams from createParams, set profileId, then call
 * createJob. The job reads that profile id in loadData, and createEvent wraps the result under the
 * same event id.
 */
package de.lorletec.core.jobs.vacations;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.interfaces.CourseApi;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;

import javax.inject.Inject;

/**
 * Checks new appointments
 */
public class AppointmentsJob extends LSJob<Boolean> {

    public static class AppointmentsJobParams extends JobParams {

        public AppointmentsJobParams(String id) {
            super(id);
        }

        /**
         * Returns the params themselves so calls chain, e.g.
         * createParams(id).setProfileId(pid).createJob().
         */
        public AppointmentsJobParams setProfileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        /** Profile which check for new events */
        public String profileId;

        @Override
        public AppointmentsJob createJob() {
            return new AppointmentsJob(this);
        }
    }

    @Inject
    CourseApi api;

    public static AppointmentsJobParams createParams(String id) {
        return new AppointmentsJobParams(id);
    }

    public AppointmentsJob(AppointmentsJobParams jobParams) {
        super(jobParams);
    }

    @Override
    protected Boolean loadData() {
        AppointmentsJobParams p = (AppointmentsJobParams) jobParams;
        // Gives false whenever Empty.isEmptyList reports the returned data list as empty, and true
        // otherwise.
        return !Empty.isEmptyList(api.getAppointments(p.profileId).data);
    }

    @Override
    protected BaseEventIdJobEvent<Boolean> createEvent() {
        return new AppointmentsJobEvent(eventId);
    }

    /**
     * True means the profile has appointments
     */
    public static class AppointmentsJobEvent extends BaseEventIdJobEvent<Boolean> {

        public AppointmentsJobEvent(String id) {
            super(id);
        }
    }
}
