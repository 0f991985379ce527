package de.lorletec.ui.navigation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawer's list of screens. A tap reports the position of the tapped title.
 */
public class NavDrawerDashboardAdapter extends RecyclerView.Adapter<NavDrawerDashboardAdapter$ViewHolderTabs> {

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    private final List<String> titles = new ArrayList<>();
    private final OnTabClickListener listener;

    public NavDrawerDashboardAdapter(OnTabClickListener listener) {
        this.listener = listener;
    }

    public void setTitles(List<String> titles) {
        this.titles.clear();
        this.titles.addAll(titles);
        notifyDataSetChanged();
    }

    @Override
    public NavDrawerDashboardAdapter$ViewHolderTabs onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_drawer_tab_item, parent, false);
        return new NavDrawerDashboardAdapter$ViewHolderTabs(view);
    }

    @Override
    public void onBindViewHolder(NavDrawerDashboardAdapter$ViewHolderTabs holder, int position) {
        holder.text.setText(titles.get(position));
        holder.itemView.setOnClickListener(v -> onTabClick(holder));
    }

    private void onTabClick(NavDrawerDashboardAdapter$ViewHolderTabs holder) {
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION && listener != null) {
            listener.onTabClick(position);
        }
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }
}
