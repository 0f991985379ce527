// Stand-in for the com.elnoro.mds sensor SDK (Movesense-style "Mds" whiteboard API, not served): only the members the app calls.
package com.elnoro.mds;

/**
 * Status of a whiteboard answer.
 */
public class MdsHeader {

    private final int status;

    public MdsHeader(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
