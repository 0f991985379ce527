/*
 * Holds the popup offers and the banner ads that ProjectSettingsLoadResult carries in its adResult
 * field.
 */
package de.lorletec.api.model;

import de.lorletec.api.modelnoproguard.ad.BannerModel;
import de.lorletec.api.modelnoproguard.project.OneTimeOffer;

import java.util.List;

public class AdResult {
    public List<OneTimeOffer> popups;
    public List<BannerModel> ads;
}
