/*
 * Runs body-measurement and body-photo operations against ProfileService and keeps the cached
 * summary, weight and body images in Settings in step with the server. The action in
 * BodyMeasurementsJobJobParams picks the branch: 0 lists, 1 adds, 2 updates and 3 deletes
 * measurements, 4 and 5 store after and before photos, 6 and 7 remove them. forHeightChange and
 * forMeasurementUpdate turn a before and after pair into a ready job, or null when nothing
 * changed. When the project enables bodychecks, HealthApi entries are merged into weight lists,
 * and the newest bodycheck can override the stored weight.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.profile.BodyMeasurement;
import de.lorletec.api.modelnoproguard.profile.BodyMeasurementSummary;
import de.lorletec.api.modelnoproguard.profile.Bodycheck;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.JobParams;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.event.BodyMeasurementsEvent;
import de.lorletec.core.model.PatchModel;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.utils.ApiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class BodyMeasurementsJob extends LSJob<List<BodyMeasurement>> {

    @Inject
    ProfileService api;

    @Inject
    HealthApi healthApi;

    @Inject
    Settings settings;

    /**
     * Returns null when the height value is unchanged; otherwise builds an add job for a "height"
     * measurement dated at creation time for to.profileId.
     */
    public static BodyMeasurementsJob forHeightChange(UserProfile from, UserProfile to, String eventId) {
        if (Compare.objectsEqual(from.profileData.bodyMeasurementValue, to.profileData.bodyMeasurementValue)) {
            return null;
        }

        return params(eventId)
                .setProfileId(to.profileId)
                .setAction(1)
                .setMeasurement(new BodyMeasurement("height", new Date(), to.profileData.bodyMeasurementValue))
                .createJob();
    }

    /**
     * Only the date and value fields are diffed; a null body means neither differs, so no job is
     * built. The measurement's id travels in kind and becomes the target of the update branch.
     */
    public static BodyMeasurementsJob forMeasurementUpdate(BodyMeasurement from, BodyMeasurement to, String profileId, String eventId) {
        RequestBody body = ApiUtils.diffToRequestBody("", from, to, "date", "value");
        if (body == null) {
            return null;
        }

        return (BodyMeasurementsJob) params(eventId)
                .setProfileId(profileId)
                .setAction(2)
                .setKind(from.id)
                .setBody(body)
                .createJob();
    }

    public static BodyMeasurementsJobJobParams params(String eventId) {
        return new BodyMeasurementsJobJobParams(eventId);
    }

    /**
     * The arguments are reversed, so a later date sorts before an earlier one and lists come out
     * newest first; both dates must be non-null.
     */
    private static int compareByDate(BodyMeasurement left, BodyMeasurement right) {
        return right.date.compareTo(left.date);
    }


    public BodyMeasurementsJob(BodyMeasurementsJobJobParams jobParams) {
        super(jobParams);
    }

    @Override
    protected BaseEventIdJobEvent<List<BodyMeasurement>> createEvent() {
        BodyMeasurementsEvent e = new BodyMeasurementsEvent(page, eventId);
        // Listeners get the action that ran and the kind, which for updates and deletes is the
        // measurement id rather than a type.
        e.action = ((BodyMeasurementsJobJobParams)jobParams).action;
        e.measurementType = jobParams.kind;
        return e;
    }

    /**
     * Uses exact float comparison, so appearanceData.update runs only when the value really
     * changes.
     */
    private void saveWeight(float weight) {
        if (settings.getUserProfile2().appearanceData.weight != weight) {
            settings.getUserProfile2().appearanceData.weight = weight;
            settings.getUserProfile2().appearanceData.update();
        }
    }

    /**
     * Acts only for a null measurement or one of type "weight"; other types leave the stored
     * weight alone. The weight starts as the measurement's value or 0. With bodychecks enabled,
     * the latest bodycheck wins when there is no measurement or it was created strictly after the
     * measurement's date. For example, a measurement of 80 followed by a later bodycheck of 78
     * stores 78, while no measurement and no bodycheck stores 0.
     */
    private void syncWeight(BodyMeasurement bm) {
        if (bm == null || "weight".equals(bm.measurement_type)) {
            // value is a boxed number, so a measurement without a value counts as 0 instead of
            // failing on unboxing.
            float weight = bm != null && bm.value != null ? bm.value : 0;
            if (settings.getProjectData().enableBodycheck) {
                List<Bodycheck> bodychecks = healthApi.getBodycheckLastItem("_id,created,weight").data;
                if (!Empty.isEmptyCollection(bodychecks)) {
                    Bodycheck bc = bodychecks.get(0);
                    if (bm == null || bc.created.after(bm.date)) {
                        weight = bc.weight;
                    }
                }
            }

            saveWeight(weight);
        }
    }

    @Override
    protected List<BodyMeasurement> loadData() {
        BodyMeasurement bm;
        List<BodyMeasurement> list;
        switch (((BodyMeasurementsJobJobParams)jobParams).action) {
            case 1: // add
                // The result is a one-element list with the measurement the server returned. The
                // summary is refetched after the write so Settings reflects the server, then the
                // new entry is fed to syncWeight.
                bm = api.createBodyMeasurement(((BodyMeasurementsJobJobParams)jobParams).profileId, ((BodyMeasurementsJobJobParams)jobParams).measurement);
                list = new ArrayList<>();
                list.add(bm);
                BodyMeasurementSummary summary = api.getBodyMeasurementSummary(((BodyMeasurementsJobJobParams)jobParams).profileId);
                settings.updateBodyMeasurement(summary);
                syncWeight(bm);
                return list;

            case 2: // update
                // kind is the measurement id here; the updated measurement only feeds syncWeight,
                // and the job returns null.
                bm = api.updateBodyMeasurement(jobParams.kind, jobParams.body);
                summary = api.getBodyMeasurementSummary(((BodyMeasurementsJobJobParams)jobParams).profileId);
                settings.updateBodyMeasurement(summary);
                syncWeight(bm);
                return null;

            case 3: // delete
                api.deleteBodyMeasurement(jobParams.kind);
                summary = api.getBodyMeasurementSummary(((BodyMeasurementsJobJobParams)jobParams).profileId);
                settings.updateBodyMeasurement(summary);
                // After a delete, the newest remaining weight (page 1, limit 1) for
                // settings.profileId decides the stored weight. When none remains, null is passed,
                // so syncWeight falls back to the latest bodycheck or to 0.
                list = api.getBodyMeasurement(settings.profileId, "weight", 1, 1);
                syncWeight(!Empty.isEmptyCollection(list) ? list.get(0) : null);
                return null;

            case 4: // body after photo added
                // A null container leaves the stored image untouched; true marks the after photo
                // and false the before photo, matching cases 6 and 7.
                MediaContainer mediaContainer = api.updatePhotoBodyAfter(((BodyMeasurementsJobJobParams)jobParams).media);
                if (mediaContainer != null) {
                    settings.updateBodyImage(mediaContainer, true);
                }
                break;

            case 5: // body before photo added
                mediaContainer = api.updatePhotoBodyBefore(((BodyMeasurementsJobJobParams)jobParams).media);
                if (mediaContainer != null) {
                    settings.updateBodyImage(mediaContainer, false);
                }
                break;

            case 6: // body after photo deleted
                // The profile is patched to remove the media entry first; the local image is
                // cleared only after that call returns.
                api.updateProfile(((BodyMeasurementsJobJobParams) jobParams).profileId, PatchModel.delete("media/body_after"), true);
                settings.updateBodyImage(null, true);
                break;

            case 7: // body before photo deleted
                api.updateProfile(((BodyMeasurementsJobJobParams) jobParams).profileId, PatchModel.delete("media/body_before"), true);
                settings.updateBodyImage(null, false);
                break;

            case 0: // get
                list = api.getBodyMeasurement(((BodyMeasurementsJobJobParams)jobParams).profileId, ((BodyMeasurementsJobJobParams)jobParams).type, jobParams.page, jobParams.limit);

                String getType = ((BodyMeasurementsJobJobParams)jobParams).type;
                // Bodychecks are merged only on the first page, so later pages don't repeat them,
                // and only for a null or "weight" type. A null list from the server is replaced so
                // bodychecks alone can fill it, and the merged list is then sorted newest first.
                if (settings.getProjectData().enableBodycheck && jobParams.page <= 1
                        && (getType == null || "weight".equals(getType))) {
                    List<Bodycheck> bodychecks = healthApi.getBodycheckList("_id,created,weight").data;
                    if (!Empty.isEmptyCollection(bodychecks)) {
                        if(list == null) {
                            list = new ArrayList<>();
                        }

                        for (Bodycheck bc : bodychecks) {
                            list.add(new BodyMeasurement(bc));
                        }

                        Collections.sort(list, BodyMeasurementsJob::compareByDate);
                    }
                }

                // For weight lists the stored weight takes the first entry's value, or 0 when
                // the list is empty or the entry has no value.
                if ("weight".equals(getType)) {
                    saveWeight(!Empty.isEmptyCollection(list) && list.get(0).value != null ? list.get(0).value : 0);
                }

                return list;

            default:
                break;
        }

        // Photo actions and unknown actions end here and return null.
        return null;
    }

    public static class BodyMeasurementsJobJobParams extends JobParams {

        /**
         * Used by add, get, summary refresh and photo removal; the weight refetch after a delete
         * reads settings.profileId instead.
         */
        public String profileId;
        public int action;
        public BodyMeasurement measurement;
        /**
         * Filter for the get action; null or "weight" allows the bodycheck merge, but only exactly
         * "weight" updates the stored weight.
         */
        public String type;

        public Media media;

        /**
         * Replaces any earlier media with a fresh one on each call; read only by photo actions 4
         * and 5.
         */
        public BodyMeasurementsJobJobParams setMedia(String cloudinaryId, int width, int height) {
            this.media = new Media();
            this.media.setCloudinaryId(cloudinaryId);
            this.media.setWidth(width);
            this.media.setHeight(height);
            return this;
        }

        public BodyMeasurementsJobJobParams(String eventId) {
            super(eventId);
        }

        @Override
        public BodyMeasurementsJob createJob() {
            return new BodyMeasurementsJob(this);
        }

        public BodyMeasurementsJobJobParams setAction(int action) {
            this.action = action;
            return this;
        }

        public BodyMeasurementsJobJobParams setMeasurement(BodyMeasurement measurement) {
            this.measurement = measurement;
            return this;
        }

        public BodyMeasurementsJobJobParams setProfileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        public BodyMeasurementsJobJobParams setType(String type) {
            this.type = type;
            return this;
        }
    }
}
