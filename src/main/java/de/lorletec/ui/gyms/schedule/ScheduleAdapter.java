/*
 * Feeds opening-hour rows into a RecyclerWrapper list. The constructor copies the non-null entries
 * and resolves two background colours once. Each bound row then gets a colour chosen by its
 * position, giving a striped list.
 */
package de.lorletec.ui.gyms.schedule;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import de.lorletec.api.modelnoproguard.OpenHours;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.sportcenter.R;

import java.util.ArrayList;

public class ScheduleAdapter extends RecyclerWrapper.RecyclerAdapter<OpenHours, ScheduleAdapter.ScheduleViewHolder> {

    /**
     * Colours are resolved once in the constructor, so binding a row needs no resource lookup.
     */
    private int secondaryColor;
    private int mainColor;

    public ScheduleAdapter(Context context, ArrayList<OpenHours> openHours) {
        super(R.layout.activity_schedule_list_item);

        // A fresh list is built rather than keeping the caller's list, and null entries are
        // skipped. A null openHours list would throw in the loop.
        items = new ArrayList<>();
        for (OpenHours openHour : openHours) {
            if (openHour != null) {
                items.add(openHour);
            }
        }
        secondaryColor = ContextCompat.getColor(context, R.color.secondary_background);
        mainColor = ContextCompat.getColor(context, R.color.main_background);
    }

    @Override
    public void bindViewHolder(ScheduleViewHolder vh, int pos, OpenHours documentSocket) {
        vh.bind(documentSocket, pos);
    }

    @Override
    public ScheduleViewHolder createViewHolder(View view, int type) {
        return new ScheduleViewHolder(view);
    }

    public class ScheduleViewHolder extends RecyclerWrapper.RecyclerViewHolder {

        @BindView(R.id.day_name)
        TextView dayName;
        @BindView(R.id.schedule_value)
        TextView scheduleValue;
        @BindView(R.id.root)
        ViewGroup root;

        public ScheduleViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Both branches below set a colour, so a recycled holder never keeps the stripe of its
         * previous position.
         */
        public void bind(OpenHours sh, int position) {

            // set colors
            if (position % 2 == 0) {
                // Even positions get the main colour and odd ones the secondary: rows 0, 1, 2, 3
                // come out main, secondary, main, secondary.
                root.setBackgroundColor(mainColor);
            } else {
                root.setBackgroundColor(secondaryColor);
            }

            dayName.setText(sh.sortOrder);
            // The value text is whatever OpenHours.toString produces, so changing that method
            // changes what the list shows.
            scheduleValue.setText(sh.toString());
        }
    }
}
