// Stand-in for the com.elnoro.mds sensor SDK (Movesense-style "Mds" whiteboard API, not served): only the members the app calls.
package com.elnoro.mds;

public interface MdsResponseListener {

    default void onSuccess(String data, MdsHeader header) {
        onSuccess(data);
    }

    default void onSuccess(String data) {
    }

    void onError(MdsException e);
}
