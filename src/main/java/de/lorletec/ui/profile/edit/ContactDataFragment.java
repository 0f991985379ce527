package de.lorletec.ui.profile.edit;

import de.lorletec.ui.profile.edit.adapters.ContactDataAdapter;

/**
 * The profile's contact data: salutation, address, phone numbers, contact e-mail and insurance.
 * The rows write into the stored profile, and the changes are sent as one profile update.
 */
public class ContactDataFragment extends BasicEditFragment {

    @Override
    protected void onPrepareList() {
        adapter = new ContactDataAdapter(getContext(), settings.configuration, prefs, dbProfile);
    }

    @Override
    public void onDestroy() {
        if (adapter != null) {
            adapter.onDataLoaded();
        }
        super.onDestroy();
    }
}
