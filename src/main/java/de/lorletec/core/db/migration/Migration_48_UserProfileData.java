/*
 * Adds three columns to the UserProfileData table, all queued in onPreMigrate for
 * AlterTableMigration. They are the REAL healthPoints, which holds floating-point values, and the
 * INTEGER studioCheckins and studioCheckinsMax.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfileData;

public class Migration_48_UserProfileData extends AlterTableMigration<UserProfileData> {
    public Migration_48_UserProfileData(Class<UserProfileData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.REAL, "healthPoints");
        addColumn(SQLiteType.INTEGER, "studioCheckins");
        addColumn(SQLiteType.INTEGER, "studioCheckinsMax");
    }
}
