/*
 * Runs jobs through the app's JobManager the same way AccountJobsTest does, reusing its run and
 * signIn helpers and its Events collector. Here the backend's tokens live only four seconds, so a
 * test can reach token expiry. Each test provokes one backend error and checks what the app does
 * about it: the event's code and message, the token kept in Prefs, and the activity started on the
 * application.
 */
package de.lorletec.core.jobs;

import android.app.Application;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.lorletec.api.ApiException;
import de.lorletec.core.jobs.auth.LoginJob;
import de.lorletec.core.jobs.auth.event.OnAuthenticationEvent;
import de.lorletec.core.jobs.profile.GetProfileJob;
import de.lorletec.core.jobs.profile.event.OnGetProfileEvent;
import de.lorletec.core.store.Prefs;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;

import static de.lorletec.core.jobs.AccountJobsTest.run;
import static de.lorletec.core.jobs.AccountJobsTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * LSJob's rules for the backend's errors, with jobs run as the app runs them: a refused password becomes the error
 * event the screens show, an expired token (4412) is refreshed and the call retried, an unknown session (401/4400)
 * logs the user out and starts the main screen again.
 */
@RunWith(RobolectricTestRunner.class)
public class JobErrorRulesTest {

    /**
     * Tokens expire after 4000 ms. The expiry test sleeps 4200 ms to get past that.
     */
    private static final long TOKEN_TTL_MS = 4000;
    /** The stand-ins with short-lived tokens. */
    @Rule public final StandIns standIns = new StandIns(TOKEN_TTL_MS);

    /**
     * Uses AccountJobsTest's collector type, so run filters this class's events the same way.
     */
    private final AccountJobsTest.Events events = new AccountJobsTest.Events();

    @Before
    public void listen() {
        EventBus.getDefault().register(events);
    }

    /**
     * The event id "profile" is what run waits for. Only one profile load per test may be
     * outstanding under that id.
     */
    private OnGetProfileEvent loadProfile(Prefs prefs) throws Exception {
        GetProfileJob.GetProfileParams params = GetProfileJob.createParams("profile").setUpdateAuth(true);
        params.setKind(prefs.getProfileId());
        return run(events, params.createJob(), OnGetProfileEvent.class, "profile");
    }

    @Test
    public void aWrongPasswordGivesTheErrorEventTheScreensShow() throws Exception {
        OnAuthenticationEvent event = run(events, LoginJob.createParams("login").setUsername("anna").setPassword("nope").createJob(),
                OnAuthenticationEvent.class, "login");
        // A refused login still ends in an event rather than an exception; success is false and
        // the cause is carried inside.
        assertFalse(event.success);
        assertTrue(event.throwable instanceof ApiException);
        // The backend's code for a refused password is exposed on the event as errorCode.
        assertEquals(Integer.valueOf(4001), event.errorCode);
        // The message is resolved with the application context, the way the screens resolve it.
        assertEquals("Wrong username or password", event.getErrorMessage(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheCallRetried() throws Exception {
        Prefs prefs = signIn(events);
        // The old token is kept so it can be compared after the refresh.
        String token = prefs.getAuthToken();
        // The token lifetime plus a 200 ms margin, so the token is surely expired when the profile
        // request goes out.
        Thread.sleep(TOKEN_TTL_MS + 200);

        OnGetProfileEvent event = loadProfile(prefs);
        assertNull(event.throwable);
        assertEquals("Anna", event.data.first_name);
        // A different token in Prefs shows that a refresh took place, rather than the old token
        // still being accepted.
        assertNotEquals(token, prefs.getAuthToken());
    }

    @Test
    public void anUnknownSessionLogsOutAndStartsTheMainScreen() throws Exception {
        Prefs prefs = signIn(events);
        // the backend restarts and forgets its sessions
        standIns.restart();

        // After the restart, the request carries a token the backend no longer knows.
        OnGetProfileEvent event = loadProfile(prefs);
        assertEquals(Integer.valueOf(4400), event.errorCode);
        // The logout cleared the stored token, leaving it empty.
        assertTrue(prefs.getAuthToken().isEmpty());
        // The main screen's start is read from the application's shadow, which is where the
        // logout's intent is expected.
        Intent started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
