/*
 * Base for the home content blocks. It caches localized labels and coloured separators, swaps its
 * inflated layout into slot 1 of a container, and keeps user activities per date plus the latest
 * activity. Subclasses supply loadSettings, which the constructor calls, along with refreshValues
 * and prepareActivities. refresh attaches the view before refreshing values, so the bound views
 * exist. Share and calendar clicks go to the listener.
 */
package de.lorletec.ui.importData;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.gartenex.model.ImportedActivity;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.db.Settings;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.store.Prefs;
import de.sportcenter.R;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public abstract class HomeBlock {

    protected View blockView;
    protected ViewGroup container;
    protected HomeBlock.HomeBlockInterface listener;

    protected Prefs prefs;
    protected Settings settings;
    protected Resources resources;
    protected LayoutInflater inflater;

    private int colorRes;
    protected int layoutRes;
    protected int frameId;

    private Spannable dashSeparator;
    private Spannable pipeSeparator;
    /**
     * 0 means the colour is not resolved yet, so a resource colour whose value is 0 is looked up
     * again on every call.
     */
    private int cachedColor;
    private String hourLabel;
    private String minuteLabel;
    private String stepsLabel;
    private String kcalLabel;

    /**
     * null until resetActivities or onCalendarClick creates it. putActivities, getActivities,
     * hasActivities and removeActivity need it to be set.
     */
    protected HashMap<Date, List<UserActivity>> activitiesByDate;
    public UserActivity currentActivity;

    @BindView(R.id.share)
    View share;

    @OnClick(R.id.share)
    void onShareClick() {
        listener.onShareClicked();
    }

    public HomeBlock(Resources resources, Prefs prefs, int colorRes, Settings settings, ViewGroup container, LayoutInflater inflater, int layoutRes, int frameId, HomeBlock.HomeBlockInterface listener) {
        this.colorRes = colorRes;
        this.prefs = prefs;
        this.resources = resources;
        this.settings = settings;

        this.layoutRes = layoutRes;
        this.frameId = frameId;
        this.inflater = inflater;
        this.container = container;
        this.listener = listener;
        // Runs before subclass field initializers, so loadSettings can rely only on the fields
        // assigned above.
        loadSettings();
    }

    private int resolveColor() {
        if (cachedColor == 0) {
            cachedColor = resources.getColor(colorRes);
        }
        return cachedColor;
    }


    /**
     * The colour span covers only index 1 to 2, so only the dash is coloured and the spaces around
     * it are not.
     */
    protected Spannable getDashSeparator() {
        if (dashSeparator == null) {
            dashSeparator = new SpannableString(" - ");
            dashSeparator.setSpan(new ForegroundColorSpan(resolveColor()), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return dashSeparator;
    }

    protected Spannable getPipeSeparator() {
        if (pipeSeparator == null) {
            pipeSeparator = new SpannableString(" | ");
        }
        pipeSeparator.setSpan(new ForegroundColorSpan(resolveColor()), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return pipeSeparator;
    }

    /**
     * Each label getter loads its string once and returns the cached copy afterwards.
     */
    protected String getHourShort() {
        if (hourLabel == null) {
            hourLabel = resources.getString(R.string.hour_short2);
        }
        return hourLabel;
    }

    protected String getKcalLabel() {
        if (kcalLabel == null) {
            kcalLabel = resources.getString(R.string.kcal_capital);
        }
        return kcalLabel;
    }

    protected String getMinuteLabel() {
        if (minuteLabel == null) {
            minuteLabel = resources.getString(R.string.min_short);
        }
        return minuteLabel;
    }

    protected String getStepsLabel() {
        if (stepsLabel == null) {
            stepsLabel = resources.getString(R.string.steps);
        }
        return stepsLabel;
    }

    public abstract void loadSettings();

    /**
     * Attaching comes first because subclass refreshValues uses views that exist only after
     * attachView binds them.
     */
    public void refresh() {
        attachView();
        refreshValues();
    }


    protected void attachView() {

        // Index 1 is the block slot. If the child there has this block's frameId, the view stays
        // as it is; otherwise that child is removed before this block is added.
        if (container.getChildCount() > 1) {
            View v = container.getChildAt(1);
            if (v.getId() == frameId) {
                return;
            }
            container.removeViewAt(1);
        }
        // Inflates and binds only once; later attaches add the same view again, so the bound
        // fields persist across swaps.
        if (blockView == null) {
            blockView = inflater.inflate(layoutRes, null);
            ButterKnife.bind(this, blockView);
        }

        container.addView(blockView);
        share.setVisibility(View.VISIBLE);
    }

    protected abstract void refreshValues();

    public abstract void prepareActivities(List<ImportedActivity> activities);

    public void resetActivities() {
        this.activitiesByDate = new HashMap<>();
    }

    /**
     * Date keys compare by exact milliseconds, so lookups must use the same instant that was
     * stored; removeActivity converts its Calendar with getTime for this.
     */
    public void putActivities(Date date, List<UserActivity> ua) {
        activitiesByDate.put(date, ua);
    }

    public List<UserActivity> getActivities(Date date) {
        return activitiesByDate.get(date);
    }

    public boolean hasActivities(Date date) {
        return activitiesByDate.containsKey(date);
    }

    @OnClick(R.id.calendar)
    void onCalendarClick() {
        if (activitiesByDate == null) {
            activitiesByDate = new HashMap<>();
        }
        if (listener != null) {
            listener.onCalendarClicked();
        }
    }

    /**
     * Replaces currentActivity when forced, when none is held, when the new one is null (which
     * clears it), or when the new one occurred strictly later. For example, a 9:00 activity does
     * not replace a 10:00 one unless force is true.
     */
    public void updateLatestActivity(UserActivity activity, boolean force) {
        if (force || currentActivity == null || activity == null || activity.getOccurredAtSafe().after(currentActivity.getOccurredAtSafe())) {
            currentActivity = activity;
        }
    }

    protected String getDistanceUnit() {
        return "km";
    }

    /**
     * Removes only the first entry with a matching _id. A missing or empty list for the date
     * leaves everything unchanged.
     */
    public void removeActivity(Calendar date, String activityId) {
        List<UserActivity> userActivities = activitiesByDate.get(date.getTime());
        if (Empty.isEmpty(userActivities)) return;
        for (int i = 0; i < userActivities.size(); i++) {
            if (userActivities.get(i)._id.equals(activityId)) {
                userActivities.remove(i);
                break;
            }
        }
    }

    public interface HomeBlockInterface {
        void onCalendarClicked();

        void onShareClicked();
    }

}
