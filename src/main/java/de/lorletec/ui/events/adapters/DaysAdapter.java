/*
 * Lists the days of one month as selectable entries in a recycler view. setMonth rebuilds the
 * items as a leading all entry followed by one EventsOneDayModel per day. bindViewHolder draws
 * each entry's texts and selected state. Each row's click handler keeps at most one entry
 * selected, then forwards the click to the adapter's item click listener.
 */
package de.lorletec.ui.events.adapters;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import butterknife.BindView;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.ui.events.model.EventsOneDayModel;
import de.lorletec.utils.DateUtils;
import de.sportcenter.R;

import java.util.ArrayList;

import org.joda.time.LocalDate;

public class DaysAdapter extends RecyclerWrapper.RecyclerAdapter<EventsOneDayModel, DaysAdapter.DaysViewHolder> {
    private final String[] dayWeekNames;
    private String allLabel;
    private boolean showDayName;
    /**
     * Shared by all holders; the first holder built in debug mode creates it.
     */
    private ColorStateList tintList;

    private Configuration configuration;

    public DaysAdapter(Resources resources, Configuration configuration, boolean showDayName) {
        super(R.layout.fragment_events_page_day_title);
        this.dayWeekNames = DateUtils.getWeekdayNames(resources);
        this.allLabel = resources.getString(R.string.all2);
        this.showDayName = showDayName;
        this.configuration = configuration;
    }

    @Override
    public void bindViewHolder(DaysViewHolder holder, int position, EventsOneDayModel item) {
        // Entries without a day show their dayWeek text in the number view and hide the name view.
        if (item.day == null) {
            holder.day_num.setText(item.dayWeek);
            holder.day_name.setVisibility(View.GONE);
        } else {
            if (showDayName) {
                holder.day_name.setText(item.dayWeek);
                holder.day_name.setVisibility(View.VISIBLE);
            } else {
                holder.day_name.setVisibility(View.GONE);
            }
            holder.day_num.setText(item.dayNum);
        }

        // The selected flag is set on the row and both texts, so state-based colors such as
        // tintList follow it.
        holder.root.setSelected(item.selected);
        holder.day_name.setSelected(item.selected);
        holder.day_num.setSelected(item.selected);
    }

    public void setMonth(LocalDate month, boolean showDayName) {
        this.showDayName = showDayName;
        // A null month only updates the flag; the current items stay and nothing is redrawn.
        if (month == null) {
            return;
        }

        LocalDate now = LocalDate.now();
        if (!showDayName) {
            // Without day names the month is moved onto a fixed year, so the day count comes from
            // that year rather than from the passed one.
            month = now.withYear(2020).withMonthOfYear(month.getMonthOfYear());
        }

        items = new ArrayList<>();
        items.add(new EventsOneDayModel(allLabel));
        // A 31-day month gives 32 items: position 0 is the all entry and position i is day i.
        for (int i = 1; i <= month.dayOfMonth().getMaximumValue(); i++) {
            LocalDate date = month.withDayOfMonth(i);
            EventsOneDayModel day = new EventsOneDayModel(date, dayWeekNames);
            items.add(day);
        }

        notifyDataSetChanged();
    }

    public class DaysViewHolder extends RecyclerWrapper.RecyclerViewHolder {
        @BindView(R.id.day_name)
        TextView day_name;
        @BindView(R.id.day_num)
        TextView day_num;
        @BindView(R.id.root)
        LinearLayout root;

        @Keep
        public DaysViewHolder(View itemView) {
            super(itemView);
            if (configuration.isDebugEnabled()) {
                if (tintList == null) {
                    tintList = TintUtils.createStateColorList(configuration.secondaryColor, configuration.secondaryTextColor);
                }
                day_name.setTextColor(tintList);
                day_num.setTextColor(tintList);
            }
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View v) {
            int position = getAdapterPosition();
            // getAdapterPosition is -1 while the row has no adapter position.
            if (position < 0 || Empty.isEmpty(items)) return;

            EventsOneDayModel clicked = items.get(position);
            // Tapping the already selected entry does nothing and does not call the listener.
            if (clicked.selected) return;

            // Deselects and redraws only the other selected rows, then selects the tapped one.
            for (int i = 0; i < items.size(); i++) {
                if (i == position) continue;
                EventsOneDayModel unSelect = items.get(i);
                if (unSelect.selected) {
                    unSelect.selected = false;
                    notifyItemChanged(i);
                }
            }

            clicked.selected = true;
            notifyItemChanged(position);

            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(items.get(position), position, v, null);
            }
        }
    }
}
