/*
 * Supplies a container id and a way to show a full-screen frame.
 */
package de.lorletec.interfaces;

public interface FullScreenFragmentFrame {
    int getContainerId();
    void showFullScreenFrame();
}
