/*
 * Lists three import item kinds, with the constant names in lowercase exactly as declared.
 */
package de.lorletec.api.model;

public enum StreamItemType {
    import_runtastic,
    import_gfit,
    import_hkit
}
