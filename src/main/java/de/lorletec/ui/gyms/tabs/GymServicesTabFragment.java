/*
 * Shows a gym's services in a two-row horizontal grid, and a tap opens the details screen for that
 * service. The creator fills the public fields before the view is built, and getTitle exposes
 * title to TitledItem users.
 */
package de.lorletec.ui.gyms.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.db.model.ServiceItem;
import de.lorletec.interfaces.TitledItem;
import de.lorletec.ui.ServiceDetailsActivity;
import de.lorletec.ui.gyms.adapters.ServicesDetailAdapter;

import java.util.ArrayList;

public class GymServicesTabFragment extends Fragment implements TitledItem {
    /**
     * The public fields are not stored in fragment arguments, so a fragment the system recreates
     * starts with them unset.
     */
    public String title;

    public int index;

    public ArrayList<ServiceItem> services;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        RecyclerView view = new RecyclerView(getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setId(ViewCompat.generateViewId());
        view.setSaveEnabled(false);

        // The wrapper is used as a raw type, which is why the listener below needs an explicit
        // cast to bind the method reference to ServiceItem.
        RecyclerWrapper wrapper = new RecyclerWrapper(view, new ServicesDetailAdapter(getContext(), services), false, false,
                new GridLayoutManager(getContext(), 2, RecyclerView.HORIZONTAL, false));
        wrapper.setOnItemClickListener((RecyclerWrapper.OnRecyclerItemClickListener<ServiceItem>) this::openServiceDetails);
        wrapper.addHorizontalSwipeHandler();
        return view;
    }

    @Override
    public String getTitle() {
        return title;
    }

    private void openServiceDetails(ServiceItem item, int position, View view, RecyclerView.ViewHolder viewHolder) {
        // Starting from the fragment rather than its activity keeps the fragment as the caller of
        // the details screen.
        ServiceDetailsActivity.startFromFragment(this, item);
    }
}
