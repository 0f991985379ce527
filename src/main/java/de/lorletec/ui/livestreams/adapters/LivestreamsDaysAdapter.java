/*
 * Shows a list of DayModel rows, each with its day of month and day of week, marking a row's root
 * as selected according to the model. A click makes the clicked day the only selected one,
 * refreshing only the rows whose state changed, and then reports the click to onItemClickListener.
 * The Configuration supplies the debug flag and the tint color.
 */
package de.lorletec.ui.livestreams.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Keep;

import butterknife.BindView;

import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.ui.livestreams.model.DayModel;
import de.sportcenter.R;

public class LivestreamsDaysAdapter extends RecyclerWrapper.RecyclerAdapter<DayModel, LivestreamsDaysAdapter.LivestreamsDaysViewHolder> {

    private Configuration configuration;

    public LivestreamsDaysAdapter(Configuration configuration) {
        super(R.layout.activity_livestreams_day_item);
        this.configuration = configuration;

    }

    public class LivestreamsDaysViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<DayModel> {

        @BindView(R.id.day_of_month)
        TextView day_of_month;
        @BindView(R.id.day_of_week)
        TextView day_of_week;
        @BindView(R.id.root)
        ViewGroup root;

        @Keep
        public LivestreamsDaysViewHolder(View view) {
            super(view);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition gives -1 while the holder has no current position, so
                    // those clicks are ignored, as are positions past the end of the list.
                    int index = getAdapterPosition();
                    if (index < 0 || index > items.size() - 1) {
                        return;
                    }
                    // keep only the clicked day selected
                    for (int i = 0; i < items.size(); i++) {
                        // Example: days A, B, C with A selected and C clicked (index 2): A is
                        // cleared and row 0 refreshed, B is left alone, then C is set and row 2
                        // refreshed.
                        DayModel m = items.get(i);
                        if (index == i) {
                            if (!m.selected) {
                                m.selected = true;
                                notifyItemChanged(i);
                            } else {
                                // Stopping here assumes the clicked day was the only selected one,
                                // because days after it are not checked.
                                break;
                            }
                        } else {
                            if (m.selected) {
                                m.selected = false;
                                notifyItemChanged(i);
                            }
                        }
                    }
                    // This runs even when the clicked day was already selected, so repeated clicks
                    // are still reported.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(getItemAt(index), index, view, null);

                    }
                }
            });
            // The tint is applied once, when the holder is created, not on every bind.
            if(configuration.isDebugEnabled()) {
                TintUtils.setBackgroundTint(root, configuration.secondaryColor);
            }
        }

        @Override
        public void bindData(DayModel d) {
            this.day_of_month.setText(d.dayOfMonth);
            this.day_of_week.setText(d.dayOfWeek);
            // This sets the root's selected state, which its background drawable can react to.
            this.root.setSelected(d.selected);
        }
    }

}
