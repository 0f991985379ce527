/*
 * Keys that DataParsedProvider.getValue compares against each field's type.
 */
package de.ixreno.model;

/**
 * The values a Fitness Machine record can carry, one per field of the Indoor Bike Data
 * characteristic.
 */
public enum FeatureType {
    current_speed,
    average_speed,
    instantaneous_cadence,
    average_cadence,
    total_distance,
    resistance_level,
    current_power,
    average_power,
    expended_energy,
    heart_rate,
    metabolic_equivalent,
    elapsed_time,
    remaining_time
}
