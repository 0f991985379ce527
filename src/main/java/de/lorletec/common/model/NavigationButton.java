/*
 * Plain pair of strings, event and icon, with no behavior; both start null.
 */
package de.lorletec.common.model;

public class NavigationButton {

    public String event;

    public String icon;
}
