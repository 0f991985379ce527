/*
 * Holds one integer resource identifier constant; the class cannot be instantiated.
 */
package androidx.lifecycle.runtime;

public final class R$id {
    public static final int a = 2131429505;

    private R$id() {
    }
}
