/*
 * Pairs a display label with a duration kept in seconds, built from a minute count.
 */
package de.lorletec.ui.woym.model;

public class TimeDropdownItem {
    public long seconds;
    public String label;

    public TimeDropdownItem(int minutes, String label) {
        // Converts minutes to seconds, e.g. 5 minutes gives 300.
        this.seconds = minutes * 60;
        this.label = label;
    }

    @Override
    public String toString() {
        // Text shown wherever the item is rendered through toString is the label alone.
        return label;
    }
}
