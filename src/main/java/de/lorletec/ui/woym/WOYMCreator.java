/*
 * Callback interface that receives a finished WOYM through onCreated.
 */
package de.lorletec.ui.woym;

import de.lorletec.ui.woym.model.WOYM;

public interface WOYMCreator {
    void onCreated(WOYM model);
}
