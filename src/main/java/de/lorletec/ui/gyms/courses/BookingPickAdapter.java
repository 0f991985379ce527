/*
 * Shows a list of bookings in a RecyclerView and lets the user remove rows or pick one. The
 * adapter keeps its own copy of the given list, so deletes change only that copy.
 * getBookableTickets later collects from this copy every booking that has free tickets and lies
 * inside its booking period, keyed by id. Each row is drawn by BookingViewHolder.bindData, whose
 * layout depends on mode. Mode 0 shows the title and a delete icon for unselected items and leaves
 * the row unclickable; any other mode hides both and makes the row clickable.
 */
package de.lorletec.ui.gyms.courses;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.HashMap;

public class BookingPickAdapter extends RecyclerWrapper.RecyclerAdapter<BookingParcelable, BookingPickAdapter.BookingViewHolder> {

    public BookingPickAdapter(Context context, ArrayList<BookingParcelable> items, int mode) {
        super(R.layout.item_booking_select);
        this.mode = mode;
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            // The copy means onDeleteClick removes rows from the adapter's list only, never from
            // the caller's.
            this.items = new ArrayList<>(items);
        }
        // The labels are read once here instead of on every bind, and " :" is appended so that the
        // seat count can be concatenated straight after it.
        availableSeatsLabel = context.getString(R.string.available_seats) + " :";
        alreadyBookedLabel = context.getString(R.string.already_booked);
        seatLabel = context.getString(R.string.seat);
        seatsLabel = context.getString(R.string.seats);
        this.context = context;
    }

    private int mode;
    private String availableSeatsLabel;
    private String alreadyBookedLabel;
    private String seatLabel;
    private String seatsLabel;
    private Context context;

    private int greenColor;
    private int redColor;

    private int getGreenColor() {
        // Zero marks a color that has not been loaded yet; a resolved color equal to 0 would
        // simply be looked up again on each call.
        if (greenColor == 0)
            greenColor = ContextCompat.getColor(context, R.color.md_green_700);
        return greenColor;
    }

    private int getRedColor() {
        if (redColor == 0)
            redColor = ContextCompat.getColor(context, R.color.md_red_700);
        return redColor;
    }

    public HashMap<String, BookingParcelable> getBookableTickets() {
        if (items == null)
            return null;
        HashMap<String, BookingParcelable> list = new HashMap<>(items.size());
        for (BookingParcelable p : items) {
            // For example, a booking with total 10, reserved 3 and sold 7 has no free tickets, so
            // it is skipped even while inside its period.
            if (p.hasFreeTickets() && p.isBookable()) {
                // If two bookings share an id, only the last one is kept, which matches equals
                // comparing by id alone.
                list.put(p.id, p);
            }
        }
        return list;
    }

    public class BookingViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<BookingParcelable> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.delete)
        ImageView delete;

        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.available)
        TextView available;
        @BindView(R.id.seats)
        TextView seats;
        @BindView(R.id.comment)
        TextView comment;
        @BindView(R.id.root)
        ViewGroup root;


        @Keep
        public BookingViewHolder(View itemView) {
            super(itemView);

        }

        @OnClick(R.id.root)
        void onItemClick() {
            if (onItemClickListener == null)
                return;
            // The position is read at click time because rows can shift after binding, for example
            // after a delete.
            int pos = getBindingAdapterPosition();
            BookingParcelable item = getItemAtSafe(pos);
            if (item == null)
                return;
            onItemClickListener.onItemClick(item, pos, null, null);
        }

        @OnClick(R.id.delete)
        void onDeleteClick() {
            int pos = getAdapterPosition();
            // The range check rejects -1, returned while the holder is being removed, and any
            // index that no longer exists after earlier deletes.
            if (pos >= 0 && pos <= items.size() - 1) {
                items.remove(pos);
                // notifyItemRemoved animates this row out and shifts the later positions without
                // rebinding the whole list.
                notifyItemRemoved(pos);
            }
        }

        @Override
        public void bindData(BookingParcelable item) {

            if (mode == 0) {
                root.setClickable(false);
                // Selected items cannot be deleted, so their delete icon is hidden.
                if (item.selected) {
                    delete.setVisibility(View.GONE);
                } else {
                    delete.setVisibility(View.VISIBLE);
                }
                title.setText(item.title);
                title.setVisibility(View.VISIBLE);
            } else {
                root.setClickable(true);
                delete.setVisibility(View.GONE);
                title.setVisibility(View.GONE);
            }

            date.setText(item.date);
            if (!Empty.isEmptyString(item.availDate)) {
                available.setText(item.availDate);
                available.setVisibility(View.VISIBLE);
                // The color follows checkAvailability at the current time, so it is green only
                // while the booking period is open.
                if (item.isBookable()) {
                    available.setTextColor(getGreenColor());
                } else {
                    available.setTextColor(getRedColor());
                }
            } else {
                available.setVisibility(View.GONE);
            }
            // There are three cases: the user already holds sold tickets, free seats remain, or
            // the course is full, which disables the row.
            if (item.ticketsCount > 0) {
                comment.setVisibility(View.VISIBLE);
                if (item.ticketsCount > 1) {
                    // With more than one ticket, seatNumber holds a comma-joined list, so the
                    // plural label is used without the "#" prefix.
                    comment.setText(alreadyBookedLabel + " (" + seatsLabel + ": " + item.seatNumber + ")");
                } else {
                    comment.setText(alreadyBookedLabel + " (" + seatLabel + ": #" + item.seatNumber + ")");
                }
                comment.setBackgroundResource(R.drawable.shape_green_rounded_4);
                seats.setVisibility(View.VISIBLE);
                // The count may be zero or negative here, because a user who already booked always
                // sees the seats line.
                seats.setText(availableSeatsLabel + item.availableSeats());
                root.setEnabled(true);
            } else if (item.availableSeats() > 0) {
                seats.setVisibility(View.VISIBLE);
                seats.setText(availableSeatsLabel + item.availableSeats());
                comment.setVisibility(View.GONE);
                root.setEnabled(true);
            } else {
                seats.setVisibility(View.GONE);
                comment.setVisibility(View.VISIBLE);
                comment.setText(R.string.book_fullybooked);
                comment.setBackgroundResource(R.drawable.shape_gray_rounded_4);
                // A disabled root receives no clicks, so a fully booked course cannot be picked
                // when rows are clickable.
                root.setEnabled(false);
            }
        }
    }
}
