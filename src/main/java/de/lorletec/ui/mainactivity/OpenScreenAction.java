package de.lorletec.ui.mainactivity;

/**
 * An action that opens a screen inside the main activity.
 */
public interface OpenScreenAction {

    void open(BaseMainActivity activity);
}
