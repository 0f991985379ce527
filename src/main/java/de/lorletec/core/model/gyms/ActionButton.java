/*
 * Holds a button's title and its URL as plain public fields.
 */
package de.lorletec.core.model.gyms;

public class ActionButton {

    public String title;
    public String url;

    public ActionButton() {
    }
}
