/*
 * Resource identifier of the TextView that shows a suggestion row's label.
 */
package de.brisarex;

public final class R$id {
    public static final int label = 2131428699;

    private R$id() {}
}
