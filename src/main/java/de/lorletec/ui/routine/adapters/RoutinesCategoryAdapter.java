/*
 * Lists routine profiles by category title and highlights one selected row in white, with the
 * others in light grey. The selected position is state shared by the adapter and its rows. The
 * constructor sets it, each row click overwrites it, and every bind reads it. For that reason a
 * click repaints the whole list so the highlight can move. updateProfileStatus copies a status
 * onto the matching item in place and sends no refresh.
 */
package de.lorletec.ui.routine.adapters;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import butterknife.BindView;

import de.lorletec.api.modelnoproguard.routine.RoutineProfile;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.sportcenter.R;

import java.util.List;

public class RoutinesCategoryAdapter extends RecyclerWrapper.RecyclerAdapter<RoutineProfile, RoutinesCategoryAdapter.ViewHolder> {

    private int selectedPosition;
    /**
     * Computed once in the constructor from the list passed in; when there are two or fewer
     * profiles, each row's title loses its width cap.
     */
    private boolean fewItems;

    public RoutinesCategoryAdapter(List<RoutineProfile> profiles, int selected) {
        super(R.layout.activity_routine_category_item);
        items = profiles;
        selectedPosition = selected;
        fewItems = profiles != null && profiles.size() <= 2;

    }

    public class ViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<RoutineProfile> {

        @BindView(R.id.title)
        TextView title;

        @Keep
        public ViewHolder(View rootView) {
            super(rootView);
            if (fewItems) {
                title.setMaxWidth(Integer.MAX_VALUE);
            }
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // getAdapterPosition returns -1 when the holder is not tied to a position,
                        // and the >= 0 check below rejects that.
                        selectedPosition = getAdapterPosition();
                        if (selectedPosition >= 0 && !Empty.isEmptyList(getItems())) {
                            onItemClickListener.onItemClick(getItemAt(selectedPosition), selectedPosition, v, null);
                            // A full refresh is needed because two rows change colour: the
                            // previously selected row turns grey and the clicked one turns white.
                            notifyDataSetChanged();
                        }
                    }
                }
            });
        }

        @Override
        public void bindData(RoutineProfile item) {
            // A profile without a category shows the unknown-string resource instead of a title.
            if (item.getCategory() == null) {
                title.setText(R.string.unknown);
            } else {
                title.setText(item.getCategory().title);
            }
            // With selectedPosition 2, only the row bound at position 2 gets white text; every
            // other row gets light grey.
            if (getAdapterPosition() == selectedPosition) {
                title.setTextColor(Color.WHITE);
            } else {
                title.setTextColor(Color.LTGRAY);
            }

        }
    }

    public void updateProfileStatus(RoutineProfile updatedProfile) {
        for (RoutineProfile profile : items) {
            // Only the first profile whose id equals the updated one is changed. No notify
            // follows, so visible rows show the new status only when they are next bound.
            if (profile.id.equals(updatedProfile.id)) {
                profile.status = updatedProfile.status;
                return;
            }
        }

    }
}
