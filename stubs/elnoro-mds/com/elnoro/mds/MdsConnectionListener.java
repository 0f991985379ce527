// Stand-in for the com.elnoro.mds sensor SDK (Movesense-style "Mds" whiteboard API, not served): only the members the app calls.
package com.elnoro.mds;

public interface MdsConnectionListener {

    void onConnect(String macAddress);

    void onConnectionComplete(String macAddress, String serial);

    void onError(MdsException e);

    void onDisconnect(String macAddress);
}
