/*
 * Offers one static entry point that receives a WOYM.OnWOYMCreated callback together with the
 * WOYM.
 */
package de.lorletec.ui.woym.model;

public final class WOYMCreatedDispatcher {

    public static void notifyCreated(WOYM.OnWOYMCreated created, WOYM woym) {
    }
}
