/*
 * Shows a summary of the current imported Runtastic activity on the home screen and prepares lists
 * of imported activities for display. loadSettings reads which of the duration, calories, distance
 * and pace values are enabled. refreshValues and prepareActivities both read those flags, so
 * loadSettings must run before either of them. refreshValues fills the summary views from
 * currentActivity. prepareActivities rewrites each imported activity's text fields into display
 * strings. addActivity groups user activities into activitiesByDate, keyed by the start of their
 * UTC month.
 */
package de.lorletec.ui.importData;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import de.gartenex.model.ImportedActivity;
import de.gartenex.model.RuntasticSportType;
import de.lorletec.api.gson.ISO8601Utils;
import de.lorletec.api.model.TitleValueResources;
import de.lorletec.api.modelnoproguard.import_model.RuntasticSettings;
import de.lorletec.common.utils.AutosizeText;
import de.lorletec.common.utils.DateUtils;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.db.Settings;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.profile.model.EditProfileListTypes;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class RuntasticBlock extends HomeBlock {

    /**
     * Set only by loadSettings and null until it runs.
     */
    private RuntasticSettings runtasticSettings;

    @BindView(R.id.runtastic_frame)
    ViewGroup runtastic_frame;
    @BindView(R.id.result_duration)
    TextView result_duration;
    @BindView(R.id.result_duration_title)
    TextView result_duration_title;

    @BindView(R.id.result_calories)
    TextView result_calories;
    @BindView(R.id.result_calories_title)
    TextView result_calories_title;

    @BindView(R.id.result_pace)
    TextView result_pace;
    @BindView(R.id.result_pace_title)
    TextView result_pace_title;

    @BindView(R.id.result_distance)
    TextView result_distance;
    @BindView(R.id.result_distance_title)
    TextView result_distance_title;

    @BindView(R.id.calendar)
    TextView calendar;


    public RuntasticBlock(Resources resources, int color_primary, Settings settings, ViewGroup container, LayoutInflater inflater, Prefs prefs, HomeBlockInterface listener) {
        super(resources, prefs, color_primary, settings, container, inflater, R.layout.fragment_home_content_timer_runtastic, R.id.runtastic_frame, listener);
    }

    @Override
    public void loadSettings() {
        // The flags come from the stored preferences, using the setting keys supplied by
        // EditProfileListTypes.
        runtasticSettings = new RuntasticSettings(prefs.getPrefs(), EditProfileListTypes.getRuntasticSettings());
    }


    @Override
    protected void refreshValues() {
        // With no current activity, the whole block is hidden and no views are touched.
        if (currentActivity == null) {
            runtastic_frame.setVisibility(View.GONE);
            return;
        }

        runtastic_frame.setVisibility(View.VISIBLE);

        if (runtasticSettings.duration) {
            result_duration.setText(DateUtils.formatSecondsAsClock(currentActivity.getDurationSec(true)));
            result_duration.setVisibility(View.VISIBLE);
            result_duration_title.setVisibility(View.VISIBLE);
        } else {
            result_duration.setVisibility(View.GONE);
            result_duration_title.setVisibility(View.GONE);
        }

        if (runtasticSettings.calories) {
            result_calories.setText(currentActivity.getCalories());
            result_calories.setVisibility(View.VISIBLE);
            result_calories_title.setVisibility(View.VISIBLE);
        } else {
            result_calories.setVisibility(View.GONE);
            result_calories_title.setVisibility(View.GONE);
        }

        if (runtasticSettings.distance) {
            result_distance.setText(currentActivity.getDistanceKmStr());
            result_distance.setVisibility(View.VISIBLE);
            result_distance_title.setVisibility(View.VISIBLE);
        } else {
            result_distance.setVisibility(View.GONE);
            result_distance_title.setVisibility(View.GONE);
        }

        if (runtasticSettings.pace) {
            // The pace value is multiplied by 60 before it is formatted as a duration in seconds,
            // so a pace of 5.5 becomes 330 seconds.
            result_pace.setText(DateUtils.formatDurationSeconds(currentActivity.getPace(currentActivity.isImportDurationMsec()) * 60.0f));
            result_pace.setVisibility(View.VISIBLE);
            result_pace_title.setVisibility(View.VISIBLE);
        } else {
            result_pace.setVisibility(View.GONE);
            result_pace_title.setVisibility(View.GONE);
        }

        // Text sizes are set relative to runtastic_frame after the texts change. Duration gets 20
        // and the other three values get 10.
        AutosizeText autosizeText = new AutosizeText(runtastic_frame);
        autosizeText.setPercentTextSize(20.0f, result_duration);
        autosizeText.setPercentTextSize(10.0f, result_calories, result_distance, result_pace);
    }

    @Override
    public void prepareActivities(List<ImportedActivity> activities) {
        for (ImportedActivity it : activities) {
            // hasGps marks an activity that has already been prepared, so calling this again on
            // the same list leaves those entries unchanged.
            if (it.hasGps) continue;

            it.hasGps = true;
            TitleValueResources tvr = RuntasticSportType.getByName(it.title);
            // The raw sport name is replaced by its localized title, and the matching value is
            // stored in heartRate.
            it.title = tvr.getTitle(resources);
            it.heartRate = tvr.getValue();

            SpannableStringBuilder ssb = new SpannableStringBuilder(it.title);
            // The start time is added after a dash separator only when a start date is present.
            // Otherwise the description is just the title.
            if (!Empty.isNullOrEmpty(it.startDate)) {
                ssb.append(getDashSeparator()).append(DateUtils.formatTime(it.startDate));
            }
            it.description = ssb;

            ssb = new SpannableStringBuilder();
            boolean appended = false;

            // When enabled, duration is always added, even at zero. Calories and distance are
            // skipped when their value is not positive.
            if (runtasticSettings.duration) {
                appended = true;
                String label = DateUtils.formatDurationLabel(it.durationSeconds, getHourShort(), getMinuteLabel());
                ssb.append(label);
            }

            if (runtasticSettings.calories) {
                if (it.averageSpeed > 0.0f) {
                    if (appended) ssb.append(getPipeSeparator());
                    appended = true;
                    // The averageSpeed field is what is shown with the kcal label here.
                    ssb.append(String.valueOf(it.averageSpeed)).append(" ").append(getKcalLabel());
                }
            }

            if (runtasticSettings.distance) {
                if (it.distanceMeters > 0.0f) {
                    if (appended) ssb.append(getPipeSeparator());
                    // Locale.ROOT keeps a dot as the decimal mark, so 5234 meters is shown as 5.23
                    // followed by the distance unit.
                    ssb.append(String.format(Locale.ROOT, "%.2f", it.distanceMeters / 1000)).append(" ").append(getDistanceUnit());
                }
            }

            it.notes = ssb;
        }
    }

    /**
     * Null activities and activities without a usable date are ignored.
     */
    public void addActivity(UserActivity activity) {
        if (activity == null) return;

        Date d = activity.getOccurredAtSafe();
        if (d == null) return;

        //truncate the date, which is used as key to group the data
        Calendar c = Calendar.getInstance(ISO8601Utils.TIMEZONE_UTC);
        c.setTime(d);
        DateUtils.clearToMonthStart(c);
        d = c.getTime();

        List<UserActivity> list;
        //get list of elements for this date from the map
        if (activitiesByDate == null) {
            activitiesByDate = new HashMap<>();
            list = new ArrayList<>();
            activitiesByDate.put(d, list);
        } else {
            list = activitiesByDate.get(d);
            if (list == null) {
                list = new ArrayList<>();
                activitiesByDate.put(d, list);
            }
        }
        list.add(activity);
    }
}
