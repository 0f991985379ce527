package de.lorletec.ui.navigation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawer's list of screens. A tap reports the position of the tapped title.
 */
public class NavDrawerDashboardAdapter extends RecyclerView.Adapter<NavDrawerDashboardAdapter.ViewHolderTabs> {

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    /**
     * One row of the drawer's list of screens: the screen's title.
     */
    public static class ViewHolderTabs extends RecyclerView.ViewHolder {

        @BindView(R.id.label)
        TextView text;

        protected ViewHolderTabs(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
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
    public ViewHolderTabs onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_drawer_tab_item, parent, false);
        return new ViewHolderTabs(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderTabs holder, int position) {
        holder.text.setText(titles.get(position));
        holder.itemView.setOnClickListener(v -> onTabClick(holder));
    }

    private void onTabClick(ViewHolderTabs holder) {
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
