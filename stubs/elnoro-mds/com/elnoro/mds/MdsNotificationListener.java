// Stand-in for the com.elnoro.mds sensor SDK (Movesense-style "Mds" whiteboard API, not served): only the members the app calls.
package com.elnoro.mds;

public interface MdsNotificationListener {

    void onNotification(String data);

    void onError(MdsException e);
}
