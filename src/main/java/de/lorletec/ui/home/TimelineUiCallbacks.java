/*
 * Callbacks a timeline UI host provides: reset, main tab selection and fragment lookup.
 */
package de.lorletec.ui.home;

import androidx.fragment.app.Fragment;

public interface TimelineUiCallbacks {
    void onTimelineReset();

    void selectMainTab(int index);

    Fragment getFragmentAt(int position);
}
