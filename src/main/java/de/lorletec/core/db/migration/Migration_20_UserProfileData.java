/*
 * Adds a TEXT column bodyScanId to the UserProfileData table. onPreMigrate only queues the column
 * for DBFlow to apply, and existing rows read it as NULL.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfileData;

public class Migration_20_UserProfileData extends AlterTableMigration<UserProfileData> {

    public Migration_20_UserProfileData(Class<UserProfileData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "bodyScanId");
    }
}
