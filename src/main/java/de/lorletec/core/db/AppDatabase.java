package de.lorletec.core.db;

import com.raizlabs.android.dbflow.annotation.Database;

import de.lorletec.BuildConfig;

/**
 * DBFlow database definition of the app.
 */
@Database(name = AppDatabase.NAME, version = BuildConfig.DATABASE_VERSION)
public class AppDatabase {
  /**
   * File name of the DBFlow database; the schema version comes from the build config.
   */
  public static final String NAME = "lift";
}
