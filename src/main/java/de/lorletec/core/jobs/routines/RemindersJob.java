/*
 * Performs one reminder operation per job, chosen by the action in GetRoutinesParams: list, fetch
 * one, add, mark a routine done, or delete. Only the two read actions return data; the write
 * actions return null from loadData. createEvent copies the action into the GetRemindersJobEvent
 * so subscribers can tell which operation finished.
 */
package de.lorletec.core.jobs.routines;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.routine.RoutineReminder;
import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Retrieves a list of reminders, add new or remove reminder
 */
public class RemindersJob extends LSJob<List<RoutineReminder>> {
    public static final Integer DEFAULT_LIMIT = 6;

    @Inject
    ProfileApi api;

    @Inject
    Language language;

    @Override
    protected List<RoutineReminder> loadData() {
        GetRoutinesParams jobParams = (GetRoutinesParams) this.jobParams;

        // An action matching none of the five constants runs no request and falls through to
        // return null.
        switch (jobParams.action) {
            case GetRoutinesParams.ADD:
                // The response of addReminders is discarded and the job returns null.
                api.addReminders(jobParams.kind);
                break;
            case GetRoutinesParams.ADD_DONE:
                // Needs routineId set through setRoutineId alongside the kind.
                api.doneRoutine(jobParams.kind, jobParams.routineId);
                break;
            case GetRoutinesParams.GET:
                // Passes the kind, routineId, dates, sort, filter and paging fields plus the
                // current language straight to the api call.
                return api.getReminders(jobParams.kind, jobParams.routineId,
                        jobParams.startDate, jobParams.endDate,
                        jobParams.sortField, jobParams.sort, jobParams.filter, jobParams.active, jobParams.page,
                        jobParams.limit, language.getLanguage()).data;
            case GetRoutinesParams.GET_ONE:
                // The single reminder is wrapped in a one-element list so the result keeps the
                // job's list type.
                RoutineReminder one = api.getReminder(jobParams.kind, language.getLanguage()).data;
                List<RoutineReminder> list = new ArrayList<>(1);
                list.add(one);
                return list;
            case GetRoutinesParams.DELETE:
                // publishResult is cleared before the delete call, so it is already false if
                // deleteReminder throws.
                publishResult = false;
                api.deleteReminder(jobParams.kind);
                break;
        }

        return null;
    }

    @Override
    protected BaseEventIdJobEvent<List<RoutineReminder>> createEvent() {
        GetRemindersJobEvent e = new GetRemindersJobEvent(page, eventId);
        e.action = ((GetRoutinesParams) jobParams).action;
        return e;
    }


    public RemindersJob(GetRoutinesParams params) {
        super(params);
    }

    public static GetRoutinesParams createParams(String userId) {
        return new GetRoutinesParams(userId);
    }

    public static class GetRoutinesParams extends JobParams {
        public String endDate;
        public String startDate;
        public Integer routineId;
        /**
         * Defaults to GET, so params built without setAction list reminders.
         */
        public int action = GET;

        /**
         * Codes compared in loadData's switch; they must stay distinct constants, since case
         * labels need compile-time values.
         */
        public static final int GET = 3;
        public static final int ADD = 4;
        public static final int DELETE = 5;
        public static final int ADD_DONE = 1;
        public static final int GET_ONE = 2;

        public GetRoutinesParams(String partnerId) {
            super(partnerId);
        }

        @Override
        public RemindersJob createJob() {
            return new RemindersJob(this);
        }

        public GetRoutinesParams setRoutineId(Integer routineId) {
            this.routineId = routineId;
            return this;
        }

        public GetRoutinesParams setAction(int action) {
            this.action = action;
            return this;
        }
    }


    public static class GetRemindersJobEvent extends BaseEventIdJobEvent<List<RoutineReminder>> {
        /**
         * Copied from the params in createEvent; holds one of the GetRoutinesParams action codes.
         */
        public int action;

        public GetRemindersJobEvent(Integer page, String lastId) {
            super(page, lastId);
        }
    }
}
