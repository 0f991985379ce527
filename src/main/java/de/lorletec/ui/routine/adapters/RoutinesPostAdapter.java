/*
 * Lists a profile's past routine schedules, each showing its routine title, day number, formatted
 * date and a done or pending icon. updateSchedules rebuilds the items from the profile's schedule
 * and a list of routines. It keeps only entries dated before now whose routine id matches a known
 * routine, then sorts them by date. setRoutineDone flips the done flag of one entry and refreshes
 * only that row. The icons, day label and date format are prepared once and shared by every bind.
 */
package de.lorletec.ui.routine.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.appcompat.content.res.AppCompatResources;

import butterknife.BindView;

import de.lorletec.api.modelnoproguard.routine.Routine;
import de.lorletec.api.modelnoproguard.routine.RoutineProfile;
import de.lorletec.api.modelnoproguard.routine.RoutineSchedule;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.sportcenter.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public class RoutinesPostAdapter extends RecyclerWrapper.RecyclerAdapter<RoutineSchedule, RoutinesPostAdapter.ViewHolder> {

    /**
     * The chevron is drawn at the end of every title; either the done icon or the pending icon is
     * drawn at its start.
     */
    private Drawable chevronIcon;
    private Drawable doneIcon;
    private Drawable pendingIcon;

    private final SimpleDateFormat dateFormat;
    private String dayLabel;

    public RoutinesPostAdapter(Context context, RoutineProfile profile, List<Routine> routines) {
        super(R.layout.view_item_home_screen_routine_post);
        chevronIcon = TintUtils.loadTintedDrawable(R.drawable.ic_chevron_right, R.color.grey_400, context);
        doneIcon = AppCompatResources.getDrawable(context, R.drawable.ic_twotone_circle);
        pendingIcon = TintUtils.loadTintedDrawable(R.drawable.ic_circle_outline, R.color.grey_400, context);
        dayLabel = context.getString(R.string.day);
        // Runs with notify false while the adapter is being built; updateSchedules does not read
        // dateFormat, which is assigned on the next line.
        updateSchedules(profile, routines, false);
        // Month names and digits follow the device's default locale.
        dateFormat = new SimpleDateFormat("d MMM yyyy, HH:mm", Locale.getDefault());
    }

    public class ViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<RoutineSchedule> {

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.day)
        TextView day;

        @Keep
        public ViewHolder(View rootView) {
            super(rootView);
            setClickListener(this);
        }

        @Override
        public void bindData(RoutineSchedule item) {
            title.setText(item.routineModel.title);
            // If dayLabel is "Day" and item.day is 3, the text is "Day 3 (…)", with the formatted
            // date inside the parentheses.
            day.setText(String.format("%s %d (%s)", dayLabel, item.day, dateFormat.format(item.date)));
            if (item.is_done) {
                title.setCompoundDrawablesRelativeWithIntrinsicBounds(doneIcon, null, chevronIcon, null);
            } else {
                title.setCompoundDrawablesRelativeWithIntrinsicBounds(pendingIcon, null, chevronIcon, null);
            }
        }
    }

    /**
     * Matches entries by routine id and stops at the first match. The row is notified only when
     * the flag actually changes, so repeated calls with the same value do no redraw.
     */
    public void setRoutineDone(String routine, boolean isDone) {
        for (int i = 0; i < items.size(); i++) {
            RoutineSchedule rs = items.get(i);
            if (rs.routine.equals(routine)) {
                if (rs.is_done != isDone) {
                    rs.is_done = isDone;
                    notifyItemChanged(i);
                }
                break;
            }
        }
    }

    /**
     * Rebuilds the list from scratch; with no routines the list is left empty and, if notify is
     * true, a refresh is still sent.
     */
    public void updateSchedules(RoutineProfile profile, List<Routine> routines, boolean notify) {
        // A new list replaces the old one instead of clearing it, so every earlier entry is
        // dropped on each call.
        items = new ArrayList<>();
        if (Empty.isEmptyList(routines)) {
            if (notify) {
                notifyDataSetChanged();
            }
            return;
        }

        RoutineSchedule rs;

        // One snapshot of the current time is taken so that every entry is compared against the
        // same instant.
        Date now = DateTime.now().toDate();

        // The schedule objects themselves are added to items and get their routineModel set, so
        // the profile's own schedule entries are changed in place.
        for (RoutineSchedule schedule : profile.schedule) {
            // ignore if routine was not found
            // ignore if no date set
            // ignore data with future date assigned
            if (Empty.isEmptyString(schedule.routine) || Empty.isEmptyDate(schedule.date)
                    || !schedule.date.before(now)) {
                continue;
            }

            // Linear search for the first routine with the same id; a schedule with no matching
            // routine is left out.
            for (Routine routine : routines) {
                if (routine.id != null && routine.id.equals(schedule.routine)) {
                    rs = schedule;
                    rs.routineModel = routine;
                    items.add(rs);
                    break;
                }
            }
        }

        // sorting by date
        Collections.sort(items, (o1, o2) -> compareByDate(o1, o2));

        if (notify) {
            notifyDataSetChanged();
        }
    }


    private static int compareByDate(RoutineSchedule r1, RoutineSchedule r2) {
        // Ascending order: the earliest date comes first.
        return r1.date.compareTo(r2.date);
    }
}
