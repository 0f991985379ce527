/*
 * Carries two public, mutable import settings fixed at construction: the profile list types and a
 * merge flag.
 */
package de.lorletec.ui.importData.model;

import de.lorletec.ui.profile.model.EditProfileListTypes;

public class ImportData {

    public EditProfileListTypes listTypes;
    public boolean merge;

    public ImportData(EditProfileListTypes listTypes, boolean merge) {
        this.listTypes = listTypes;
        this.merge = merge;
    }

}
