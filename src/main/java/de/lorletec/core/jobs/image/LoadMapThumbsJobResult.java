package de.lorletec.core.jobs.image;

import de.lorletec.core.model.GymMapClusterItem;
import de.lorletec.core.model.poi.MapIcon;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Result of LoadMapThumbsJob; icons is the caller's map that the job filled.
 */
public class LoadMapThumbsJobResult {
    // icons keyed by image URL
    public HashMap<String, MapIcon> icons;
    /**
     * One item per location, in the same order as the input locations.
     */
    public ArrayList<GymMapClusterItem> clusterItems;
    // cluster items paired with their icons
    public ArrayList<LoadMapThumbsJobItem> items;
}
