package de.lorletec.ui.base.flavors;

/**
 * Marks a details screen that shows no options menu of its own.
 */
public interface NoMenu {
}
