/*
 * Pairs one location's GymMapClusterItem with the MapIcon found for it; the constructor stores
 * both references as given.
 */
package de.lorletec.core.jobs.image;

import de.lorletec.core.model.GymMapClusterItem;
import de.lorletec.core.model.poi.MapIcon;

public class LoadMapThumbsJobItem {
    public GymMapClusterItem clusterItem;
    public MapIcon icon;

    public LoadMapThumbsJobItem(GymMapClusterItem clusterItem, MapIcon icon) {
        this.clusterItem = clusterItem;
        this.icon = icon;
    }
}
