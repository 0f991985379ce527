package de.lorletec.ui.profile.edit;

import de.lorletec.ui.profile.model.EditProfileListItem;

/**
 * Reads and writes the value behind one {@link EditProfileListItem} row, so a row can be bound
 * without a type-specific branch in the adapter.
 */
public interface EditFieldFiller {

    /**
     * The value shown in the row; never null.
     */
    String getValue();

    /**
     * The value of a numeric row; 0 when nothing is set.
     */
    Number getNumber();

    /**
     * Stores the text the user typed into the row bound to holder.
     */
    void bindValue(BasicEditListAdapter.BasicListViewHolder holder, String value);
}
