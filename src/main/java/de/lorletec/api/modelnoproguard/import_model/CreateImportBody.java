/*
 * Builds the body that describes one workout imported from Runtastic or Google Fit. Each source
 * constructor first calls initWorkout, which sets the fixed flags, the sub type, the occurrence
 * date and fresh WorkoutImport and WorkoutData objects. It then copies only the metrics its
 * boolean switches select, writing into those objects, so every later step relies on initWorkout
 * having run. equals compares the date, duration and metric values and ignores the source id and
 * app name.
 */
package de.lorletec.api.modelnoproguard.import_model;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.activity.WorkoutData;
import de.lorletec.api.modelnoproguard.activity.WorkoutImport;

import java.util.Date;
import java.util.Objects;

public class CreateImportBody {

    // exclude from timeline & is imported are always true
    @SerializedName("exclude_from_timeline")
    public Boolean exclude_from_timeline;

    @SerializedName("is_imported")
    public Boolean is_imported;

    @SerializedName("sub_type")
    public String sub_type;

    @SerializedName("occurred_at")
    public Date occurred_at;

    @SerializedName("duration")
    public String duration;

    @SerializedName("workout_data")
    public WorkoutData workout_data;

    @SerializedName("workout_import")
    public WorkoutImport workout_import;

    public CreateImportBody() {
    }

    /**
     * Passing a null sportType leaves sport_type unset, so it stays null in the body.
     */
    private void initWorkout(String id, Date end, String sportType, String from) {
        exclude_from_timeline = is_imported = Boolean.TRUE;
        sub_type = "workout";
        this.occurred_at = end;
        WorkoutImport imp = workout_import = new WorkoutImport();
        imp.id = id;
        imp.from = from;
        WorkoutData data = this.workout_data = new WorkoutData();
        if (sportType != null) {
            data.sport_type = sportType;
        }
    }

    /**
     * Does nothing on a body made with the empty constructor, where workout_import is still null.
     */
    public void setAppName(String appName) {
        if (workout_import != null) {
            workout_import.app_name = appName;
        }
    }

    public CreateImportBody(RuntasticActivityData ra, boolean duration, boolean distance, boolean pace, boolean calories) {
        initWorkout(ra.id, ra.getEndDate(), ra.getSportType(), "runtastic");

        if (duration) {
            this.duration = ra.getDurationText();
        }
        if (distance) {
            Integer v = ra.getDistance();
            if (v != null) workout_data.distance = v.floatValue();
        }
        if (calories) {
            Integer v = ra.getCalories();
            if (v != null) workout_data.calories = v.floatValue();
        }
        // Pace is minutes per kilometre: 1,800,000 ms and 6000 m give 30 / 6 = 5.0; a zero
        // distance leaves pace unset rather than dividing by zero.
        if (pace) {
            float dist = ra.getDistanceKm();
            if (dist != 0) {
                float dur = ra.getDurationMinutes();
                workout_data.pace = dur / dist;
            }
        }
    }

    public CreateImportBody(GFitSession session, boolean gTime, boolean steps, boolean hr, boolean distance,
                            boolean speed, boolean calories, boolean time) {
        // The first switch gates the sport type, which initWorkout then leaves null.
        String sportType = gTime ? session.sportType : null;
        initWorkout(session.sessionId, session.getEndDate(), sportType, "gfit");
        // This has to come after initWorkout, which creates workout_import.
        workout_import.app_name = session.appName;

        // Unlike the Runtastic path, the enabled metrics are copied even when they are 0, so those
        // fields hold 0 instead of null.
        if (steps) {
            this.workout_data.steps = session.steps;
        }
        if (hr) {
            this.workout_data.heartbeat = session.hrAvg;
        }
        if (distance) {
            this.workout_data.distance = session.distance;
        }
        if (time) {
            this.duration = session.getDurationText();
        }
        if (speed) {
            if (session.speed != 0) {
                // m/s -> km/h
                this.workout_data.speed = session.speed * 3.6f;
            } else {
                // try to calculate
                if (distance && time && session.distance > 0 && session.duration > 0) {
                    // m / s * 3.6 -> km/h
                    this.workout_data.speed = session.distance / session.duration * 3.6f;
                } else {
                    this.workout_data.speed = 0f;
                }
            }
            // Rounds to one decimal, e.g. 12.345 becomes round(123.45) = 123, then 12.3. The
            // fallback gives 5000 m over 1500 s = 12.0 km/h.
            if (this.workout_data.speed > 0) {
                this.workout_data.speed = (float) Math.round(this.workout_data.speed * 10) / 10;
            }
        }
        if (calories) {
            this.workout_data.calories = session.calories;
        }

        // calculate pace from duration & distance
        if (time && distance) {
            // The time and distance guard ensures workout_data.distance was set, so unboxing it
            // cannot fail; 1500 s and 5000 m give 25 min / 5 km = 5.0 min/km.
            if (session.duration != 0 && this.workout_data.distance != 0) {
                this.workout_data.pace = session.duration / 60f / (this.workout_data.distance / 1000f);
            }
        }
    }

    /**
     * Needs a non-null workout_data. Float.equals compares exact values, and the getters count
     * null and 0 as equal.
     */
    private boolean isSameWorkout(WorkoutData other) {
        if (!Objects.equals(workout_data.sport_type, other.sport_type)) return false;
        if (!Objects.equals(workout_data.getDistance(), other.getDistance())) return false;
        if (!Objects.equals(workout_data.getCalories(), other.getCalories())) return false;
        if (!Objects.equals(workout_data.getSpeed(), other.getSpeed())) return false;
        if (!Objects.equals(workout_data.getSteps(), other.getSteps())) return false;
        if (!Objects.equals(workout_data.getHeartbeat(), other.getHeartbeat())) return false;
        return Objects.equals(workout_data.getPace(), other.getPace());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CreateImportBody)) return false;
        CreateImportBody other = (CreateImportBody) o;
        if (occurred_at != null ? !occurred_at.equals(other.occurred_at) : other.occurred_at != null) return false;
        if (duration != null ? !duration.equals(other.duration) : other.duration != null) return false;
        return workout_data != null ? other.workout_data != null && isSameWorkout(other.workout_data) : other.workout_data == null;
    }
}
