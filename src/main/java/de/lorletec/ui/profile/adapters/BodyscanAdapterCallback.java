package de.lorletec.ui.profile.adapters;

/**
 * Delegate interface for the bodychecks adapters
 */
public interface BodyscanAdapterCallback {

    /**
     * Called when the adapter's content is to be closed.
     */
    void onDismiss();

    /**
     * Passes the gender the data started with, the filter in use and the one chosen.
     */
    void onSelected(String originalGender, String currentFilter, String newFilter);

}
