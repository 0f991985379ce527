/*
 * Lists body measurements as date and value rows with one fixed unit and reports date, value and
 * clear actions to the ItemClicks callback given at construction. Rows that come from a body check
 * are shown read-only. removeById lets the caller drop a row once a clear request has been
 * handled.
 */
package de.lorletec.ui.profile.edit.adapters;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import de.lorletec.api.modelnoproguard.profile.BodyMeasurement;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.DateUtils;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.sportcenter.R;

import java.util.Locale;

public class TrainingHistoricalDataAdapter extends RecyclerWrapper.RecyclerAdapter<BodyMeasurement, TrainingHistoricalDataAdapter.TrainingHistoricalDataViewHolder> {

    private String unit;
    private ItemClicks itemClicks;

    public TrainingHistoricalDataAdapter(ItemClicks itemClicks, String unit) {
        super(R.layout.view_item_date_value);
        this.itemClicks = itemClicks;
        this.unit = unit;
    }

    /**
     * Removes only the first item whose id matches by Compare.equalsOrBothEmpty and notifies that
     * single position; an empty list or no match leaves the data unchanged.
     */
    public void removeById(String id) {
        if (Empty.isEmpty(items)) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (Compare.equalsOrBothEmpty(items.get(i).id, id)) {
                items.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    public interface ItemClicks {

        void onDateSelected(BodyMeasurement item);

        void onValueSelected(BodyMeasurement item);

        void onClearRequested(BodyMeasurement item, int pos);
    }

    public class TrainingHistoricalDataViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<BodyMeasurement> {
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.descr)
        TextView descr;
        @BindView(R.id.value)
        TextView value;
        @BindView(R.id.clear)
        View clear;

        @Keep
        public TrainingHistoricalDataViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(BodyMeasurement item) {
            if (!Empty.isNullOrEmpty(item.date)) {
                date.setText(DateUtils.formatDefaultDate(item.date));
            } else {
                date.setText("");
            }
            // One decimal in German format, so a value of 72.5 with unit "kg" shows "72,5 kg".
            value.setText(String.format(Locale.GERMAN, "%.1f %s", item.value, unit));

            // Body-check rows show the descr line, hide the clear button with INVISIBLE so its
            // space is kept, and make date and value non-clickable.
            if (item.fromBodycheck) {
                descr.setVisibility(View.VISIBLE);
                clear.setVisibility(View.INVISIBLE);
                date.setClickable(false);
                value.setClickable(false);
            } else {
                descr.setVisibility(View.GONE);
                clear.setVisibility(View.VISIBLE);
                date.setClickable(true);
                value.setClickable(true);
            }
        }

        @OnClick(R.id.clear)
        void onClearClick() {
            // getAdapterPosition can return -1 while layout changes are pending, and the position
            // may lie past the list after a removal, so such clicks are ignored.
            int pos = getAdapterPosition();
            if (pos < 0 || pos > items.size() - 1) {
                return;
            }

            itemClicks.onClearRequested(items.get(pos), pos);
        }

        @OnTouch(R.id.date)
        boolean onDateClick(MotionEvent event) {
            // Only the finger-up event fires the callback and is consumed; earlier events in the
            // gesture return false.
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return false;
            }

            itemClicks.onDateSelected(getItemForHolder(this));
            return true;
        }

        @OnTouch(R.id.value)
        boolean onValueClick(MotionEvent event) {
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return false;
            }

            itemClicks.onValueSelected(getItemForHolder(this));
            return true;
        }

    }
}
