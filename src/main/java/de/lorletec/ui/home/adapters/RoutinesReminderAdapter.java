/*
 * Adapts a list of RoutineCarousel entries to item views showing a title, a day label and a
 * thumbnail. The list starts with three placeholder slots. removeRoutine later drops single
 * entries, matching by the entry's own id or, when that id is empty, by the id of its routine, and
 * notifies the view of each removal.
 */
package de.lorletec.ui.home.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import de.brisarex.glide.GlideImageLoader;
import de.lorletec.api.modelnoproguard.routine.Routine;
import de.lorletec.api.modelnoproguard.routine.RoutineCarousel;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.sportcenter.R;

import java.util.ArrayList;

public class RoutinesReminderAdapter extends RecyclerWrapper.RecyclerAdapter<RoutineCarousel, RoutinesReminderAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<RoutineCarousel> {

        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.image)
        AppCompatImageView image;

        @Keep
        public ViewHolder(View itemView) {
            super(itemView);
            setClickListener(this);
        }

        @Override
        public void bindData(RoutineCarousel r) {
            // Entries with an empty type bind nothing, so a recycled view keeps whatever it showed
            // before.
            if (Empty.isEmpty(r.type)) {
                return;
            }

            title.setText(r.getTitle());
            // The localized day string read in the constructor is joined to the day with a space,
            // so a label "Day" and day 3 give "Day 3".
            date.setText(dayLabel + " " + r.day);
            // The thumbnail size is computed once in the constructor, so every item asks for the
            // same dimensions.
            imageLoader.loadImage(r.getAndSetThumbUrl(thumbSize), image);
        }
    }

    private GlideImageLoader imageLoader;
    private final ImageSize thumbSize;
    private String dayLabel;

    public RoutinesReminderAdapter(Fragment f) {
        super(R.layout.view_item_home_screen_routines_reminder);
        imageLoader = new GlideImageLoader(f, true);
        dayLabel = f.getString(R.string.day);
        thumbSize = SystemUtils.createImageSize(f.getResources(), 150, R.dimen.home_screen_news_height);
        // The same RoutineCarousel instance fills all three slots, so a change to one
        // placeholder's fields shows in all three.
        items = new ArrayList<>();
        RoutineCarousel carousel = new RoutineCarousel();
        items.add(carousel);
        items.add(carousel);
        items.add(carousel);
    }

    /**
     * Removes only the first matching entry and reports its position, which keeps the
     * RecyclerView's positions in step with the list.
     */
    private void removeById(String id) {
        for (int i = 0; i < items.size(); i++) {
            // The given id is compared against each item, so items with a null id, such as the
            // placeholders, simply do not match.
            if (id.equals(items.get(i).id)) {
                items.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    private void removeByRoutineId(String routineId) {
        for (int i = 0; i < items.size(); i++) {
            Routine routine = items.get(i).routine;
            if (routine != null && Compare.equalsNonEmpty(routine.id, routineId)) {
                items.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    /**
     * Does nothing on an empty list. A non-empty id takes precedence, and routineId is used only
     * when id is empty. Each path returns after one removal, so passing both never removes two
     * entries.
     */
    public void removeRoutine(String id, String routineId) {
        if (Empty.isEmptyList(items)) return;
        if (!Empty.isEmpty(id)) {
            removeById(id);
        } else {
            removeByRoutineId(routineId);
        }
    }
}
