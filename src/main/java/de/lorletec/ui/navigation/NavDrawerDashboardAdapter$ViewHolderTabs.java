package de.lorletec.ui.navigation;

import androidx.recyclerview.widget.RecyclerView;

public class NavDrawerDashboardAdapter$ViewHolderTabs extends RecyclerView.ViewHolder {

    /**
     * A null view is passed to the superclass.
     */
    protected NavDrawerDashboardAdapter$ViewHolderTabs() {
        super(null);
    }
}
