package de.lorletec.ui.community;

/**
 * A filter that a filter screen edits and hands back as a parcel under "EXTRA_FILTER".
 */
public interface BasicFilterModel {
}
