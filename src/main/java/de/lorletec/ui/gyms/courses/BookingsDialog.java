/*
 * Shows a dialog that lists course booking times and reports the user's choice through an
 * OnBookingEvents callback, taken from the host context when it implements that interface. The
 * static display methods put the mode and any wrapped bookings into the arguments. onCreate
 * unpacks them, merges them with the callback's current bookings and chooses the title and button
 * texts. onViewCreated applies those texts to the bound views and the list adapter. Mode 1 lets
 * the user pick a time by tapping a row; other modes show the collected bookings with two buttons.
 * The resultSent flag makes onDismiss send onBookingCountChanged only when no other callback has
 * fired.
 */
package de.lorletec.ui.gyms.courses;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import de.lorletec.BuildConfig;
import de.lorletec.api.modelnoproguard.courses.Booking;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.model.courses.CourseSchedule;
import de.lorletec.ui.base.BaseDialogFragment;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Displays all possible booking times
 */
public class BookingsDialog extends BaseDialogFragment {

    /**
     * Read in both onCreate and onViewCreated, so it must be injected before onCreate runs.
     */
    @Inject
    Configuration configuration;

    private static final String EXTRA_AVAILABLE_ITEMS = "EXTRA_AVAILABLE_ITEMS";
    private static final String EXTRA_SELECTED_ITEM = "EXTRA_SELECTED_ITEM";
    private static final String EXTRA_MODE = "EXTRA_MODE";

    @BindView(R.id.ok)
    Button ok;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.title)
    TextView title;

    /**
     * Set in onAttach when the host context implements the interface. While it is null, row taps
     * are ignored and both buttons only close the dialog.
     */
    public OnBookingEvents bookingEvents;
    private RecyclerWrapper<BookingParcelable, BookingPickAdapter.BookingViewHolder> recyclerWrapper;
    private BookingPickAdapter adapter;

    /**
     * Rows shown in the list; built in onCreate and handed to the adapter in onViewCreated.
     */
    private ArrayList<BookingParcelable> items;
    /**
     * 1 means picking a time, with tappable rows; any other value lists existing bookings.
     * onCreate switches 1 to 0 when every offered time is already booked.
     */
    private int mode;
    /**
     * String resources chosen in onCreate. A value of 0 hides the matching button, and a non-empty
     * cancelText takes priority over cancelTextRes.
     */
    private int titleRes;
    private int okTextRes;
    private int cancelTextRes;
    private String cancelText;
    /**
     * True once a result callback has run, which stops onDismiss from also sending
     * onBookingCountChanged.
     */
    private boolean resultSent;

    private static void dismissConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Runs when the user confirms a time that already has tickets: hands it to editBooking and
     * closes this dialog.
     */
    private void selectBooking(final BookingParcelable selectedItem, DialogInterface dialog, int which) {
        resultSent = true;
        if (bookingEvents != null) {
            bookingEvents.editBooking(selectedItem);
        }

        dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A context that does not implement OnBookingEvents leaves bookingEvents as it was, since
        // the field is public and can be set from outside.
        if (context instanceof OnBookingEvents) {
            bookingEvents = (OnBookingEvents) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments nothing is prepared: items stays null and every text resource stays 0.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // A missing callback or a null result becomes an empty map, so the filtering and copying
        // below always have a map to work on.
        Map<String, BookingParcelable> bookings = (bookingEvents != null) ? bookingEvents.getBookings(mode)
                : null;
        if (bookings == null) {
            bookings = new HashMap<>();
        }
        mode = bundle.getInt(EXTRA_MODE, (0));
        if (mode == (1)) {

            if (bundle.containsKey(EXTRA_AVAILABLE_ITEMS)) {
                items = Parcels.unwrap(bundle.getParcelable(EXTRA_AVAILABLE_ITEMS));

                // The wrapped argument yielded no list, so the caller is sent editBooking(null)
                // and the dialog closes.
                if (items == null) {
                    dismissWithoutSelection();
                    return;
                }
                // Drops offered times that are already booked, matched by id. For example,
                // offering A, B and C with B booked leaves A and C.
                Iterator<BookingParcelable> itor = items.iterator();
                while (itor.hasNext()) {
                    if (bookings.containsKey(itor.next().id)) {
                        itor.remove();
                    }
                }

                // Every offered time is already booked, so the dialog falls back to the mode 0
                // confirm view and lists the existing bookings.
                if (items.isEmpty()) {
                    items = new ArrayList<>(bookings.values());
                    mode = 0;
                    titleRes = (R.string.book_are_you_sure);
                    okTextRes = (R.string.book_more);
                    // A non-empty support URL replaces the book_now label on the cancel button, by
                    // the same rule as applyBookButtonText.
                    if (BuildConfig.ALWAYS_TRUE && !Empty.isEmpty(configuration.customApps.supportUrl)) {
                        cancelText = configuration.customApps.supportUrl;
                    } else {
                        cancelTextRes = (R.string.book_now);
                    }
                } else {
                    titleRes = (R.string.book_select_time);
                }
            } else {
                // No offered times were passed, so the caller gets editBooking(null) and the
                // dialog closes.
                dismissWithoutSelection();
            }
        } else {
            if (bundle.containsKey(EXTRA_SELECTED_ITEM)) {
                // The chosen time is flagged as selected and stored under its id, replacing any
                // booking with the same id.
                BookingParcelable selectedItem = Parcels.unwrap(bundle.getParcelable(EXTRA_SELECTED_ITEM));
                selectedItem.selected = true;

                bookings.put(selectedItem.id, selectedItem);
            }
            items = new ArrayList<>(bookings.values());

            titleRes = (R.string.book_are_you_sure);
            okTextRes = (R.string.book_more);

            // With exactly one booking, any checkAvailability status other than 1 switches the
            // cancel label to book_later. With zero or several bookings, the book label is always
            // used.
            if (bookings.size() == 1) {
                BookingParcelable item = bookings.entrySet().iterator().next().getValue();
                if (item.checkAvailability() == (1)) {
                    applyBookButtonText();
                } else {
                    cancelTextRes = R.string.book_later;
                }
            } else {
                applyBookButtonText();
            }
        }
    }

    /**
     * Reports no selection as editBooking(null). Without a callback, resultSent stays false, but
     * onDismiss still sends nothing because bookingEvents is null.
     */
    private void dismissWithoutSelection() {
        if (bookingEvents != null) {
            resultSent = true;
            bookingEvents.editBooking(null);
        }
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bookings_list_dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Reached when the dialog closes without another result, for example by a tap outside,
        // which onStart enables.
        if (!resultSent && bookingEvents != null) {
            bookingEvents.onBookingCountChanged(mode);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();
        if (d == null) {
            //sth went wrong
            return;
        }
        // Makes the dialog full width and as tall as its content, and lets a tap outside cancel
        // it.
        d.setCanceledOnTouchOutside(true);
        Window win = d.getWindow();
        if (win != null) {
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title is tinted with the secondary colour only when debug is enabled in the
        // configuration.
        if (configuration.isDebugEnabled()) {
            TintUtils.setTextColors(configuration.secondaryColor, title);
        }
        title.setText(titleRes);
        // In pick mode okTextRes stays 0 and no cancel text is set, so both buttons are hidden and
        // only row taps act.
        if (okTextRes != 0) {
            ok.setText(okTextRes);
        } else {
            ok.setVisibility(View.GONE);
        }
        if (!Empty.isEmpty(cancelText)) {
            cancel.setText(cancelText);
        } else if (cancelTextRes != 0) {
            cancel.setText(cancelTextRes);
        } else {
            cancel.setVisibility(View.GONE);
        }
        adapter = new BookingPickAdapter(getContext(), items, mode);
        recyclerWrapper = new RecyclerWrapper<>(list, adapter, false);
        // Only pick mode makes rows tappable; other modes only display the bookings.
        if (mode == (1)) {     //pick time
            recyclerWrapper.setOnItemClickListener(this::onBookingClick);
        }

        recyclerWrapper.disableItemAnimator();
    }

    private void onBookingClick(BookingParcelable b, final int position,
                                View view,
                                RecyclerView.ViewHolder holder) {
        if (bookingEvents == null) {
            return;
        }
        // Status -1 removes the row; 0 shows when the time becomes available, using
        // available_from. Any other status selects the time, but a time that already has tickets
        // must be confirmed first.
        int status = b.checkAvailability();
        if (status == -1) {
            adapter.removeItemAt(position, true);
        } else if (status == 0) {
            CoursesFragment.showAvailableFromDialog(getActivity(), b.available_from);
        } else {
            if (b.ticketsCount > 0) {
                confirmAlreadyBooked(b);
            } else {
                resultSent = true;
                bookingEvents.editBooking(b);
                dismiss();
            }
        }
    }

    /**
     * The cancel button carries the book label or the support URL, so a click submits the
     * adapter's bookable tickets rather than discarding them.
     */
    @OnClick(R.id.cancel)
    void onCancelClick() {
        if (bookingEvents != null) {
            resultSent = true;
            bookingEvents.submitBookings(this.adapter.getBookableTickets());
        }
        dismiss();
    }

    /**
     * Labelled book_more; passes the current tickets to onBookingsChanged instead of submitting
     * them.
     */
    @OnClick(R.id.ok)
    void onOkClick() {
        if (bookingEvents != null) {
            resultSent = true;
            bookingEvents.onBookingsChanged(this.adapter.getBookableTickets());
        }
        dismiss();
    }

    /**
     * Yes goes through selectBooking, which also closes this dialog; the negative button closes
     * only the alert.
     */
    private void confirmAlreadyBooked(final BookingParcelable selectedItem) {
        new AlertDialog.Builder(getActivity(), R.style.DefaultAlertDialogTheme)
                .setMessage(getString(R.string.already_booked_confirm))
                .setPositiveButton(R.string.yes, (d, w) -> selectBooking(selectedItem, d, w))
                .setNegativeButton(R.string.cancel, BookingsDialog::dismissConfirm)
                .show();
    }

    /**
     * Chooses the cancel button label: a non-empty support URL wins over the book_now resource.
     */
    private void applyBookButtonText() {
        if (BuildConfig.ALWAYS_TRUE && !Empty.isEmpty(configuration.customApps.supportUrl)) {
            cancelText = configuration.customApps.supportUrl;
        } else {
            cancelTextRes = R.string.book_now;
        }
    }

    /**
     * Passes only the mode, so onCreate builds the list from the callback's bookings alone. In
     * mode 1 there are no offered items, so the dialog closes at once without a selection.
     */
    public static void displayForMode(FragmentManager fm, int mode) {
        BookingsDialog dialog = new BookingsDialog();
        Bundle args = new Bundle();
        args.putInt(EXTRA_MODE, mode);
        dialog.setArguments(args);
        dialog.show(fm, BookingsDialog.class.getSimpleName());
    }

    /**
     * Offers each booking of the schedule, tied to that schedule. A null schedule or an empty list
     * leaves the key out, which in mode 1 closes the dialog without a selection.
     */
    public static void displayForSchedule(FragmentManager fm, CourseSchedule schedule, int mode) {
        BookingsDialog dialog = new BookingsDialog();
        Bundle args = new Bundle();
        args.putInt(EXTRA_MODE, mode);
        if (schedule != null && !Empty.isEmptyList(schedule.bookings)) {
            ArrayList<BookingParcelable> list = new ArrayList<>(schedule.bookings.size());
            for (Booking b : schedule.bookings) {
                list.add(new BookingParcelable(schedule, b));
            }

            args.putParcelable(EXTRA_AVAILABLE_ITEMS, Parcels.wrap(list));
        }
        dialog.setArguments(args);
        dialog.show(fm, BookingsDialog.class.getSimpleName());
    }

    /**
     * Like displayForSchedule but with a chosen list of bookings. Here schedule is only passed on
     * to the BookingParcelable constructor.
     */
    public static void displayForBookings(FragmentManager fm, CourseSchedule schedule,
                                          List<Booking> bookings,
                                          int mode) {
        BookingsDialog dialog = new BookingsDialog();
        Bundle args = new Bundle();
        args.putInt(EXTRA_MODE, mode);
        if (!Empty.isEmptyList(bookings)) {
            ArrayList<BookingParcelable> list = new ArrayList<>(bookings.size());
            for (Booking b : bookings) {
                list.add(new BookingParcelable(schedule, b));
            }

            args.putParcelable(EXTRA_AVAILABLE_ITEMS, Parcels.wrap(list));
        }
        dialog.setArguments(args);
        dialog.show(fm, BookingsDialog.class.getSimpleName());
    }

    /**
     * The selected item is read only in modes other than 1, where it is added to the callback's
     * bookings.
     */
    public static void displayForSelection(FragmentManager fm, BookingParcelable selected,
                                           int mode) {
        BookingsDialog dialog = new BookingsDialog();
        Bundle args = new Bundle();
        args.putInt(EXTRA_MODE, mode);
        if (selected != null) {
            args.putParcelable(EXTRA_SELECTED_ITEM, Parcels.wrap(selected));
        }
        dialog.setArguments(args);
        dialog.show(fm, BookingsDialog.class.getSimpleName());
    }

}
