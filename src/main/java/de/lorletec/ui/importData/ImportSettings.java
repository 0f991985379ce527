/*
 * Wraps the runtastic import settings, which the constructor builds from the shared preferences
 * and the runtastic list types.
 */
package de.lorletec.ui.importData;

import de.lorletec.api.modelnoproguard.import_model.GfitSettings;
import de.lorletec.api.modelnoproguard.import_model.RuntasticSettings;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.profile.model.EditProfileListTypes;

public class ImportSettings {

    public RuntasticSettings runtasticSettings;

    public GfitSettings gfitSettings;

    public ImportSettings(Prefs prefs) {
        runtasticSettings = new RuntasticSettings(prefs.getPrefs(), EditProfileListTypes.getRuntasticSettings());
    }

}
