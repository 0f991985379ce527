/*
 * Dialog that lets the user pick an event city or "all". show creates the dialog and stores the
 * callback. onStart loads the cities from the cache, and onViewInflated builds the list. Whichever
 * of the two finishes last fills the list through updateList. Tapping an item reports the city, or
 * null for "all", then closes the dialog.
 */
package de.lorletec.ui.events;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.cache.CacheManager;
import de.lorletec.ui.dialog.SimpleDialogFragmentInjectable;
import de.lorletec.ui.events.adapters.SelectListDialogAdapter;
import de.sportcenter.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class SelectCityDialog extends SimpleDialogFragmentInjectable {

    @Inject
    CacheManager cacheManager;

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.title)
    TextView title;

    private ArrayList<String> cities;
    private CitySelection selectionListener;
    private RecyclerWrapper<String, SelectListDialogAdapter.SelectListDialogViewHolder> listWrapper;

    /**
     * The callback is stored before the dialog is shown, so it is ready before any item can be
     * tapped.
     */
    public static void show(FragmentManager fm, CitySelection selectionListener) {
        SelectCityDialog d = new SelectCityDialog();
        d.setSelectionListener(selectionListener);
        d.show(fm, "SelectCityDialog");
    }

    /**
     * Needs both the inflated list and the loaded cities. Whichever arrives second fills the list.
     */
    private void updateList() {
        if (listWrapper != null && cities != null) {
            listWrapper.setItems(cities);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.select_city_list_dialog;
    }

    @Override
    protected void onViewInflated() {
        title.setText(R.string.select_city);
        listWrapper = new RecyclerWrapper<>(list, new SelectListDialogAdapter(), true);
        listWrapper.setOnItemClickListener(new RecyclerWrapper.OnRecyclerItemClickListener<String>() {
            @Override
            public void onItemClick(String list, int position, View button, RecyclerView.ViewHolder holder) {
                if (selectionListener != null) {
                    // The "all" entry clears the city filter
                    if (list.equals(getString(R.string.all2))) {
                        selectionListener.onCitySelected(null);
                    } else {
                        selectionListener.onCitySelected(list);
                    }
                }
                // Closes the dialog after every tap, even when no callback was set.
                dismiss();
            }
        });
        updateList();
    }

    @OnClick(R.id.cancel)
    void onCancelClick() {
        dismiss();
    }

    @Override
    public void onDestroy() {
        // Calls clear only when the cache manager has been injected.
        if (cacheManager != null) {
            cacheManager.clear();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loads again on every onStart. A null result becomes an empty list, and the "all" entry
        // is always placed at index 0.
        cacheManager.loadEventCities(new CacheManager.OnCacheUpdated<ArrayList<String>>() {
            @Override
            public void onResult(ArrayList<String> list, int code, boolean fromCache) {
                SelectCityDialog.this.cities = list;
                if (SelectCityDialog.this.cities == null) {
                    SelectCityDialog.this.cities = new ArrayList<>();
                }
                SelectCityDialog.this.cities.add(0, getString(R.string.all2));

                updateList();
            }
        });
    }

    /**
     * The city passed in is null when "all" was chosen.
     */
    public interface CitySelection {
        void onCitySelected(String city);
    }

    private void setSelectionListener(CitySelection selectionListener) {
        this.selectionListener = selectionListener;
    }
}
