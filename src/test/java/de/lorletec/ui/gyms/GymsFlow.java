/*
 * Helper that brings the restored main screen to the gyms tab's list page and waits for the gyms
 * to appear.
 */
package de.lorletec.ui.gyms;

import com.google.android.material.tabs.TabLayout;

import de.lorletec.host.SignedIn;
import de.lorletec.ui.MainActivity;
import de.sportcenter.R;

/** The way to the gyms: the main screen's gyms tab, on its list page. */
public final class GymsFlow {

    /**
     * Private so the class, which holds only static helpers, can't be instantiated.
     */
    private GymsFlow() {
    }

    /** The gyms tab of the main screen's navigation, on its list page, once the gyms arrived. */
    public static MainActivity openGymsList() throws Exception {
        MainActivity main = SignedIn.openMainRestored();
        // The second navigation icon opens the gyms tab.
        main.findViewById(R.id.icon_layout_2).performClick();
        SignedIn.idleFor(200);
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        // The wait's result isn't checked; callers assert on what is shown.
        SignedIn.waitFor(() -> SignedIn.shown(main.getWindow().getDecorView()).contains("Riverside Fitness"));
        return main;
    }
}
