/*
 * Turns a Google Fit session read response into GFitSession objects. For each session,
 * parseSessions copies the app, the activity and the times, then folds each data set into one
 * metric field. It then calls countMetrics and hands the results to mergeDuplicateSessions.
 * Metrics are summed or averaged by combineField. Sessions that share a sessionId collapse into
 * the one with the highest metricCount.
 */
package de.gartenex.fit;

import android.content.Context;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.data.Value;
import com.google.android.gms.fitness.result.SessionReadResponse;

import de.lorletec.api.modelnoproguard.import_model.GFitSession;
import de.lorletec.common.utils.Empty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GFitParser {

    /**
     * Data sets of types not listed here are ignored. A later set of the same kind overwrites an
     * earlier value. Heart rate is taken from either the raw bpm type or the aggregate summary,
     * whichever set comes last.
     */
    private void applyDataSet(GFitSession session, DataSet ds) {
        final List<DataPoint> points = ds.getDataPoints();
        if (Empty.isEmpty(points)) {
            return;
        }
        final DataType type = ds.getDataType();
        if (DataType.TYPE_HEART_RATE_BPM.equals(type)) {
            session.hrAvg = averageField(Field.FIELD_BPM, points);
        } else if (DataType.TYPE_STEP_COUNT_DELTA.equals(type)) {
            session.steps = sumField(Field.FIELD_STEPS, points);
        } else if (DataType.TYPE_SPEED.equals(type)) {
            session.speed = averageField(Field.FIELD_SPEED, points);
        } else if (DataType.AGGREGATE_HEART_RATE_SUMMARY.equals(type)) {
            session.hrAvg = averageField(Field.FIELD_AVERAGE, points);
        } else if (DataType.TYPE_CALORIES_EXPENDED.equals(type)) {
            session.calories = sumField(Field.FIELD_CALORIES, points);
        } else if (DataType.TYPE_DISTANCE_DELTA.equals(type)) {
            session.distance = sumField(Field.FIELD_DISTANCE, points);
        }
    }

    /**
     * Returns null for a null or empty input, so parseSessions does too. The output order follows
     * HashMap iteration, not the input order.
     */
    private List<GFitSession> mergeDuplicateSessions(List<GFitSession> sessions) {
        if (Empty.isEmpty(sessions)) {
            return null;
        }
        //it looks like some activities directly exist multiple times.
        final HashMap<String, List<GFitSession>> tmp = new HashMap<>();
        for (GFitSession s : sessions) {
            List<GFitSession> tmpList = tmp.get(s.sessionId);
            if (tmpList == null) {
                tmpList = new ArrayList<>();
            }
            tmpList.add(s);
            tmp.put(s.sessionId, tmpList);
        }
        final List<GFitSession> out = new ArrayList<>(tmp.size());
        for (List<GFitSession> l : tmp.values()) {
            if (l.size() > 1) {
                //keep the duplicate with the highest priority
                int n = -1;
                GFitSession selected = null;
                for (GFitSession s : l) {
                    // The comparison is strict, so among equal counts the first in input order
                    // wins. For example, metricCount values 2, 4, 4 keep the first session with 4.
                    // If every count is -1 or lower, the first entry is used instead.
                    if (s.metricCount > n) {
                        n = s.metricCount;
                        selected = s;
                    }
                }
                if (selected == null) {
                    out.add(l.get(0));
                } else {
                    out.add(selected);
                }
            } else {
                out.add(l.get(0));
            }
        }
        return out;
    }

    private void copySessionInfo(GFitSession importSession, Session session) {
        importSession.appName = session.getAppPackageName();
        importSession.sportType = session.getActivity();
        if (!Empty.isEmptyString(importSession.sportType)) {
            // Dots in the activity name become underscores, for example "a.b" becomes "a_b".
            importSession.sportType = importSession.sportType.replace(".", "_");
        }
        // The start and end times are passed in epoch milliseconds.
        importSession.setTimes(session.getStartTime(TimeUnit.MILLISECONDS), session.getEndTime(TimeUnit.MILLISECONDS));
    }

    private float averageField(Field f, List<DataPoint> points) {
        return combineField(f, points, true);
    }

    private float sumField(Field f, List<DataPoint> points) {
        return combineField(f, points, false);
    }

    /**
     * Sum, or with mean the mean, of field f over all points that carry it, counting only int and
     * float formats. No matches gives 0; a single match returns that value unchanged, e.g. values
     * 60, 80 average to 70.
     */
    private float combineField(Field f, List<DataPoint> points, boolean mean) {
        float value = 0f;
        int count = 0;
        for (DataPoint dp : points) {
            // The fields come from the point's data type, so every field that type defines is
            // checked. Format codes 1 and 2 match the Google Fit int32 and float formats. Values
            // in string or map format are skipped and not counted.
            final List<Field> fieldsWithValue = dp.getDataType().getFields();
            if (Empty.isEmpty(fieldsWithValue)) {
                continue;
            }
            for (Field fwv : fieldsWithValue) {
                if (f.equals(fwv)) {
                    Value v = dp.getValue(fwv);
                    switch (v.getFormat()) {
                        case 1: // int value
                            value += v.asInt();
                            count++;
                            break;
                        case 2: // float value
                            value += v.asFloat();
                            count++;
                            break;
                    }
                }
            }
        }
        // The count > 1 test also prevents a division by zero when nothing matched. For example,
        // step deltas of 120, 300 and 80 sum to 500.
        return mean && count > 1 ? (value / count) : value;
    }

    public List<GFitSession> parseSessions(SessionReadResponse sessionReadResponse) {
        final List<Session> sessions = sessionReadResponse.getSessions();
        final List<GFitSession> importSessions = new ArrayList<>();
        // Each session's data sets are taken from the same response, so the metrics reflect only
        // the data types requested in readSessions.
        for (Session session : sessions) {
            final GFitSession importSession = new GFitSession();
            copySessionInfo(importSession, session);
            final List<DataSet> sets = sessionReadResponse.getDataSet(session);
            for (DataSet set : sets) {
                applyDataSet(importSession, set);
            }
            importSession.countMetrics();
            importSessions.add(importSession);
        }
        return mergeDuplicateSessions(importSessions);
    }

    public GFitParser(Context ctx) {
    }
}
