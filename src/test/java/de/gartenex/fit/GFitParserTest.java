/*
 * Builds Google Fit sessions by hand, collects their data sets in an ordered map and hands it to
 * GFitParser as a successful SessionReadResponse; each test then checks GFitSession fields.
 * session registers a session with an empty list, and reading adds values and puts that type's
 * data set in the list.
 */
package de.gartenex.fit;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.result.SessionReadResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import de.lorletec.api.modelnoproguard.import_model.GFitSession;
import de.lorletec.host.AppProcess;

import static org.junit.Assert.assertEquals;

/** How the sessions that Google Fit returns become the workouts the app imports. */
@RunWith(RobolectricTestRunner.class)
public class GFitParserTest {

    /**
     * A fixed start in milliseconds; the tests only use offsets from it.
     */
    private static final long START = 1_715_328_000_000L;

    /**
     * LinkedHashMap keeps insertion order, so the response lists sessions in the order the test
     * made them.
     */
    private final Map<Session, List<DataSet>> read = new LinkedHashMap<>();

    private Session session(String app, String activity, long start, long end) {
        // The identifier is app plus start, so two sessions of one app at different starts stay
        // distinct.
        Session s = new Session("Workout", app + start, activity, app, start, end);
        read.put(s, new ArrayList<>());
        return s;
    }

    private void reading(Session s, DataType type, Field field, float... values) {
        for (float v : values) {
            s.addValue(type, field, v);
        }
        // Remove then add keeps one data set per type in the list even when reading is called
        // twice for a type.
        read.get(s).remove(s.getDataSet(type));
        read.get(s).add(s.getDataSet(type));
    }

    @After
    public void endProcess() throws Exception {
        AppProcess.end();
    }

    private List<GFitSession> parse() {
        return new GFitParser(RuntimeEnvironment.getApplication()).parseSessions(new SessionReadResponse(Status.RESULT_SUCCESS, read));
    }

    @Test
    public void readingsAreAveragedAndTheActivityNamedWithUnderscores() {
        Session run = session("com.runner", "running.jogging", START, START + 1_800_000);
        reading(run, DataType.TYPE_HEART_RATE_BPM, Field.FIELD_BPM, 120, 140, 160);
        reading(run, DataType.TYPE_DISTANCE_DELTA, Field.FIELD_DISTANCE, 5000);

        GFitSession s = parse().get(0);
        assertEquals("running_jogging", s.sportType);
        // Heart rate is averaged, (120 + 140 + 160) / 3 = 140, and metricCount is 2 for the two
        // data types read.
        assertEquals(140f, s.hrAvg, 0.01f);
        assertEquals(5000f, s.distance, 0.01f);
        assertEquals(2, s.metricCount);
    }

    @Test
    public void stepsCaloriesAndDistanceOfASessionAreTotalled() {
        Session walk = session("com.walker", "walking", START, START + 3_600_000);
        reading(walk, DataType.TYPE_STEP_COUNT_DELTA, Field.FIELD_STEPS, 1000, 2000, 3000);
        reading(walk, DataType.TYPE_CALORIES_EXPENDED, Field.FIELD_CALORIES, 100, 150);
        reading(walk, DataType.TYPE_DISTANCE_DELTA, Field.FIELD_DISTANCE, 800, 1200, 1500);

        GFitSession s = parse().get(0);
        // Deltas are summed: steps 1000 + 2000 + 3000 = 6000, calories 100 + 150 = 250, distance
        // 800 + 1200 + 1500 = 3500.
        assertEquals(6000f, s.steps, 0.01f);
        assertEquals(250f, s.calories, 0.01f);
        assertEquals(3500f, s.distance, 0.01f);
    }

    /** The same workout recorded by two apps (same activity, times within ten seconds) is imported once, with the most readings. */
    @Test
    public void aWorkoutRecordedByTwoAppsKeepsTheOneWithMoreReadings() {
        // The biking sessions start 2 s apart and end 1 s apart; the phone's has two data sets
        // against the watch's one, so the phone's is kept.
        Session watch = session("com.watch", "biking", START + 3_000, START + 3_600_000);
        reading(watch, DataType.TYPE_CALORIES_EXPENDED, Field.FIELD_CALORIES, 600);
        Session phone = session("com.phone", "biking", START + 1_000, START + 3_601_000);
        reading(phone, DataType.TYPE_CALORIES_EXPENDED, Field.FIELD_CALORIES, 610);
        reading(phone, DataType.TYPE_SPEED, Field.FIELD_SPEED, 6f, 7f);
        // A walking session with no readings is another activity, so it is imported on its own and
        // the count is 2.
        session("com.phone", "walking", START + 7_200_000, START + 9_000_000);

        List<GFitSession> parsed = parse();
        assertEquals(2, parsed.size());
        // The result order is not assumed, so the biking session is picked by its sport type.
        GFitSession biking = parsed.get(0).sportType.equals("biking") ? parsed.get(0) : parsed.get(1);
        assertEquals("com.phone", biking.appName);
        // Speed is averaged, (6 + 7) / 2 = 6.5.
        assertEquals(6.5f, biking.speed, 0.01f);
    }
}
