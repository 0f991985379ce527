/*
 * Holds two integer resource identifier constants; the class cannot be instantiated.
 */
package androidx.browser;

public final class R$dimen {
    public static final int a = 2131165314;
    public static final int b = 2131165315;

    private R$dimen() {
    }
}
