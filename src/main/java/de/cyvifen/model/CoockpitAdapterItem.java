/*
 * Mutable model for one cockpit tile: its kind, its icon, a numeric value and a free text, with
 * getDisplayText choosing which one to show.
 */
package de.cyvifen.model;

import android.graphics.drawable.Drawable;

import de.ixreno.model.Dimen;

public class CoockpitAdapterItem {
    public float value;

    public CoockpitViewType viewType;

    public Drawable icon;

    public String text;

    public CoockpitAdapterItem(CoockpitViewType viewType, Drawable icon) {
        this.icon = icon;
        this.viewType = viewType;
        // Placeholder, so the elapsed tile shows a dash until a first text is set.
        this.text = "-";
    }

    /**
     * Numeric kinds round the value to a whole number using the default locale; for example, 72.4
     * as heart rate gives "72 bpm". elapsed_time returns the raw text, and resistance appends a
     * percent sign.
     */
    public String getDisplayText() {
        switch (viewType) {
            case elapsed_time: {
                return text;
            }
            case heart_rate: {
                return String.format("%.0f bpm", value);
            }
            case current_speed: {
                return String.format("%.0f %s", value, Dimen.km_h.title);
            }
            case resistance_level: {
                return String.format("%.0f %s", value, "%");
            }
            case current_power: {
                return String.format("\u00D8 %.0f %s", value, Dimen.watt.title);
            }
            case total_distance: {
                return String.format("%.0f %s", value, Dimen.km.title);
            }

            default:
                return "-";
        }

    }

}
