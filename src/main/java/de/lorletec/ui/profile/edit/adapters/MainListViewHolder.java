package de.lorletec.ui.profile.edit.adapters;

import android.view.View;
import android.widget.TextView;

import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.sportcenter.R;

/**
 * One entry of the profile editor's main menu: a single clickable title.
 */
public class MainListViewHolder extends RecyclerWrapper.RecyclerViewHolder {

    public TextView title;

    public MainListViewHolder(View itemView) {
        super(itemView, false);
        title = itemView.findViewById(R.id.label);
    }
}
