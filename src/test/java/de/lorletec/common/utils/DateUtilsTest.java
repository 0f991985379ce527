/*
 * Checks three formatters with fixed inputs. StreamItem.getDurationStr turns seconds into hour and
 * minute text using the app's resources. Song.getDuration turns a float number of seconds into a
 * clock string. DayModel splits a timestamp into its weekday name and the starts of its day and
 * month.
 */
package de.lorletec.common.utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.GregorianCalendar;

import de.lorletec.api.modelnoproguard.music.Song;
import de.lorletec.host.AppProcess;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.livestreams.model.DayModel;

import static org.junit.Assert.assertEquals;

/** Durations and days as the app's screens and jobs show and group them. */
@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    @After
    public void endProcess() throws Exception {
        AppProcess.end();
    }

    @Test
    public void workoutDurationsAreHoursAndWholeMinutes() {
        android.content.res.Resources res = RuntimeEnvironment.getApplication().getResources();
        // 45*60+59 = 2759 seconds still shows as 45 min, so leftover seconds are dropped, not
        // rounded up.
        assertEquals("45 min", StreamItem.getDurationStr(45 * 60 + 59, res));
        assertEquals("1 h 30 min", StreamItem.getDurationStr(90 * 60, res));
        // 7200 seconds shows hours only; a zero minute part is left out.
        assertEquals("2 h", StreamItem.getDurationStr(2 * 3600, res));
    }

    @Test
    public void songLengthsAreShownAsAClock() {
        Song song = new Song();
        song.duration = 330.7f;
        // 330.7 seconds gives 5:30: the fraction is dropped and 330 = 5 minutes 30 seconds.
        assertEquals("5:30", song.getDuration());
        song.duration = 3725;
        // 3725 = 1 h 2 min 5 s; from one hour on, an hour field appears and minutes are padded to
        // two digits.
        assertEquals("1:02:05", song.getDuration());
    }

    @Test
    public void aLivestreamIsGroupedByItsDayAndMonth() {
        Calendar at = new GregorianCalendar(2024, Calendar.MAY, 10, 18, 45, 12);
        // Index 0 is empty because Calendar.SUNDAY is 1, so the calendar's weekday number indexes
        // the array directly, Friday being 6.
        String[] names = {"", "Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
        DayModel day = new DayModel(at.getTime(), names);
        assertEquals("Fri", day.dayOfWeek);
        // Both expected values are built by GregorianCalendar in the default zone, so dateDay must
        // be that day's local midnight and dateMonth the first of the month at midnight.
        assertEquals(new GregorianCalendar(2024, Calendar.MAY, 10).getTime(), day.dateDay);
        assertEquals(new GregorianCalendar(2024, Calendar.MAY, 1).getTime(), day.dateMonth);
    }
}
