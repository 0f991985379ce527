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
import de.lorletec.api.enums.CategoryType;
import de.lorletec.core.db.model.Categories;
import de.lorletec.core.db.model.UserProfileData;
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
        FlowManager.init(FlowConfig.builder(RuntimeEnvironment.getApplication())
                .addDatabaseConfig(DatabaseConfig.builder(AppDatabase.class).build())
                .build());
    }

    private static void waitForQueue() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(wrapper -> done.countDown()).execute();
        assertTrue(done.await(10, TimeUnit.SECONDS));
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
        assertTrue(!DB.hasUserProfile());
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath(AppDatabase.NAME + ".db").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(BuildConfig.DATABASE_VERSION, db.getVersion());
        for (String table : new String[]{"Categories", "Country", "CustomApps", "CustomTag", "EventCity",
                "LanguageModel", "NewsSimple", "PoiSimple", "Popups", "ProjectData", "ServiceItem",
                "UserProfileAppearanceData", "UserProfileBlocked", "UserProfileData", "UserProfileFavorite",
                "UserProfileFollower", "UserProfile"}) {
            assertTrue(table, !columns(db, table).isEmpty());
        }
        db.close();
    }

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
        waitForQueue();

        ArrayList<Categories> all = DB.queryCategories(CategoryType.poi, null, true, null);
        assertEquals(3, all.size());
        assertEquals("b", all.get(0).id);
        assertEquals("c", all.get(1).id);
        ArrayList<Categories> visible = DB.queryCategories(CategoryType.poi, null, false, null);
        assertEquals(2, visible.size());
        assertEquals("c", visible.get(0).id);
    }

    @Test
    public void anOldDatabaseIsMigratedByTheAppsMigrations() {
        Application app = RuntimeEnvironment.getApplication();
        app.getDatabasePath("x").getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(AppDatabase.NAME + ".db"), null);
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
        old.setVersion(19);
        old.close();

        initLikeTheApp();
        UserProfileData data = new UserProfileData();
        data.profileId = "p1";
        data.load();

        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath(AppDatabase.NAME + ".db").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(BuildConfig.DATABASE_VERSION, db.getVersion());
        Set<String> cols = columns(db, "UserProfileData");
        assertTrue(cols.contains("bodyScanId"));
        assertTrue(cols.contains("lesMillsFull"));
        assertTrue(!columns(db, "ProjectData").isEmpty());
        db.close();
        assertEquals("Gym", data.title);
    }
}
