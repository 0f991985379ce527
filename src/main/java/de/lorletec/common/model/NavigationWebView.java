/*
 * Holds a title and a list of NavigationButton entries; buttons starts null, so readers must check
 * it before iterating.
 */
package de.lorletec.common.model;

import java.util.List;

public class NavigationWebView {

    public String title;

    public List<NavigationButton> buttons = null;
}
