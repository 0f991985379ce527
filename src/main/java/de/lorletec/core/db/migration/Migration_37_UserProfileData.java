/*
 * Adds the TEXT column esolutionPoiId to the UserProfileData table, queued through addColumn in
 * onPreMigrate before DBFlow executes the ALTER TABLE statement.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfileData;

public class Migration_37_UserProfileData extends AlterTableMigration<UserProfileData> {

    public Migration_37_UserProfileData(Class<UserProfileData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "esolutionPoiId");
    }
}
