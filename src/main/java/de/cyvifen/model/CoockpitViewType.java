/*
 * The six kinds of cockpit tile, one per reading in the grid.
 */
package de.cyvifen.model;

public enum CoockpitViewType {
    elapsed_time,
    current_speed,
    resistance_level, current_power, total_distance, heart_rate
}
