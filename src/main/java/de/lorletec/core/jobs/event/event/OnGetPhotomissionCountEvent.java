/*
 * Event tied to a reference string whose payload is an Android SparseIntArray, an int-to-int map.
 */
package de.lorletec.core.jobs.event.event;

import android.util.SparseIntArray;

import de.lorletec.api.event.BaseEventIdJobEvent;

public class OnGetPhotomissionCountEvent extends BaseEventIdJobEvent<SparseIntArray> {

    public OnGetPhotomissionCountEvent(String reference) {
        super(reference);
    }
}
