/*
 * Runs jobs built from input a caller supplies against the StandIns server and checks the event
 * each one posts. Before each test an Events subscriber from AccountJobsTest is registered on the
 * default EventBus. AccountJobsTest.run executes a job and returns the event of the given class
 * that carries the given tag. AccountJobsTest.signIn prepares a signed-in account for jobs that
 * need one and returns its Prefs. The last test runs no job and checks only that the query
 * parameters keep their target through serialization.
 */
package de.lorletec.core.jobs;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.enums.ObjectType;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.jobs.activity.GetActivitiesJob;
import de.lorletec.core.jobs.media.CreateAlbumJob;
import de.lorletec.core.jobs.media.event.OnCreateAlbumEvent;
import de.lorletec.core.jobs.poi.AdvancedSearchLocationsJob;
import de.lorletec.core.jobs.poi.event.OnSearchPoiEvent;
import de.lorletec.core.jobs.project.GetProjectWatermarkJob;
import de.lorletec.core.model.gyms.AdvancedGymSearchModel;
import de.lorletec.core.model.media.Album;
import de.lorletec.core.store.Prefs;
import de.lorletec.host.StandIns;

import static de.lorletec.core.jobs.AccountJobsTest.run;
import static de.lorletec.core.jobs.AccountJobsTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Jobs that take their input from their caller, created as a caller would and run on the app's JobManager. */
@RunWith(RobolectricTestRunner.class)
public class JobInputsTest {

    @Rule public final StandIns standIns = new StandIns();

    /**
     * JUnit makes a new test instance per test, so each test gets its own subscriber, registered
     * in listen.
     */
    private final AccountJobsTest.Events events = new AccountJobsTest.Events();

    @Before
    public void listen() {
        EventBus.getDefault().register(events);
    }

    @Test
    public void theAdvancedSearchFindsTheGymsOfItsName() throws Exception {
        // Only the name filter is set and the other five are null. The same tag "search" is given
        // to the job and to run, which picks out the event by it.
        OnSearchPoiEvent event = run(events, new AdvancedSearchLocationsJob(
                new AdvancedGymSearchModel("Riverside", null, null, null, null, null), 1, 20, "search"), OnSearchPoiEvent.class, "search");
        assertNull(event.throwable);
        // Exactly one gym on the server matches the name, and it is the first and only result.
        assertEquals(1, event.data.size());
        assertEquals("Riverside Fitness", event.data.get(0).title);
    }

    @Test
    public void aNewAlbumIsCreatedWithItsTitle() throws Exception {
        // Creating an album needs a signed-in account; the album itself carries only its title.
        signIn(events);
        Album album = new Album();
        album.title = "Summer camp";
        OnCreateAlbumEvent event = run(events, new CreateAlbumJob(album, "album"), OnCreateAlbumEvent.class, "album");
        assertNull(event.throwable);
        assertEquals("Summer camp", event.data.title);
    }

    @Test
    public void theProjectsLogoBecomesTheWatermark() throws Exception {
        Prefs prefs = signIn(events);
        JsonObject logo = new JsonObject();
        logo.addProperty("cloudinary_id", "logos/studio-mark");
        // The logo is added under settings in the server's record for the app's project before the
        // job runs, so the job reads it from there.
        standIns.server().find("projects", "id", AuthService.getAppProject(prefs)).getAsJsonObject("settings").add("logo", logo);
        // the watermark event carries the watermark where other events carry their id
        run(events, new GetProjectWatermarkJob(AuthService.getAppProject(prefs)), GetProjectWatermarkJob.GetProjectWatermarkEvent.class,
                "logos/studio-mark");
    }

    @Test
    public void aChallengesPicturesQueryKeepsItsChallengeWhenHandedOn() {
        // as BasePhotomissionPageFragment builds it; MediasActivity pages on with what toJobParams gives back
        GetActivitiesJob.GetActivitiesJobParams query = GetActivitiesJob.newParams("pictures")
                .setObjectType(ObjectType.EVENT).setActivityApiType(ActivityApiType.ATTENDS).setTargetId("challenge-1");
        // The parameters are turned into their serializable form and back, and the target id has
        // to survive that round trip.
        assertEquals("challenge-1", ((GetActivitiesJob.GetActivitiesJobParams) query.toSerializable().toJobParams()).targetId);
    }
}
