/*
 * Lists course schedule slots in a recycler, narrowed by room, and routes each slot's booking taps
 * to a listener. allItems keeps every slot handed in; setItems and collapseCourses both pass it
 * through filter, so the rows shown are a subset in the same order. Bookings arrive in two ways.
 * updateQuickBookings attaches one booking per slot from a map keyed by course id and refreshes
 * all rows. setBookings stores one slot's loaded dates and refreshes only that row. The view
 * holder reads these fields when binding and when choosing which listener method a book tap calls.
 */
package de.lorletec.ui.gyms.courses;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.api.modelnoproguard.courses.Booking;
import de.lorletec.api.modelnoproguard.courses.BookingTicket;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.model.courses.CourseSchedule;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The course slots of one day: time, course, trainer and room, and - with booking enabled - a
 * book button for the slot's next date (its "quick booking") that reads "already booked" once the
 * user holds a ticket for it.
 */
public class CoursesAdapter extends RecyclerWrapper.RecyclerAdapter<CourseSchedule, CoursesAdapter.CourseViewHolder> {

    public interface OnCourseClickListener {
        void onCourseClicked(CourseSchedule schedule);

        /**
         * The time of a slot was tapped: its bookable dates may be loaded now.
         */
        void onCourseTimeClicked(int position, CourseSchedule schedule);

        /**
         * Book, with the slot's bookable dates loaded.
         */
        void onCourseBookClicked(int position, CourseSchedule schedule);

        /**
         * Book the slot's next date at once.
         */
        void onBookNowClicked(int position, CourseSchedule schedule);
    }

    /**
     * Filled by injectWithActivity in the constructor; bindData uses it to load thumbnails.
     */
    @Inject
    GlideUtils glideUtils;

    private final Configuration configuration;
    private final OnCourseClickListener listener;
    /**
     * Fixed for the adapter's life; when false, no book button shows, even for slots that have a
     * quick booking.
     */
    private final boolean bookingEnabled;
    private final RequestManager requestManager;
    /**
     * Both labels are read once here instead of on every bind.
     */
    private final String bookNowText;
    private final String bookedText;

    /**
     * All slots of the day; items holds those of the chosen locations.
     */
    private List<CourseSchedule> allItems;
    /**
     * null until collapseCourses is called, and while it is null, filter passes lists through
     * unchanged.
     */
    private List<String> locations;

    public CoursesAdapter(Activity activity, Configuration configuration, int layoutId, OnCourseClickListener listener,
                          ArrayList<CourseSchedule> schedules, boolean bookingEnabled) {
        super(layoutId);
        // Injection runs before setItems, so glideUtils is set before any row can bind.
        AndroidInjectionSupport.injectWithActivity(this, activity);
        this.configuration = configuration;
        this.listener = listener;
        this.bookingEnabled = bookingEnabled;
        this.requestManager = Glide.with(activity);
        this.bookNowText = activity.getString(R.string.book_now);
        this.bookedText = activity.getString(R.string.already_booked);
        // Goes through the override, so the first list is also stored in allItems and filtered.
        setItems(schedules);
    }

    @Override
    public void setItems(List<CourseSchedule> items) {
        allItems = items;
        // The unfiltered list is kept so a later collapseCourses can widen the selection again.
        super.setItems(filter(items));
    }

    /**
     * Shows only the slots in the given rooms; null or empty shows all.
     */
    public void collapseCourses(List<String> locations) {
        this.locations = locations;
        // Filters allItems, not the rows shown, so switching from room A to room B still finds B's
        // slots.
        super.setItems(filter(allItems));
    }

    private List<CourseSchedule> filter(List<CourseSchedule> list) {
        // A null list stays null; with no rooms chosen, the same list object is returned
        // unfiltered.
        if (list == null || Empty.isEmptyList(locations)) {
            return list;
        }
        ArrayList<CourseSchedule> res = new ArrayList<>();
        for (CourseSchedule cs : list) {
            // Exact string match: with locations ["Hall 1"], a slot at "Hall 1" stays and one at
            // "hall 1" is dropped.
            if (locations.contains(cs.location)) {
                res.add(cs);
            }
        }
        return res;
    }

    /**
     * Sets each slot's quick booking: of the bookings of its course, the one on the slot's next
     * date (GetBookingsJob sets realDate), else the course's first.
     */
    public void updateQuickBookings(Map<String, List<Booking>> bookingsByCourse) {
        if (Empty.isEmptyList(allItems) || bookingsByCourse == null) {
            return;
        }
        for (CourseSchedule cs : allItems) {
            // A slot with a parent uses the parent's course id, so all slots of one course look up
            // the same bookings list.
            String courseId = cs.parent != null ? cs.parent.courseId : cs.courseId;
            List<Booking> bookings = bookingsByCourse.get(courseId);
            // A slot whose course has no entry keeps whatever quick booking it already had.
            if (Empty.isEmptyList(bookings)) {
                continue;
            }
            // The first booking is the default, and the first same-day match replaces it. Example:
            // bookings on Mon and Wed with the slot's realDate on Wed picks Wed; with realDate on
            // Fri or null it picks Mon.
            Booking quick = bookings.get(0);
            for (Booking b : bookings) {
                if (sameDay(b.date, cs.realDate)) {
                    quick = b;
                    break;
                }
            }
            cs.bookingsQuick = quick;
        }
        // The whole list is refreshed, since any row on screen may have a new quick booking.
        notifyDataSetChanged();
    }

    /**
     * The bookable dates of the slot at the position were loaded.
     */
    public void setBookings(int position, List<Booking> bookings) {
        // The position counts in the filtered list; when getItemAtSafe yields no slot, nothing
        // changes.
        CourseSchedule cs = getItemAtSafe(position);
        if (cs == null) {
            return;
        }
        cs.bookings = bookings;
        // bookingLoaded tells onBookClick the dates were fetched, even when the list came back
        // empty.
        cs.bookingLoaded = true;
        notifyItemChanged(position);
    }

    private static boolean sameDay(Date a, Date b) {
        if (a == null || b == null) {
            return false;
        }
        // Both instants become whole days since the epoch, counted in UTC, and are compared.
        // Example: 10:00 and 23:00 UTC on the same date give the same quotient and count as one
        // day.
        long day = 24L * 60 * 60 * 1000;
        return a.getTime() / day == b.getTime() / day;
    }

    private static boolean hasSoldTicket(Booking b) {
        if (b == null || Empty.isEmptyList(b.tickets)) {
            return false;
        }
        for (BookingTicket t : b.tickets) {
            // A booking counts as booked once any of its tickets has the status "sold"; no tickets
            // or other statuses keep the book-now label.
            if ("sold".equals(t.status)) {
                return true;
            }
        }
        return false;
    }

    public class CourseViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<CourseSchedule> {

        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.trainer)
        TextView trainer;
        @BindView(R.id.room)
        TextView room;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.book)
        Button book;

        @Keep
        public CourseViewHolder(View itemView) {
            super(itemView);
            // The position is read at tap time because rows are recycled; a position with no slot
            // is ignored.
            itemView.setOnClickListener(v -> {
                CourseSchedule cs = getItemAtSafe(getAdapterPosition());
                if (cs != null) {
                    listener.onCourseClicked(cs);
                }
            });
            // Only in debug configuration is the book button handed to configure.
            if (configuration != null && configuration.isDebugEnabled()) {
                configuration.configure(itemView.getContext(), book);
            }
        }

        @OnClick(R.id.time)
        void onTimeClick() {
            int pos = getAdapterPosition();
            CourseSchedule cs = getItemAtSafe(pos);
            if (cs != null) {
                listener.onCourseTimeClicked(pos, cs);
            }
        }

        @OnClick(R.id.book)
        void onBookClick() {
            int pos = getAdapterPosition();
            CourseSchedule cs = getItemAtSafe(pos);
            if (cs == null) {
                return;
            }
            // With dates loaded and not empty, the tap goes to onCourseBookClicked; otherwise,
            // whether not yet loaded or loaded empty, it goes to onBookNowClicked.
            if (cs.bookingLoaded && !Empty.isEmptyList(cs.bookings)) {
                listener.onCourseBookClicked(pos, cs);
            } else {
                listener.onBookNowClicked(pos, cs);
            }
        }

        @Override
        public void bindData(CourseSchedule cs) {
            // Title and thumbnail come from the parent course when there is one; time, trainer and
            // room always come from the slot itself.
            CourseSchedule course = cs.parent != null ? cs.parent : cs;
            time.setText(String.format("%s - %s", cs.start, cs.stop));
            title.setText(course.title);
            trainer.setText(cs.instructorName);
            room.setText(cs.location);
            // Without a thumbnail URL the image is hidden, so a recycled row does not show the
            // previous slot's picture.
            if (course.thumb != null && !Empty.isEmpty(course.thumb.getUrl())) {
                image.setVisibility(View.VISIBLE);
                glideUtils.loadThumbnail(requestManager, course.thumb.getUrl(), image);
            } else {
                image.setVisibility(View.GONE);
            }
            // Example: with booking on and a quick booking holding a sold ticket, the button reads
            // already booked; a slot without a quick booking hides the button.
            if (bookingEnabled && cs.bookingsQuick != null) {
                book.setVisibility(View.VISIBLE);
                book.setText(hasSoldTicket(cs.bookingsQuick) ? bookedText : bookNowText);
            } else {
                book.setVisibility(View.GONE);
            }
        }
    }
}
