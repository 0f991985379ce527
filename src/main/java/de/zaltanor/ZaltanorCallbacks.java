/*
 * Receives repetition counts, parser error names and the matched beacon id from ZaltanorTracker.
 */
package de.zaltanor;

public interface ZaltanorCallbacks {

    void onRepetition(int repCount);
    void onError(String errorCode);
    void onMachineMounted(String brand);

}
