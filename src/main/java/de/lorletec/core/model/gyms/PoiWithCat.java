package de.lorletec.core.model.gyms;

import de.lorletec.core.model.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * Poi variant that keeps its own category field; the overrides here bypass the references fallback
 * in Poi.getCategory.
 */
public class PoiWithCat extends Poi {


    private Category category;

    /**
     * Takes the poi list with categories and filter out categories that have hide property.
     *
     * @param pois the poi list
     * @return The new filtered out list
     */
    public static List<Poi> toPoiList(List<PoiWithCat> pois) {
        // Skips entries whose category is marked hide; entries without a category are kept. The
        // returned list holds the same objects, not copies.
        List<Poi> list = new ArrayList<>(pois.size());
        for (PoiWithCat poi : pois) {
            final Category category = poi.category;
            if (category != null && category.hide) continue;

            // With the overrides below this reads and writes the same field, so it leaves the
            // category unchanged.
            poi.setCategory(poi.getCategory());
            list.add(poi);
        }
        return list;
    }

    /**
     * Wraps the poi with category in a single-element list.
     *
     * @param poiWithCat the poi
     * @return The new list, or null if the poi is null
     */
    public static List<Poi> toPoiList(PoiWithCat poiWithCat) {
        if(poiWithCat == null) return null;
        List<Poi> list = new ArrayList<>(1);
        poiWithCat.setCategory(poiWithCat.getCategory());
        list.add(poiWithCat);
        return list;
    }


    /**
     * Takes the poi with category.
     *
     * @param poiWithCat the poi
     * @return The poi, or null if the poi is null
     */
    public static Poi toPoi(PoiWithCat poiWithCat) {
        if(poiWithCat == null) return null;
        poiWithCat.setCategory(poiWithCat.getCategory());
        return poiWithCat;
    }


    @Override
    public Category getCategory() {
        return category;
    }

    @Override
    public void setCategory(Category category) {
        this.category = category;
    }
}
