package de.lorletec.ui.magazine;

import android.app.Activity;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;

import static org.junit.Assert.assertEquals;

/** The magazine: its categories' articles from the backend, and an article's details. */
@RunWith(RobolectricTestRunner.class)
public class MagazineTest {

    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void anArticleOfTheMagazineOpensWithItsText() throws Exception {
        MainActivity main = SignedIn.openMain();
        SignedIn.openMenu(main, "Magazine");
        SignedIn.tap(main, "Five minutes of mobility every morning");
        Intent next = SignedIn.waitForStart(main);
        assertEquals(MagazineDetailsActivity.class.getName(), next.getComponent().getClassName());
        Activity details = Robolectric.buildActivity(MagazineDetailsActivity.class, next).setup().get();
        SignedIn.waitForText(details, "A short routine that loosens hips and shoulders before work.");
    }
}
