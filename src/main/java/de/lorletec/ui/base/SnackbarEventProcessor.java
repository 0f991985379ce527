/*
 * Two one-argument callbacks, each taking a string id, that a snackbar owner can route its actions
 * to.
 */
package de.lorletec.ui.base;

/**
 * Receives the two actions of an invitation snackbar. showError is the accept action and
 * showMessage the decline action; both get the id of the invitation's target.
 */
public interface SnackbarEventProcessor {

    void showMessage(String id);

    void showError(String id);
}
