/*
 * Runs the sign-up, login, profile and project-data jobs end to end under Robolectric. Each test
 * queues a real job on the application's own JobManager, which it reads by reflection, and then
 * blocks until an event of the expected type and id arrives on the default EventBus. Tests edit
 * the backend's records directly to stand for changes made elsewhere. They then check the event's
 * payload and what the app kept in Prefs and in the database. Database rows appear later than the
 * event, so checks on them poll through eventually. The run, signIn and eventually helpers and the
 * Events collector are also used by JobErrorRulesTest.
 */
package de.lorletec.core.jobs;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.api.event.BaseJobEvent;
import de.lorletec.api.modelnoproguard.auth.UserRegistrationData;
import de.lorletec.core.jobs.auth.LoginJob;
import de.lorletec.core.jobs.auth.RegisterJob;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.db.DB;
import de.lorletec.core.db.model.ProjectData;
import de.lorletec.core.jobs.auth.event.OnAuthenticationEvent;
import de.lorletec.core.jobs.profile.GetProfileJob;
import de.lorletec.core.jobs.profile.event.OnGetProfileEvent;
import de.lorletec.core.jobs.project.GetProjectDataJob;
import de.lorletec.core.jobs.project.event.OnGetProjectDataEvent;
import de.lorletec.core.store.Prefs;
import de.lorletec.host.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The account jobs as the app runs them: queued on the JobManager of the app's own graph, calling the backend's
 * stand-in, their result events awaited on the app's EventBus.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * JUnit builds a new test instance, and with it a new rule, for every test method.
     */
    @Rule public final StandIns standIns = new StandIns();

    /** Collects every job event the app posts. */
    public static class Events {
        /**
         * The queue is unbounded and thread-safe, because the bus may post from a job thread while
         * run polls from the test thread. Events that run skips are removed and never put back, so
         * leftovers from an earlier step cannot satisfy a later wait.
         */
        final BlockingQueue<BaseJobEvent> queue = new LinkedBlockingQueue<>();

        /**
         * Subscribing to the base type receives every event subclass, because EventBus delivers
         * events to handlers of their supertypes by default.
         */
        @Subscribe
        public void on(BaseJobEvent event) {
            queue.add(event);
        }
    }

    /**
     * There is one collector per test instance, registered before each test.
     */
    private final Events events = new Events();

    @Before
    public void listen() {
        // Registration has to happen before the first job is queued, or its event could be posted
        // with no one listening and run would time out.
        EventBus.getDefault().register(events);
    }

    /**
     * Reads a private field of BaseLorleTecApp from the Robolectric application, so tests use the
     * same JobManager and Prefs objects the app itself uses. An unknown field name throws
     * NoSuchFieldException.
     */
    static Object app(String field) throws Exception {
        Field f = BaseLorleTecApp.class.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(RuntimeEnvironment.getApplication());
    }

    /** Queues the job on the app's JobManager and waits for its event. */
    @SuppressWarnings("unchecked")
    static <E extends BaseJobEvent> E run(Events events, Job job, Class<E> type, String eventId) throws Exception {
        ((JobManager) app("jobManager")).addJobInBackground(job);
        // The deadline is 30 seconds. Each poll waits at most 100 ms, so the clock is rechecked
        // about ten times a second and the loop ends within roughly 30.1 s.
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            // A poll that times out returns null.
            BaseJobEvent e = events.queue.poll(100, TimeUnit.MILLISECONDS);
            // isInstance is false for null, so an empty poll is skipped before eventId is read.
            // Matching both the type and the id keeps jobs apart: for example, an
            // OnGetProfileEvent with id "login" would be dropped.
            if (type.isInstance(e) && eventId.equals(e.eventId)) {
                return (E) e;
            }
        }
        // The failure names what was awaited, for example "no OnAuthenticationEvent for login".
        throw new AssertionError("no " + type.getSimpleName() + " for " + eventId);
    }

    @Test
    public void aNewUserRegistersAndLogsInWithTheSamePassword() throws Exception {
        // Registration answers with the same event type as login, and the test expects the account
        // to be confirmed already.
        OnAuthenticationEvent registered = run(events, new RegisterJob(
                new UserRegistrationData("dora", "swim789", "dora@mail.test"), "register"), OnAuthenticationEvent.class, "register");
        assertNull(registered.throwable);
        assertTrue(registered.success);
        assertTrue(registered.confirmed);

        // A separate login afterwards shows that the password given at registration is accepted.
        OnAuthenticationEvent login = run(events, LoginJob.createParams("login").setUsername("dora").setPassword("swim789").createJob(),
                OnAuthenticationEvent.class, "login");
        assertNull(login.throwable);
        assertTrue(login.success);
        Prefs prefs = (Prefs) app("prefs");
        // The token is read from the app's own Prefs instance, the one its later jobs use.
        assertFalse(prefs.getAuthToken().isEmpty());
        // The profile id kept in Prefs must be the one the backend linked to the new user's
        // record.
        assertEquals(standIns.server().find("users", "username", "dora").get("profile").getAsString(), prefs.getProfileId());
    }

    /** Waits for the app's database writes, which run on their own transaction thread. */
    static void eventually(BooleanSupplier stored) throws InterruptedException {
        // Polls at most 50 times, 100 ms apart (about five seconds), and stops as soon as the
        // condition holds.
        for (int i = 0; i < 50 && !stored.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        // The condition is checked once more after the loop, so one that never came true fails the
        // test.
        assertTrue(stored.getAsBoolean());
    }

    /** Signs the seeded user in with the app's login job. */
    static Prefs signIn(Events events) throws Exception {
        // Uses the fixed event id "login", so no other login may be in flight at the same time.
        OnAuthenticationEvent login = run(events, LoginJob.createParams("login").setUsername("anna").setPassword("training123").createJob(),
                OnAuthenticationEvent.class, "login");
        assertTrue(login.success);
        return (Prefs) app("prefs");
    }

    @Test
    public void theProfileIsLoadedAndStored() throws Exception {
        Prefs prefs = signIn(events);
        // changed on another device since the sign-in
        standIns.server().find("profiles", "_id", prefs.getProfileId()).addProperty("last_name", "Berger");

        // This is the same profile request as JobErrorRulesTest.loadProfile: setUpdateAuth(true),
        // with the profile id set as kind.
        GetProfileJob.GetProfileParams params = GetProfileJob.createParams("profile").setUpdateAuth(true);
        params.setKind(prefs.getProfileId());
        OnGetProfileEvent event = run(events, params.createJob(), OnGetProfileEvent.class, "profile");
        assertNull(event.throwable);
        // "Berger" exists only because of the backend edit above, so this shows the job read the
        // backend after that edit.
        assertEquals("Berger", event.data.last_name);
        // The event can arrive before the row is written, which is why this polls.
        eventually(() -> "Berger".equals(DB.queryUserProfile().lastName));
    }

    @Test
    public void theProjectDataIsLoadedAndStored() throws Exception {
        Prefs prefs = signIn(events);
        // the project's settings changed on the backend since the sign-in
        standIns.server().find("projects", "id", AuthService.getAppProject(prefs)).getAsJsonObject("settings").addProperty("enableBooking", false);
        // the second id is the user's studio (the job loads its settings): she has none yet
        OnGetProjectDataEvent event = run(events, GetProjectDataJob.createParams("project")
                .withIds(AuthService.getAppProject(prefs), null).withMembership(true).setLoadAds(true).createJob(),
                OnGetProjectDataEvent.class, "project");
        // A null second id, meaning no studio, must not make the job fail.
        assertNull(event.throwable);
        // Checks that the project's application settings were parsed into the event.
        assertEquals("#1E88E5", event.data.project.application_settings.primary_color);
        // Passes only once the stored row belongs to this project and has booking switched off, as
        // set on the backend. A stale row from before therefore cannot satisfy it.
        eventually(() -> {
            ProjectData stored = DB.queryProjectData();
            return event.data.project.id.equals(stored.id) && !stored.isBookingAllowed;
        });
    }
}
