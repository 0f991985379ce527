package de.lorletec.core.jobs.event;

import androidx.lifecycle.Lifecycle;

/**
 * Fired after the application lifecycle state changed.
 */
public class AppStateChanged {
    /**
     * New lifecycle event.
     */
    public Lifecycle.Event state;

    /**
     * The caller supplies the lifecycle event; it is stored as is.
     */
    public AppStateChanged(Lifecycle.Event e) {
        state = e;
    }
}
