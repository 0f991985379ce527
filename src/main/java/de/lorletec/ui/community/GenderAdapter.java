/*
 * ArrayAdapter of Gender values whose constructor passes a null context and resource 0 to the
 * superclass.
 */
package de.lorletec.ui.community;

import android.widget.ArrayAdapter;

import de.lorletec.api.modelnoproguard.profile.Gender;

public class GenderAdapter extends ArrayAdapter<Gender> {

    protected GenderAdapter() {
        super(null, 0);
    }
}
