/*
 * Event keyed by page and reference whose payload is a Photomission list; it also carries a
 * caller-supplied flag.
 */
package de.lorletec.core.jobs.event.event;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.core.model.Photomission;

import java.util.List;

public class OnGetEventListEvent extends BaseEventIdJobEvent<List<Photomission>> {
    public Boolean flag;
    public OnGetEventListEvent(int page, Boolean flag, String reference) {
        super(page, reference);
        this.flag = flag;
    }
}
