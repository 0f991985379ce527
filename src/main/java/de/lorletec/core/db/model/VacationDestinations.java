/*
 * Holds one destination entry whose only field, title, is also its key.
 */
package de.lorletec.core.db.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class VacationDestinations extends BaseModel {
    public String title;
}
