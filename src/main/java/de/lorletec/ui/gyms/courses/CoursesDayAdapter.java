/*
 * Fills the rows of one day's course schedule list, where each Schedule becomes a row of three
 * text views for time, trainer and room. A Schedule whose isNull() is true is drawn as a header
 * row with uppercase labels in the secondary color and medium type. Any other Schedule is drawn as
 * a value row with its time range, instructor and location in the primary color and light type.
 * Colors, labels and typefaces are resolved once in the constructor and shared by every row holder
 * through the enclosing adapter instance.
 */
package de.lorletec.ui.gyms.courses;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import de.lorletec.common.utils.SameSizeTextViews;
import de.lorletec.common.utils.SizeAwareTextView;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.model.courses.Schedule;
import de.lorletec.core.model.courses.ScheduleHoliday;
import de.sportcenter.R;

import java.util.ArrayList;

public class CoursesDayAdapter extends RecyclerWrapper.RecyclerAdapter<Schedule, CoursesDayAdapter.CoursesDayAdapterViewHolder> {

    /**
     * This is an inner class rather than a static one, so bindData can read the adapter's colors,
     * typefaces and labels.
     */
    public class CoursesDayAdapterViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<Schedule> {

        @BindView(R.id.time)
        SizeAwareTextView time;

        @BindView(R.id.trainer)
        SizeAwareTextView trainer;

        @BindView(R.id.room)
        SizeAwareTextView room;

        private SameSizeTextViews sameSizeTextViews;

        @Keep
        public CoursesDayAdapterViewHolder(View view) {
            // time, trainer and room are passed to SameSizeTextViews on the next line, so they
            // must already be bound when super(view) returns.
            super(view);
            // link the Textviews together, so all are the same size
            sameSizeTextViews = new SameSizeTextViews(time, trainer, room);
        }

        @Override
        public void bindData(Schedule s) {
            // Header rows and value rows can share a holder when rows are recycled, so each branch
            // sets typeface, color and text again for the views it styles.
            if (s.isNull()) {
                // labels
                sameSizeTextViews.link(true);
                // heading / labels
                trainer.setTypeface(mediumTypeface);
                room.setTypeface(mediumTypeface);

                time.setTextColor(secondaryTextColor);
                trainer.setTextColor(secondaryTextColor);
                room.setTextColor(secondaryTextColor);

                time.setText(timeLabel);
                trainer.setText(trainerLabel);
                room.setText(roomLabel);
            } else {
                sameSizeTextViews.unlink(2);
                // views not limited to 2 lines get 12 lines
                if (trainer.getMaxLines() != 2) {
                    trainer.setMaxLines(12);
                }
                if (time.getMaxLines() != 2) {
                    time.setMaxLines(12);
                }
                if (room.getMaxLines() != 2) {
                    room.setMaxLines(12);
                }
                // values
                trainer.setTypeface(lightTypeface);
                room.setTypeface(lightTypeface);

                time.setTextColor(primaryTextColor);
                trainer.setTextColor(primaryTextColor);
                room.setTextColor(primaryTextColor);

                // With a start of 09:00 and a stop of 10:30, the row shows "09:00 - 10:30", and
                // each side uses the value's toString form.
                time.setText(String.format("%s - %s", s.start, s.stop));
                trainer.setText(s.instructorName);
                room.setText(s.location);
            }
        }
    }

    private int primaryTextColor, secondaryTextColor;
    private final Typeface lightTypeface, mediumTypeface;
    private CharSequence timeLabel, trainerLabel, roomLabel;

    public CoursesDayAdapter(Context context) {
        super(R.layout.adapter_course_day_schedule);

        this.primaryTextColor = ContextCompat.getColor(context, R.color.primary_text);
        this.secondaryTextColor = ContextCompat.getColor(context, R.color.secondary_text_dark);

        Resources r = context.getResources();
        // toString drops any styling from the resource text, and toUpperCase uses the default
        // locale, so Time becomes TIME.
        this.timeLabel = r.getText(R.string.time).toString().toUpperCase();
        this.trainerLabel = r.getText(R.string.trainer).toString().toUpperCase();
        this.roomLabel = r.getText(R.string.room).toString().toUpperCase();

        this.lightTypeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
        this.mediumTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }

    /**
     * Builds the item list from holiday entries, with one Schedule per ScheduleHoliday in the same
     * order. list must not be null, because its size is read first.
     */
    public CoursesDayAdapter(Context context, ArrayList<ScheduleHoliday> list) {
        this(context);

        items = new ArrayList<>(list.size());
        for (ScheduleHoliday h : list) {
            Schedule sc = new Schedule(h);
            items.add(sc);
        }
    }
}
