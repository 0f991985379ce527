package de.lorletec.core.jobs.vacations;

/**
 * When a vacation was changed
 */
public class VacationChangedEvent {
}
