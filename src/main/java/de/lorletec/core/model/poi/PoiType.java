/*
 * Kind of search result; SearchResultPoi sets profile for personal trainers.
 */
package de.lorletec.core.model.poi;

public enum PoiType {
    poi,
    profile
}
