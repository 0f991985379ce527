package de.lorletec.ui.magazine;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import de.lorletec.host.AppProcess;
import de.lorletec.host.SignedIn;
import de.lorletec.ui.MainActivity;

import static org.junit.Assert.assertEquals;

/** The magazine: its categories' articles from the backend, and an article's details. */
@RunWith(RobolectricTestRunner.class)
public class MagazineTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("api.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void endProcess() throws Exception {
        AppProcess.end();
    }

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
