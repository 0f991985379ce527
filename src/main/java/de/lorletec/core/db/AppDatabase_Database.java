/*
 * Tells DBFlow how to open and upgrade the app database. The constructor registers the schema
 * migrations under their target versions, then a table adapter for each model. The three overrides
 * give the database class, file name and current version. DBFlow compares that version with the
 * one stored in the file and runs the registered migrations for every version between them. Adding
 * a model needs its adapter here and, for existing installs, a migration at a new version; a
 * migration filed above the current version never runs.
 */
package de.lorletec.core.db;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

import de.lorletec.BuildConfig;
import de.lorletec.core.db.migration.*;
import de.lorletec.core.db.model.*;
import de.lorletec.core.model.vacation.Vacation;
import de.lorletec.core.model.vacation.VacationProfile;
import de.lorletec.core.model.vacation.VacationProfile_Table;
import de.lorletec.core.model.vacation.Vacation_Table;

/**
 * DBFlow definition of {@link AppDatabase} (as its annotation processor generates it): the tables and the
 * migrations by version.
 */
public final class AppDatabase_Database extends DatabaseDefinition {

  /**
   * The holder is DBFlow's registry for all databases; each adapter is registered in it so its
   * model class resolves to this database.
   */
  public AppDatabase_Database(DatabaseHolder holder) {
    // Migrations are keyed by the version they bring the schema to, and each gets the model class
    // whose table it changes. On upgrade DBFlow runs every version above the stored one up to
    // getDatabaseVersion, in ascending order. For example, a file at 60 with a current version of
    // 66 runs 61 (two), 62, 64, 65 and 66 (two), and nothing for 63, which has no entry.
    addMigration(20, new Migration_20_UserProfileData(UserProfileData.class));
    addMigration(21, new Migration_21_ProjectData(ProjectData.class));
    addMigration(22, new Migration_22_UserProfileAppearanceData(UserProfileAppearanceData.class));
    // Several migrations may share a version; they are kept in a list and run in the order added,
    // so at 22 the appearance table changes before the profile data table.
    addMigration(22, new Migration_22_UserProfileData(UserProfileData.class));
    addMigration(23, new Migration_23_UserProfileAppearanceData(UserProfileAppearanceData.class));
    addMigration(24, new Migration_24_UserProfileData(UserProfileData.class));
    addMigration(25, new Migration_25_ProjectData(ProjectData.class));
    addMigration(26, new Migration_26_Popups(Popups.class));
    addMigration(27, new Migration_27_ProjectData(ProjectData.class));
    addMigration(27, new Migration_27_UserProfile(UserProfile.class));
    // No migration is registered for 28, so an upgrade across it runs only 27 and 29; the same
    // holds for 43 and 63.
    addMigration(29, new Migration_29_UserProfileData(UserProfileData.class));
    addMigration(30, new Migration_30_CustomApps(CustomApps.class));
    addMigration(31, new Migration_31_ProjectData(ProjectData.class));
    addMigration(31, new Migration_31_UserProfileData(UserProfileData.class));
    addMigration(32, new Migration_32_UserProfileData(UserProfileData.class));
    addMigration(33, new Migration_33_ProjectData(ProjectData.class));
    addMigration(33, new Migration_33_UserProfile(UserProfile.class));
    addMigration(34, new Migration_34_UserProfileData(UserProfileData.class));
    addMigration(35, new Migration_35_ProjectData(ProjectData.class));
    addMigration(36, new Migration_36_UserProfile(UserProfile.class));
    addMigration(37, new Migration_37_ProjectData(ProjectData.class));
    addMigration(37, new Migration_37_UserProfileData(UserProfileData.class));
    addMigration(38, new Migration_38_UserProfile(UserProfile.class));
    addMigration(39, new Migration_39_Categories(Categories.class));
    addMigration(39, new Migration_39_ProjectData(ProjectData.class));
    addMigration(40, new Migration_40_CustomApps(CustomApps.class));
    addMigration(41, new Migration_41_CustomApps(CustomApps.class));
    addMigration(41, new Migration_41_UserProfile(UserProfile.class));
    addMigration(41, new Migration_41_UserProfileData(UserProfileData.class));
    addMigration(42, new Migration_42_CustomApps(CustomApps.class));
    addMigration(42, new Migration_42_UserProfile(UserProfile.class));
    addMigration(44, new Migration_44_ProjectData(ProjectData.class));
    addMigration(45, new Migration_45_ProjectData(ProjectData.class));
    addMigration(45, new Migration_45_UserProfileData(UserProfileData.class));
    addMigration(46, new Migration_46_CustomApps(CustomApps.class));
    addMigration(47, new Migration_47_Categories(Categories.class));
    addMigration(48, new Migration_48_CustomApps(CustomApps.class));
    addMigration(48, new Migration_48_ProjectData(ProjectData.class));
    addMigration(48, new Migration_48_UserProfileData(UserProfileData.class));
    addMigration(49, new Migration_49_UserProfileData(UserProfileData.class));
    addMigration(50, new Migration_50_UserProfileData(UserProfileData.class));
    addMigration(51, new Migration_51_ProjectData(ProjectData.class));
    addMigration(52, new Migration_52_CustomTag(CustomTag.class));
    addMigration(53, new Migration_53_UserProfileData(UserProfileData.class));
    addMigration(54, new Migration_54_Categories(Categories.class));
    addMigration(55, new Migration_55_CustomApps(CustomApps.class));
    addMigration(56, new Migration_56_CustomApps(CustomApps.class));
    addMigration(56, new Migration_56_UserProfile(UserProfile.class));
    addMigration(56, new Migration_56_UserProfileAppearanceData(UserProfileAppearanceData.class));
    addMigration(56, new Migration_56_UserProfileData(UserProfileData.class));
    addMigration(57, new Migration_57_ProjectData(ProjectData.class));
    addMigration(57, new Migration_57_UserProfile(UserProfile.class));
    addMigration(57, new Migration_57_UserProfileData(UserProfileData.class));
    addMigration(57, new Migration_57_Vacation(Vacation.class));
    addMigration(58, new Migration_58_CustomApps(CustomApps.class));
    addMigration(58, new Migration_58_UserProfileData(UserProfileData.class));
    addMigration(59, new Migration_59_ProjectData(ProjectData.class));
    addMigration(60, new Migration_60_CustomApps(CustomApps.class));
    addMigration(61, new Migration_61_ProjectData(ProjectData.class));
    addMigration(61, new Migration_61_UserProfileData(UserProfileData.class));
    addMigration(62, new Migration_62_UserProfileData(UserProfileData.class));
    addMigration(64, new Migration_64_CustomApps(CustomApps.class));
    addMigration(65, new Migration_65_UserProfile(UserProfile.class));
    addMigration(66, new Migration_66_ProjectData(ProjectData.class));
    addMigration(66, new Migration_66_UserProfile(UserProfile.class));
    // Every model stored in this database needs an adapter here, or its class cannot be resolved
    // to this database.
    addModelAdapter(new Categories_Table(this), holder);
    addModelAdapter(new Country_Table(this), holder);
    // CustomApps and five other tables get the holder in their constructor as well as being
    // registered in it; the constructor runs before addModelAdapter adds the adapter.
    addModelAdapter(new CustomApps_Table(holder, this), holder);
    addModelAdapter(new CustomTag_Table(this), holder);
    addModelAdapter(new EventCity_Table(this), holder);
    addModelAdapter(new LanguageModel_Table(this), holder);
    addModelAdapter(new NewsSimple_Table(holder, this), holder);
    addModelAdapter(new PoiSimple_Table(this), holder);
    addModelAdapter(new Popups_Table(holder, this), holder);
    addModelAdapter(new ProjectData_Table(this), holder);
    addModelAdapter(new ServiceItem_Table(this), holder);
    addModelAdapter(new UserProfileAppearanceData_Table(this), holder);
    addModelAdapter(new UserProfileBlocked_Table(this), holder);
    addModelAdapter(new UserProfileData_Table(holder, this), holder);
    addModelAdapter(new UserProfileFavorite_Table(this), holder);
    addModelAdapter(new UserProfileFollower_Table(this), holder);
    addModelAdapter(new UserProfile_Table(holder, this), holder);
    addModelAdapter(new VacationDestinations_Table(this), holder);
    addModelAdapter(new VacationProfile_Table(this), holder);
    addModelAdapter(new Vacation_Table(holder, this), holder);
  }

  @Override
  public Class<?> getAssociatedDatabaseClassFile() {
    // Links this definition to the annotated AppDatabase class, which DBFlow uses as the key when
    // code asks for this database.
    return AppDatabase.class;
  }

  @Override
  public String getDatabaseName() {
    // The file name; changing it opens a new empty file instead of migrating the old one.
    return AppDatabase.NAME;
  }

  @Override
  public int getDatabaseVersion() {
    // Comes from the build configuration, so raising the version there is what triggers the
    // migrations above on the next open.
    return BuildConfig.DATABASE_VERSION;
  }
}
