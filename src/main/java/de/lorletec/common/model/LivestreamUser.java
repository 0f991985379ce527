/*
 * Holds a user's string fields together with a copy constructor and a first-name fallback.
 */
package de.lorletec.common.model;

import de.lorletec.common.utils.Empty;

public class LivestreamUser {

    public String id;

    public String fn;

    public String ln;

    public String un;

    public String cid;

    public String pt;

    public String pc;

    public LivestreamUser() {
    }

    /**
     * Copies every field reference from u; a null u throws NullPointerException.
     */
    public LivestreamUser(LivestreamUser u) {
        id = u.id;
        fn = u.fn;
        ln = u.ln;
        un = u.un;
        cid = u.cid;
        pt = u.pt;
        pc = u.pc;
    }

    /**
     * Returns un whenever Empty.isStringEmpty reports fn as empty, without checking un itself.
     */
    public String getFirstName() {
        return Empty.isStringEmpty(fn) ? un : fn;
    }
}
