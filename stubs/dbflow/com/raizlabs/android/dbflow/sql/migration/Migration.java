// Stand-in for DBFlow's Migration: a schema step run when the database is upgraded past its version.
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public interface Migration {
    void onPreMigrate();

    void migrate(DatabaseWrapper database);

    void onPostMigrate();
}
