/*
 * Shows and edits a user's contact details as rows of a profile edit list, writing each change
 * straight into the shared UserProfile. The constructor fixes the eight rows through buildItems.
 * Binding reads profile fields into the rows, and onTextChanged writes typed text back by row
 * type. City and coordinates come from a places autocomplete helper attached to the city row, and
 * salutation comes from a popup menu opened on its label. onDataLoaded releases that helper and
 * drops it before handing on to the base class.
 */
package de.lorletec.ui.profile.edit.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import de.lorletec.api.modelnoproguard.profile.Salutation;
import de.lorletec.common.places.Place;
import de.lorletec.common.places.PlacesAutocompleteManager;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.profile.edit.BasicEditListAdapter;
import de.lorletec.ui.profile.model.EditProfileListItem;
import de.lorletec.ui.profile.model.EditProfileListTypes;
import de.lorletec.ui.search.SearchFragmentBase;
import de.lorletec.ui.view.SimpleMenu;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;

public class ContactDataAdapter extends BasicEditListAdapter {

    public ContactDataAdapter(Context context, Configuration configuration, Prefs prefs, UserProfile profile) {
        super(context, configuration, prefs, profile);
        buildItems();
    }

    /**
     * Creates the autocomplete helper that the city row attaches to in onBindEditable; it must
     * exist before that row is bound, because the bind calls it without a null check.
     */
    @Override
    protected void onInitAdapter(Context context) {
        // The city is taken from the chosen place rather than from typed text, so a city only
        // changes when a suggestion is picked; the pick is a change to save. The zip stays typed.
        placesManager = new PlacesAutocompleteManager(this.context, R.string.places_api_key, null, null, false, new PlacesAutocompleteManager.PlaceAutocomplete() {

            @Override
            public void onPlaceChosen(String city, String state, String zip) {
                profile.city = city;
                profile.cityZip = zip;
                changed = true;
            }

            @Override
            public void onResults(List<Place> places) {
            }

            @Override
            public void onSearchStarted() {
            }

            // The chosen place's coordinates go into the profile; unlike onPlaceChosen, this
            // callback does not set changed.
            @Override
            public void onPlaceLocated(LatLng latLng) {
                profile.latitude = latLng.latitude;
                profile.longitude = latLng.longitude;
            }
        });
        placesManager.usePrimaryText = true;
    }

    @Override
    public void onDataLoaded() {
        // The null check makes a second call harmless, and after release the field is null, so the
        // released helper is never reused.
        if (placesManager != null) {
            placesManager.release();
            placesManager = null;
        }
        super.onDataLoaded();
    }

    @Override
    protected void onTextChanged(RecyclerWrapper.RecyclerViewHolder holder, EditProfileListItem item, String value) {
        // Salutation and city rows ignore typed text, since salutation is set from the menu and
        // city from a chosen place; row types not listed leave the profile untouched.
        switch (item.type) {
            case salutation:
                break;
            case street_house:
                profile.addressLine = value;
                break;
            case zip:
                profile.zip = value;
                break;
            case city:
                break;
            case phone:
                profile.phone = value;
                break;
            case whatsapp:
                profile.whatsappNumber = value;
                break;
            case contact_email:
                profile.contactEmail = value;
                break;
            case insurance:
                // Assumes profileData is non-null; a profile without it throws here.
                profile.profileData.healthInsuranceNumber = value;
                break;
        }
    }

    @Override
    protected void onBindEditable(EditableLineHolder holder, EditProfileListItem item, int position) {
        // Each row shows the current profile value. Only the city row also hooks its auto-complete
        // text view into placesManager, which requires that row's holder to be an
        // EditableAutoLineHolder.
        switch (item.type) {
            case city:
                holder.setTextForItem(profile.city, item);
                placesManager.attachTextView(((EditableAutoLineHolder) holder).value_editable_auto);
                break;
            case street_house:
                holder.setTextForItem(profile.addressLine, item);
                break;
            case zip:
                holder.setTextForItem(profile.zip, item);
                break;
            case phone:
                holder.setTextForItem(profile.phone, item);
                break;
            case whatsapp:
                holder.setTextForItem(profile.whatsappNumber, item);
                break;
            case contact_email:
                holder.setTextForItem(profile.contactEmail, item);
                break;
            case insurance:
                holder.setTextForItem(profile.profileData.healthInsuranceNumber, item);
                break;
        }
    }

    @Override
    protected void onBindDropdown(DropdownLineHolder holder, EditProfileListItem item, int position) {
        // Salutation is the only dropdown row, and its text comes from Salutation.getTitle on the
        // stored value.
        switch (item.type) {
            case salutation:
                holder.bindText(Salutation.getTitle(context, profile.salutation), item);
                break;
        }
    }

    @Override
    protected void onLabelClicked(EditProfileListItem item, int position, View view, LabeledViewHolder viewHolder) {
        switch (item.type) {
            case salutation: {
                // The clicked position is kept in a final local so the menu callback, which runs
                // after a later pick, refreshes the row that was clicked.
                final int childPosition = position;
                SystemUtils.hideKeyboardIfFocused((Activity) context);

                // The menu lists a "-" entry with id -1 first, then one entry for each Salutation
                // value with its title resource; the picked entry's id is what
                // onSalutationSelected maps back.
                ArrayList<SearchFragmentBase.PageModel> data = new ArrayList<>();
                data.add(new SearchFragmentBase.PageModel("-", -1));
                for (Salutation s : Salutation.values()) {
                    data.add(new SearchFragmentBase.PageModel(context, s.titleResId));
                }

                SimpleMenu.showPageMenuAtEnd(context, view, data, item1 -> {
                    onSalutationSelected(childPosition, item1);
                    return false;
                });
                break;
            }
        }
    }

    /**
     * Maps the menu item id back to a Salutation and rebinds only the clicked row so it shows the
     * new title; unlike a place pick, this does not set changed.
     */
    private boolean onSalutationSelected(int position, MenuItem item1) {
        profile.salutation = Salutation.getValueByTitle(item1.getItemId());
        notifyItemChanged(position);

        return false;
    }

    /**
     * Builds basic items for this adapter and adds them to the list
     */
    protected void buildItems() {
        // The order added here is the row order on screen, from salutation down to insurance.
        items = new ArrayList<>();
        items.add(new EditProfileListItem(EditProfileListTypes.salutation));
        items.add(new EditProfileListItem(EditProfileListTypes.street_house));
        items.add(new EditProfileListItem(EditProfileListTypes.zip));
        items.add(new EditProfileListItem(EditProfileListTypes.city));
        items.add(new EditProfileListItem(EditProfileListTypes.phone));
        items.add(new EditProfileListItem(EditProfileListTypes.whatsapp));
        items.add(new EditProfileListItem(EditProfileListTypes.contact_email));
        items.add(new EditProfileListItem(EditProfileListTypes.insurance));
    }

    /**
     * Created in onInitAdapter, attached to the city row on bind, and released and cleared in
     * onDataLoaded.
     */
    private PlacesAutocompleteManager placesManager;
}
