/*
 * Adds a REAL rating column and an INTEGER fitpoints column to UserProfileData. Both are queued in
 * onPreMigrate, and existing rows hold NULL in them.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfileData;

public class Migration_22_UserProfileData extends AlterTableMigration<UserProfileData> {

    public Migration_22_UserProfileData(Class<UserProfileData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.REAL, "rating");
        addColumn(SQLiteType.INTEGER, "fitpoints");
    }
}
