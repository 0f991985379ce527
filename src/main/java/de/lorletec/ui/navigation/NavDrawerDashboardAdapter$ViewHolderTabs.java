package de.lorletec.ui.navigation;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.sportcenter.R;

/**
 * One row of the drawer's list of screens: the screen's title.
 */
public class NavDrawerDashboardAdapter$ViewHolderTabs extends RecyclerView.ViewHolder {

    @BindView(R.id.label)
    TextView text;

    protected NavDrawerDashboardAdapter$ViewHolderTabs(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
