package de.lorletec.core.jobs.vacations;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.vacation.VacationPost;

import java.util.List;

/**
 * Result of fetching future vacations for a profile
 */
public class GetFutureVacationsByProfileEvent extends BaseEventIdJobEvent<List<VacationPost>> {

    public GetFutureVacationsByProfileEvent(String id) {
        super(id);
    }
}
