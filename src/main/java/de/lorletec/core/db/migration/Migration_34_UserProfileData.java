/*
 * Adds the INTEGER column onlineWorkoutEnabled to the UserProfileData table. onPreMigrate queues
 * it with addColumn, and DBFlow's AlterTableMigration then issues the ALTER TABLE when the
 * migration runs.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfileData;

public class Migration_34_UserProfileData extends AlterTableMigration<UserProfileData> {

    public Migration_34_UserProfileData(Class<UserProfileData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "onlineWorkoutEnabled");
    }
}
