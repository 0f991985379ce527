/*
 * Renders the Google Fit home block. prepareActivities turns imported activities into description
 * and notes text, and refreshValues builds a two-column grid of labelled summary values for the
 * current activity. Both read gfitSettings, which loadSettings fills from preferences while the
 * HomeBlock constructor runs, so the flags are set before any other call. A summary or note entry
 * appears only when its settings flag is on and its value is positive.
 */
package de.lorletec.ui.importData;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import de.gartenex.model.GfitSportType;
import de.gartenex.model.ImportedActivity;
import de.lorletec.api.model.StreamItemType;
import de.lorletec.api.model.TitleValueResources;
import de.lorletec.api.modelnoproguard.import_model.GfitSettings;
import de.lorletec.common.utils.DateUtils;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.importData.adapters.GFitValuesAdapter;
import de.lorletec.ui.profile.model.EditProfileListTypes;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GfitBlock extends HomeBlock {

    /**
     * Created on the first refreshValues call and reused afterwards, so later refreshes only swap
     * the item list.
     */
    private RecyclerWrapper<CharSequence, GFitValuesAdapter.ViewHolder> valuesWrapper;

    @BindView(R.id.values)
    RecyclerView values;

    /**
     * Has no field initializer, and must keep it that way: the HomeBlock constructor calls
     * loadSettings before this class's field initializers run, so an initializer here would
     * overwrite the loaded settings.
     */
    private GfitSettings gfitSettings;

    public GfitBlock(Resources resources, int colorRes, Settings settings, ViewGroup container, LayoutInflater inflater, Prefs prefs, HomeBlock.HomeBlockInterface listener) {
        super(resources, prefs, colorRes, settings, container, inflater, R.layout.fragment_home_content_timer_gfit, R.id.gfit_frame, listener);
    }

    @Override
    public void prepareActivities(List<ImportedActivity> activities) {
        for (ImportedActivity activity : activities) {
            // hasGps acts as a processed marker here. Flagged activities are skipped and new ones
            // are flagged, so calling this again on the same list does not append the text twice.
            if (activity.hasGps) continue;
            activity.hasGps = true;
            SpannableStringBuilder description;
            // With sport types on, the raw title is looked up by name and replaced by its
            // localized title, which also starts the description. Otherwise the description starts
            // empty and the unknown type's icon is used.
            if (gfitSettings.sport_type) {
                TitleValueResources sportType = GfitSportType.getByName(activity.title);
                activity.title = sportType.getTitle(resources);
                activity.heartRate = sportType.getValue();
                description = new SpannableStringBuilder(activity.title);
            } else {
                activity.heartRate = GfitSportType.unknown.iconRes;
                description = new SpannableStringBuilder();
            }

            // The start time follows the coloured dash separator, giving "title - time" with sport
            // types on, or just " - time" when they are off.
            if (!Empty.isNullOrEmpty(activity.startDate)) {
                description.append(getDashSeparator()).append(DateUtils.formatTime(activity.startDate));
            }
            activity.description = description;

            // Notes always start with the formatted duration. Each block below adds a pipe
            // separator and a value only when its flag is set and the value is positive.
            // Locale.ROOT keeps the decimal point as '.' on every device locale.
            SpannableStringBuilder notes = new SpannableStringBuilder(DateUtils.formatDurationLabel(activity.durationSeconds, getHourShort(), getMinuteLabel()));
            if (gfitSettings.calories && activity.averageSpeed > 0) {
                notes.append(getPipeSeparator()).append(String.format(Locale.ROOT, "%.0f", activity.averageSpeed)).append(" ").append(getKcalLabel());
            }
            if (gfitSettings.distance && activity.distanceMeters > 0) {
                // Meters are divided by 1000 and printed with two decimals, so 5234 m becomes
                // "5.23" followed by the distance unit.
                notes.append(getPipeSeparator()).append(String.format(Locale.ROOT, "%.2f", activity.distanceMeters / 1000.0F)).append(" ").append(getDistanceUnit());
            }

            if (gfitSettings.steps && activity.calories > 0) {
                notes.append(getPipeSeparator()).append(String.format(Locale.ROOT, "%.0f", activity.calories)).append(" ").append(getStepsLabel());
            }

            activity.notes = notes;

        }
    }

    @Override
    protected void refreshValues() {
        // Stays null when there is no current activity, and that null is passed on as the item
        // list.
        ArrayList<CharSequence> items = null;
        if (currentActivity != null) {
            Context context = values.getContext();
            items = new ArrayList<>();
            StreamItem item = new StreamItem();
            // Fills the wo* fields of a fresh StreamItem, which the summary lines below read.
            currentActivity.toStreamItem(item, StreamItemType.import_gfit, gfitSettings.duration, gfitSettings.distance);
            addSummaryItem(gfitSettings.duration, item.woDurationSec, context, R.string.duration, DateUtils.formatDurationLabel(item.woDurationSec, getHourShort(), getMinuteLabel()), "", items);
            // The int cast only feeds the positive check in addSummaryItem. A distance of 0.8
            // truncates to 0, so its line is left out, while a shown value keeps two decimals.
            addSummaryItem(gfitSettings.distance, (int) item.woDistance, context, R.string.distance, String.format(Locale.ROOT, "%.2f", item.woDistance), "km", items);
            addSummaryItem(gfitSettings.speed, (int) item.woSpeed, context, R.string.speed, String.format(Locale.ROOT, "%.2f", item.woSpeed), "km/h", items);
            // Pace is shown only when both duration and distance are enabled.
            addSummaryItem(gfitSettings.duration && gfitSettings.distance, (int) item.woPace, context, R.string.pace, DateUtils.formatDurationFromMinutes(item.woPace), "min/km", items);
            addSummaryItem(gfitSettings.steps, item.woSteps, context, R.string.steps, String.valueOf(item.woSteps), "", items);
            addSummaryItem(gfitSettings.calories, item.woCalories, context, R.string.calories, String.valueOf(item.woCalories), "Kcal", items);
            addSummaryItem(gfitSettings.heartbeat, item.woHeartbeat, context, R.string.hearth_rate, String.valueOf(item.woHeartbeat), "", items);
        }

        if (valuesWrapper == null) {
            Context context = values.getContext();
            GFitValuesAdapter adapter = new GFitValuesAdapter(context, settings.configuration, items);

            // Two columns, so summary entries fill rows of two from left to right.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 2);

            valuesWrapper = new RecyclerWrapper<>(values, adapter, false, false, layoutManager);
        } else {
            valuesWrapper.setItems(items);
        }
    }

    /**
     * Adds "Label: value unit" with the label in medium style. Nothing is added when the entry is
     * disabled or the value is zero or negative, and an empty unit leaves out the trailing space.
     */
    private void addSummaryItem(boolean enabled, int value, Context context, int id, String toFormat, String unit, ArrayList<CharSequence> items) {
        if (!enabled || value <= 0) return;
        SpannableStringBuilder sb = new SpannableStringBuilder(context.getString(id));
        Strings.applyMediumStyle(sb);
        sb.append(": ").append(toFormat);
        if (!unit.isEmpty()) {
            sb.append(" ").append(unit);
        }
        items.add(sb);
    }

    /**
     * Delegates straight to HomeBlock, which forwards the click to the listener.
     */
    @Override
    @OnClick(R.id.share)
    void onShareClick() {
        super.onShareClick();
    }

    @Override
    public void loadSettings() {
        // Runs from inside the HomeBlock constructor, which assigns prefs before calling it.
        gfitSettings = new GfitSettings(prefs.getPrefs(), EditProfileListTypes.getGFitSettings());
    }
}
