/*
 * Exposes a ProgressBar through a single getter, so callers need not know the activity's class.
 */
package de.lorletec.ui.base;

import android.widget.ProgressBar;

/**
 * An activity whose progress bar hosted fragments show while they load.
 */
public interface ProgressBarActivity {

    ProgressBar getProgressBar();
}
