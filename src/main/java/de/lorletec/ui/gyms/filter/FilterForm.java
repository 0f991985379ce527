/*
 * Binds the filter form's views to a single FilterModel instance. The constructor fills the name
 * field and the radius spinner from the model, and the category and service lists are filled
 * later, when their data arrives through setCategories and setServices. Edits stay in the views
 * until apply copies them into the same model object and returns it. reset clears only the views.
 */
package de.lorletec.ui.gyms.filter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.db.model.Categories;
import de.lorletec.core.db.model.ServiceItem;
import de.lorletec.core.model.user.UserSettings;
import de.lorletec.ui.gyms.adapters.CategoriesFilterAdapter;
import de.lorletec.ui.gyms.adapters.ServicesFilterAdapter;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The gym filter form of SearchFilterActivity and SearchFilterFragmentDialog: studio name,
 * radius, categories and services. Shows a FilterModel and writes the user's choice back into it.
 */
class FilterForm {

    /**
     * The form keeps the views it reads in apply and reset.
     */
    private final EditText studioName;
    private final Spinner radius;
    private final CategoriesFilterAdapter categoriesAdapter = new CategoriesFilterAdapter();
    private final ServicesFilterAdapter servicesAdapter = new ServicesFilterAdapter();
    /**
     * This is the caller's object. apply changes it in place.
     */
    private final FilterModel filter;

    FilterForm(EditText studioName, Spinner radius, RecyclerView categories, RecyclerView services, FilterModel filter) {
        this.filter = filter;
        this.studioName = studioName;
        this.radius = radius;
        Context context = studioName.getContext();
        studioName.setText(filter.studioName);

        // first entry: no radius
        UserSettings.Distance[] distances = UserSettings.Distance.values();
        // One slot more than the enum, for the "distance" placeholder at position 0.
        ArrayList<String> titles = new ArrayList<>(distances.length + 1);
        titles.add(context.getString(R.string.distance));
        for (UserSettings.Distance d : distances) {
            titles.add(d.getTitle(context));
        }
        radius.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, titles));
        // Spinner position is the enum ordinal + 1. A radius with ordinal 2 selects position 3,
        // and null selects 0.
        radius.setSelection(filter.radius == null ? 0 : filter.radius.ordinal() + 1);

        // Both lists use two-column grids. The wrappers are not stored; the form works only
        // through the two adapter fields.
        new RecyclerWrapper<>(categories, categoriesAdapter, false, true, new GridLayoutManager(context, 2));
        new RecyclerWrapper<>(services, servicesAdapter, false, true, new GridLayoutManager(context, 2));
    }

    void setCategories(List<Categories> categories) {
        // The model's current category ids are passed along with the list.
        categoriesAdapter.setCategories(categories, filter.categories, true);
    }

    void setServices(ArrayList<ServiceItem> services) {
        // The model's current service tags are passed along with the list.
        servicesAdapter.setItems(services, filter.services, true);
    }

    /**
     * Clears every choice of the form (the model changes only with {@link #apply()}).
     */
    void reset() {
        studioName.setText("");
        radius.setSelection(0);
        categoriesAdapter.updateCheckedState(null, true);
        servicesAdapter.applySelection(null, true);
    }

    /**
     * Writes the form into the model. Picking a category ends the "only recommended" default, as a
     * category tap on the gym list does.
     */
    FilterModel apply() {
        // Whitespace is trimmed, so a name of only spaces becomes null, meaning no name filter.
        String name = studioName.getText().toString().trim();
        filter.studioName = Empty.isEmpty(name) ? null : name;
        int r = radius.getSelectedItemPosition();
        // The inverse of the constructor's mapping. Position 3 gives values()[2], and position 0
        // gives null.
        filter.radius = r <= 0 ? null : UserSettings.Distance.values()[r - 1];
        ArrayList<String> categories = categoriesAdapter.getCheckedIds();
        // An empty selection is stored as null, in line with the model's null meaning no
        // restriction.
        filter.categories = categories.isEmpty() ? null : categories;
        if (filter.categories != null) {
            // onlyPremium is only ever cleared here, never set. With no category picked it keeps
            // its previous value.
            filter.onlyPremium = false;
        }
        ArrayList<String> services = servicesAdapter.getSelectedIds();
        filter.services = services.isEmpty() ? null : services;
        // The same instance passed to the constructor is returned, now changed.
        return filter;
    }
}
