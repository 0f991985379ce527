/*
 * Shows routine profiles as clickable rows with a category title and a progress bar.
 */
package de.lorletec.ui.home.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import butterknife.BindView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import de.lorletec.api.modelnoproguard.routine.RoutineProfile;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.sportcenter.R;

public class RoutineCategoriesAdapter extends RecyclerWrapper.RecyclerAdapter<RoutineProfile, RoutineCategoriesAdapter.ViewHolder> {

    public RoutineCategoriesAdapter() {
        super(R.layout.view_item_home_screen_routine_cat);
    }

    public class ViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<RoutineProfile> {

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.workout_progress)
        LinearProgressIndicator progress;

        @Keep
        public ViewHolder(View itemView) {
            super(itemView);

            setClickListener(this);
        }

        @Override
        public void bindData(RoutineProfile item) {
            // Profiles without a category show the unknown string instead of failing on the
            // missing title.
            if (item.getCategory() == null) {
                title.setText(R.string.unknown);
            } else {
                title.setText(item.getCategory().title);
            }
            // The cast to int drops any fraction, so 42.7 shows as 42; passing false sets the
            // value without animating.
            progress.setProgressCompat((int) item.progress, false);
        }
    }

}
