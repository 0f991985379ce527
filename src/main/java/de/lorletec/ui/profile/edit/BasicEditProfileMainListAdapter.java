package de.lorletec.ui.profile.edit;

import android.view.View;

import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.ui.profile.edit.adapters.MainListViewHolder;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile editor's main menu. Each item is a string resource id that is both the entry's
 * title and its key; hidden entries are skipped when the list is shown.
 */
public class BasicEditProfileMainListAdapter extends RecyclerWrapper.RecyclerAdapter<Integer, MainListViewHolder> {

    protected UserProfile profile;
    protected boolean isUserInTrainerTab;

    public BasicEditProfileMainListAdapter(UserProfile profile, boolean isUserInTrainerTab) {
        super(R.layout.activity_edit_profile_main_list_item);
        this.profile = profile;
        this.isUserInTrainerTab = isUserInTrainerTab;
        this.items = new ArrayList<>();
    }

    /**
     * Whether the entry stays out of the list.
     */
    protected boolean isHidden(Integer item) {
        return false;
    }

    protected CharSequence getItemTitle(MainListViewHolder holder, Integer item) {
        return holder.itemView.getContext().getText(item);
    }

    /**
     * A long press on an entry.
     */
    protected void onDebugClick(View view) {
    }

    private List<Integer> visibleItems() {
        List<Integer> visible = new ArrayList<>();
        if (items != null) {
            for (Integer item : items) {
                if (!isHidden(item)) {
                    visible.add(item);
                }
            }
        }
        return visible;
    }

    @Override
    public int getItemCount() {
        return visibleItems().size();
    }

    @Override
    public Integer getItemAt(int position) {
        List<Integer> visible = visibleItems();
        return position >= 0 && position < visible.size() ? visible.get(position) : null;
    }

    @Override
    public MainListViewHolder createViewHolder(View view, int viewType) {
        MainListViewHolder holder = new MainListViewHolder(view);
        setClickListener(holder);
        view.setOnLongClickListener(v -> {
            onDebugClick(v);
            return true;
        });
        return holder;
    }

    @Override
    public void bindViewHolder(MainListViewHolder holder, int position, Integer item) {
        if (holder.title != null && item != null) {
            holder.title.setText(getItemTitle(holder, item));
        }
    }
}
