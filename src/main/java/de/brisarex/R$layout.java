/*
 * Resource identifiers of the layouts inflated for tag chips and suggestion rows.
 */
package de.brisarex;

public final class R$layout {
    public static final int chip_tag = 2131624304;
    public static final int explore_suggestion_item = 2131624406;

    private R$layout() {}
}
