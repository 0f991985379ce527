/*
 * Job that sends a prepared request body to the profile service to update one vacation, then
 * publishes the returned Vacation in an OnUpdateVacationEvent. buildPatchJob compares an original
 * and an edited post field by field and builds such a job only when something differs. After the
 * call, the result is merged with the source post in the fitness flavor, or updated otherwise.
 */
package de.lorletec.core.jobs.vacations;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.PatchModel;
import de.lorletec.core.model.vacation.Vacation;
import de.lorletec.core.model.vacation.VacationPost;
import de.lorletec.utils.ApiUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class UpdateVacationJob extends LSJob<Vacation> {

    @Inject
    protected transient ProfileService profileService;

    private String vacationId;
    private RequestBody typedInput;
    /** Source - used by fitness flavor */
    private VacationPost vacation;

    /**
     * post must be non-null, because its id becomes the target vacation id; it is also kept as the
     * merge source.
     */
    public UpdateVacationJob(VacationPost post, RequestBody typedInput, String eventId) {
        super(eventId);
        vacation = post;
        this.vacationId = vacation.id;
        this.typedInput = typedInput;
    }

    /**
     * Builds a patch job, with the data that was changed
     * @param source vacation
     * @param dest modified vacation
     * @return job or null
     */
    public static UpdateVacationJob buildPatchJob(VacationPost source, VacationPost dest, String eventId) {
        // Each changed field adds one patch holding its new value, in the order destination, trip
        // start, trip end, poi, title; for example, a changed title alone yields a single "title"
        // patch.
        ArrayList<PatchModel> patches = new ArrayList<>();

        if (!Compare.equalsOrBothEmpty(source.destination, dest.destination)) {
            patches.add(new PatchModel("destination", dest.destination));
        }
        if (!Compare.objectsEqual(source.trip_start, dest.trip_start)) {
            patches.add(new PatchModel("trip_start", dest.trip_start));
        }
        if (!Compare.objectsEqual(source.trip_end, dest.trip_end)) {
            patches.add(new PatchModel("trip_end", dest.trip_end));
        }
        if (!Compare.equalsOrBothEmpty(source.poi, dest.poi)) {
            patches.add(new PatchModel("poi", dest.poi));
        }
        if (!Compare.equalsOrBothEmpty(source.title, dest.title)) {
            patches.add(new PatchModel("title", dest.title));
        }

        // only if there is actually an update
        if (!Empty.isEmptyList(patches)) {

            RequestBody patchBody = ApiUtils.defaultGsonToBody(patches, false);
            if (patchBody != null) {
                // The job targets source.id and keeps source, the unedited post, as its merge
                // source.
                return new UpdateVacationJob(source, patchBody, eventId);
            }
        }

        // Reached when no field differs or when the body could not be built, so callers must check
        // for null.
        return null;
    }

    @Override
    protected Vacation loadData() {
        Vacation c = profileService.updateVacation(vacationId, typedInput);
        if (BaseLorleTecApp.isFitnessFlavor()) {
            if (c != null) {
                c.updateFromSource(vacation);
            }
        } else if (c != null) {
            c.update();
        }
        return c;
    }

    @Override
    protected BaseEventIdJobEvent<Vacation> createEvent() {
        return new OnUpdateVacationEvent(eventId);
    }
}
