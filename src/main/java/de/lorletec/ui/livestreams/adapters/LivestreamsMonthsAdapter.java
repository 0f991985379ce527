/*
 * Shows months as a single-selection list. setMonths fills items from a TreeMap's values in key
 * order. Each row shows the month name and year, and a tap makes that month the only selected one
 * before the adapter's onItemClickListener is told. Selection lives in each MonthModel's selected
 * flag and is drawn through the TextView's selected state.
 */
package de.lorletec.ui.livestreams.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.ui.livestreams.model.MonthModel;
import de.sportcenter.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TreeMap;

public class LivestreamsMonthsAdapter extends RecyclerWrapper.RecyclerAdapter<MonthModel, LivestreamsMonthsAdapter.LivestreamsMonthsViewHolder> {
    /**
     * Full month name and four-digit year, in the device's default locale.
     */
    private SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
    private Configuration configuration;
    /**
     * Set only in the debug configuration; otherwise it stays 0, and it is read only under that
     * same check.
     */
    private int tintColor;

    public LivestreamsMonthsAdapter(Context context, Configuration configuration) {
        super(R.layout.activity_livestreams_month_item);
        this.configuration = configuration;
        if (configuration.isDebugEnabled()) {
            tintColor = ContextCompat.getColor(context, R.color.secondary_text);
        }
    }

    public void setMonths(TreeMap<Date, MonthModel> months) {
        // A null or empty map empties the list.
        if (Empty.isEmpty(months)) {
            clearAll();
            return;
        }
        // TreeMap values come in ascending Date key order, so the earliest month is first.
        items = new ArrayList<>(months.size());
        items.addAll(months.values());
        notifyDataSetChanged();
    }

    public class LivestreamsMonthsViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<MonthModel> {

        @BindView(R.id.month)
        TextView month;

        @Keep
        public LivestreamsMonthsViewHolder(View itemView) {
            super(itemView);
            if (configuration.isDebugEnabled()) {
                TintUtils.tintCheckables(tintColor, configuration.secondaryColor, month);
            }
            itemView.setOnClickListener(v -> selectItem(v));
        }

        private void selectItem(View view) {
            int position = getAdapterPosition();
            // Taps from a holder with no position (-1), or with one past the end, are ignored.
            if (position < 0 || position > items.size() - 1) {
                return;
            }
            MonthModel item;
            // For example, with A selected and a tap on C, A is cleared and refreshed, then C is
            // set and refreshed. Tapping an already selected entry stops the loop there without
            // changes, but the listener is still called.
            for (int i = 0; i < items.size(); i++) {
                item = items.get(i);
                if (position == i) {
                    if (item.selected) {
                        break;
                    } else {
                        item.selected = true;
                        notifyItemChanged(i);
                    }
                } else if (item.selected) {
                    item.selected = false;
                    notifyItemChanged(i);
                }
            }
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(getItemAt(position), position, view, null);
            }
        }

        @Override
        public void bindData(MonthModel model) {
            // The selected flag is also stored as the view's tag.
            month.setText(monthFormat.format(model.month));
            month.setSelected(model.selected);
            month.setTag(model.selected);
        }

    }

}
