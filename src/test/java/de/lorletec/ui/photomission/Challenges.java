/*
 * Signs the member in, builds MainActivity and navigates to the photo challenges, then returns the
 * activity so tests can wait on that screen. Sign-in comes first, before the activity is built.
 */
package de.lorletec.ui.photomission;

import org.robolectric.Robolectric;

import de.lorletec.host.SignedIn;
import de.lorletec.ui.MainActivity;
import de.sportcenter.R;

/** The photo challenges as a member opens them: anna signed in, the menu's item tapped. */
final class Challenges {

    private Challenges() {
    }

    static MainActivity open() throws Exception {
        SignedIn.as("anna", "training123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.icon_layout_3).performClick();
        SignedIn.openMenu(main, main.getString(R.string.photo_challenge));
        return main;
    }
}
