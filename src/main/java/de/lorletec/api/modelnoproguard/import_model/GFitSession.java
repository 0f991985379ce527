/*
 * Collects one Google Fit session's times, sport type and metric values, which CreateImportBody
 * later copies into an import body. setTimes derives the duration in seconds and the session id,
 * using sportType as it is at that call. countMetrics fills metricCount from the current metrics,
 * so it must be re-run after they change.
 */
package de.lorletec.api.modelnoproguard.import_model;

import de.lorletec.api.gson.ISO8601Utils;

import java.util.Date;

public class GFitSession {
    public String sessionId;
    public Date start;
    public Date stop;
    public int duration;
    public String sportType;
    public int metricCount;

    public float calories;
    public float distance;
    public float speed;
    public float steps;
    public float hrMin;
    public float hrAvg;
    public float hrMax;

    public String appName;

    public String getDurationText() {
        if (duration == 0) {
            return "0";
        }
        return String.valueOf(duration);
    }

    public void setTimes(long start, long stop) {
        if (start > 0) {
            this.start = new Date(start);
        }
        if (stop > 0) {
            this.stop = new Date(stop);
        }
        // Non-positive times leave start or stop unset, but the duration still uses the raw
        // values, e.g. start 0 and stop 90000 give 90 seconds.
        this.duration = (int) (stop - start) / 1000;

        if (this.start != null && this.stop != null) {
            // Both times are floored to 10-second steps before formatting, so 1000012345 and
            // 1000015000 ms both become 1000010000 and yield the same id.
            sessionId = sportType + "_" + ISO8601Utils.format(new Date((start / 10000) * 10000)) + "_" +
                    ISO8601Utils.format(new Date((stop / 10000) * 10000));
        } else if (this.start != null) {
            sessionId = sportType + "_" + ISO8601Utils.format(new Date((start / 10000) * 10000)) + "_";
        } else {
            sessionId = sportType + "__";
        }
    }

    public Date getEndDate() {
        return stop;
    }

    @Override
    public String toString() {
        // Metrics equal to 0 are left out of the text.
        return
                "id='" + sessionId + '\'' +
                ", start=" + start +
                ", stop=" + stop +
                ", duration=" + duration +
                ", sportType='" + sportType + '\'' +
                (calories == 0 ? "" : ", calories=" + calories) +
                (distance == 0 ? "" : ", distance=" + distance) +
                (speed == 0 ? "" : ", speed=" + speed) +
                (steps == 0 ? "" : ", steps=" + steps) +
                (hrMin == 0 ? "" : ", hrMin=" + hrMin) +
                (hrMax == 0 ? "" : ", hrMax=" + hrMax) +
                (hrAvg == 0 ? "" : ", hrAvg=" + hrAvg)
                ;
    }

    public void countMetrics() {
        // Counts five metrics that are non-zero, e.g. only calories and distance give 2; hrMin and
        // hrMax are not counted.
        metricCount = (calories == 0 ? 0 : 1)
                + (distance == 0 ? 0 : 1)
                + (speed == 0 ? 0 : 1)
                + (steps == 0 ? 0 : 1)
                + (hrAvg == 0 ? 0 : 1);
    }
}
