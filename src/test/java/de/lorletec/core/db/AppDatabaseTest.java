/*
 * Opens the app's DBFlow database the way the app does, then checks its schema, category saving
 * and reading, the profile and project data kept through Settings, and the upgrade of an older
 * file. Each test calls initLikeTheApp itself, and the process is ended after each test. Writes
 * that DBFlow runs asynchronously are followed by waitForQueue before anything is read. Version
 * and column checks reopen the file with plain SQLiteDatabase in read-only mode, so they see what
 * is on disk.
 */
package de.lorletec.core.db;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.raizlabs.android.dbflow.config.DatabaseConfig;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import de.lorletec.BuildConfig;
import de.lorletec.api.modelnoproguard.project.ProjectDataModel;
import de.lorletec.api.modelnoproguard.project.ProjectSettings;
import de.lorletec.api.enums.CategoryType;
import de.lorletec.core.db.model.Categories;
import de.lorletec.core.db.model.ProjectData;
import de.lorletec.core.db.model.UserProfileData;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.User;
import de.lorletec.core.store.Prefs;
import de.lorletec.host.AppProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's database ("lift") as the app opens it at start (BaseLorleTecApp.initFlowDatabase). */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    @After
    public void endProcess() throws Exception {
        AppProcess.end();
    }

    private static void initLikeTheApp() {
        // Only AppDatabase is registered. The migration test writes its old file before calling
        // this, so the upgrade runs on that file.
        FlowManager.init(FlowConfig.builder(RuntimeEnvironment.getApplication())
                .addDatabaseConfig(DatabaseConfig.builder(AppDatabase.class).build())
                .build());
    }

    private static void waitForQueue() throws InterruptedException {
        // An empty transaction is queued behind the earlier asynchronous saves, and its latch
        // counts down once it has run.
        CountDownLatch done = new CountDownLatch(1);
        FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(wrapper -> done.countDown()).execute();
        // Gives up after 10 seconds, so a stalled queue fails the test instead of hanging it.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // Main-thread work posted by the earlier saves runs only when the paused Robolectric
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Set<String> columns(SQLiteDatabase db, String table) {
        Set<String> names = new HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(`" + table + "`)", null)) {
            while (c.moveToNext()) names.add(c.getString(c.getColumnIndexOrThrow("name")));
        }
        return names;
    }

    @Test
    public void opensAtItsVersionWithEveryTable() {
        initLikeTheApp();
        // A freshly created database is expected to hold no user profile.
        assertTrue(!DB.hasUserProfile());
        // Opened read-only on the file named NAME plus ".db" in the app's databases directory, so
        // the checks read the file on disk directly.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath(AppDatabase.NAME + ".db").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        // user_version must equal the build's DATABASE_VERSION, meaning the file was created
        // straight at the current schema.
        assertEquals(BuildConfig.DATABASE_VERSION, db.getVersion());
        for (String table : new String[]{"Categories", "Country", "CustomApps", "CustomTag", "EventCity",
                "LanguageModel", "NewsSimple", "PoiSimple", "Popups", "ProjectData", "ServiceItem",
                "UserProfileAppearanceData", "UserProfileBlocked", "UserProfileData", "UserProfileFavorite",
                "UserProfileFollower", "UserProfile"}) {
            // The table name is the assertion message, so a failure names the missing table.
            assertTrue(table, !columns(db, table).isEmpty());
        }
        db.close();
    }

    /**
     * Every category gets type poi, so the queries by that type see them all; only the id, count
     * and hidden flag vary.
     */
    private static Categories category(String id, int count, boolean hidden) {
        Categories c = new Categories();
        c.id = id;
        c.title = "Category " + id;
        c.type = CategoryType.poi;
        c.countChilds = count;
        c.hide = hidden;
        return c;
    }

    @Test
    public void savedCategoriesAreReadBackSortedAndHiddenOnesLeftOutOnRequest() throws Exception {
        initLikeTheApp();
        ArrayList<Categories> list = new ArrayList<>();
        list.add(category("a", 1, false));
        list.add(category("b", 5, true));
        list.add(category("c", 3, false));
        DB.saveCategories(list);
        // The save is queued, so reading before this wait could see an empty table.
        waitForQueue();

        // With counts a=1, b=5 (hidden) and c=3, the query including hidden rows is expected to
        // return all three with b, then c, then a, which is count descending. Leaving hidden rows
        // out drops b and puts c first.
        ArrayList<Categories> all = DB.queryCategories(CategoryType.poi, null, true, null);
        assertEquals(3, all.size());
        assertEquals("b", all.get(0).id);
        assertEquals("c", all.get(1).id);
        ArrayList<Categories> visible = DB.queryCategories(CategoryType.poi, null, false, null);
        assertEquals(2, visible.size());
        assertEquals("c", visible.get(0).id);
    }

    @Test
    public void aCategorySavedAgainWithTheSameIdReplacesTheRow() throws Exception {
        initLikeTheApp();
        ArrayList<Categories> list = new ArrayList<>();
        list.add(category("a", 1, false));
        DB.saveCategories(list);
        waitForQueue();
        // The last argument narrows the query to id "a", whose title is read before the rename.
        assertEquals("Category a", DB.queryCategories(CategoryType.poi, null, true, "a").get(0).title);

        Categories renamed = category("a", 2, false);
        renamed.title = "Renamed";
        list.set(0, renamed);
        // Saving the same id again must replace the row: one row comes back with the new title and
        // a count of 2, not two rows.
        DB.saveCategories(list);
        waitForQueue();
        ArrayList<Categories> back = DB.queryCategories(CategoryType.poi, null, true, null);
        assertEquals(1, back.size());
        assertEquals("Renamed", back.get(0).title);
        assertEquals(2, back.get(0).countChilds);
    }

    /** Settings as the app's DbModule makes it; a new one reads only what the database holds. */
    private static Settings newSettings() {
        // Each call builds a new Settings over Prefs with null as its second argument, so a value
        // read from it can only have come from storage, not from an earlier instance's fields.
        return new Settings(new Prefs(RuntimeEnvironment.getApplication()), null);
    }

    @Test
    public void aSignedInProfileIsSavedAndReadBackThroughSettings() {
        initLikeTheApp();
        Profile profile = new Profile();
        profile.setId("pro::1");
        profile.setUsername("anna");
        profile.first_name = "Anna";
        profile.training_level = "advanced";
        User user = new User();
        user.setId("usr::1");
        // as AuthService does after sign-in
        Settings settings = newSettings();
        // Both profile objects are saved explicitly after setProfile, and the reads below use a
        // new Settings, so these two saves are what those reads see.
        settings.setProfile(user, "pro::1", profile);
        settings.getUserProfile2().save();
        settings.getUserProfile().save();

        Settings later = newSettings();
        // username, firstName and userId are read from getUserProfile2, while trainingLevel is
        // read from getUserProfile, so the profile's fields are expected across both objects.
        assertEquals("anna", later.getUserProfile2().username);
        assertEquals("Anna", later.getUserProfile2().firstName);
        assertEquals("usr::1", later.getUserProfile2().userId);
        assertEquals("advanced", later.getUserProfile().trainingLevel);
        assertTrue(DB.hasUserProfile());
    }

    @Test
    public void projectDataFromTheServerIsStoredThenUpdatedThroughSettings() throws Exception {
        initLikeTheApp();
        ProjectDataModel model = new ProjectDataModel();
        model.id = "prj::1";
        model.settings = new ProjectSettings();
        model.settings.enableBooking = true;
        model.settings.webBaseUrl = "http://127.0.0.1/web";
        // updateProjectData is expected to return true both for the first store and for the change
        // below.
        assertTrue(newSettings().updateProjectData(model));
        waitForQueue();
        ProjectData stored = newSettings().getProjectData();
        assertEquals("prj::1", stored.id);
        // The model's settings.enableBooking is expected to be stored as isBookingAllowed, and
        // webBaseUrl under the same name.
        assertTrue(stored.isBookingAllowed);
        assertEquals("http://127.0.0.1/web", stored.webBaseUrl);

        // The same id with booking turned off must update the stored row, which is read back
        // through another new Settings.
        model.settings.enableBooking = false;
        assertTrue(newSettings().updateProjectData(model));
        waitForQueue();
        assertTrue(!newSettings().getProjectData().isBookingAllowed);
    }

    @Test
    public void anOldDatabaseIsMigratedByTheAppsMigrations() {
        Application app = RuntimeEnvironment.getApplication();
        // getDatabasePath("x") is used only to find the databases directory, so it can be created
        // before SQLite writes a file into it.
        app.getDatabasePath("x").getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(AppDatabase.NAME + ".db"), null);
        // Only UserProfileData is created, with the older column set: it has no bodyScanId or
        // lesMillsFull column, and there is no ProjectData table.
        old.execSQL("CREATE TABLE `UserProfileData`(`id` TEXT, `studioId` TEXT, `studioTitle` TEXT, `studioThumb` TEXT,"
                + " `studioHeader` TEXT, `studioCity` TEXT, `studioAllowChat` INTEGER, `studioPremium` INTEGER,"
                + " `studioEnableBeacons` INTEGER, `workoutId` TEXT, `workoutAPIId` TEXT, `shareTrainingInfo` INTEGER,"
                + " `shareVacationInfo` INTEGER, `studioAddress` TEXT, `trainingLevel` TEXT, `isSeekingPartner` INTEGER,"
                + " `proType` TEXT, `proEmail` TEXT, `proMobile` TEXT, `proWebsite` TEXT, `proFacebook` TEXT,"
                + " `proInstagram` TEXT, `proAddress` TEXT, `proDescription` TEXT, `hrSensorId` TEXT, `advertUrl` TEXT,"
                + " `contraindications` TEXT, `health_goal` TEXT, `nutritionStr` TEXT, `workoutStr` TEXT,"
                + " `trainingHeight` REAL, `trainingBodyFat` REAL, `photoBeforeUrl` TEXT, `photoAfterUrl` TEXT,"
                + " `maxHeartRate` INTEGER, `trainingWeight` REAL, `trainingDescription` TEXT, `trainingTarget` TEXT,"
                + " PRIMARY KEY(`id`))");
        old.execSQL("INSERT INTO `UserProfileData`(`id`, `studioTitle`) VALUES (?, ?)", new Object[]{"p1", "Gym"});
        // The stored version 19 is older than DATABASE_VERSION, so the next open upgrades from 19;
        // the file is closed so DBFlow opens it itself.
        old.setVersion(19);
        old.close();

        initLikeTheApp();
        UserProfileData data = new UserProfileData();
        data.profileId = "p1";
        // load() is the first use of the database after init, and the row written into the old
        // file must still be found afterwards.
        data.load();

        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath(AppDatabase.NAME + ".db").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(BuildConfig.DATABASE_VERSION, db.getVersion());
        Set<String> cols = columns(db, "UserProfileData");
        assertTrue(cols.contains("bodyScanId"));
        assertTrue(cols.contains("lesMillsFull"));
        // ProjectData existing now shows the upgrade also created tables the old file lacked, not
        // just new columns.
        assertTrue(!columns(db, "ProjectData").isEmpty());
        db.close();
        // title is filled from the value "Gym" written to the old studioTitle column, so the row
        // kept its data through the upgrade.
        assertEquals("Gym", data.title);
    }
}
