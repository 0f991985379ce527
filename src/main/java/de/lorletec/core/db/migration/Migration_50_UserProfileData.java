/*
 * Adds the TEXT column livestreamProject and the INTEGER column livestreamProjectType to the
 * UserProfileData table, each queued by addColumn in onPreMigrate for AlterTableMigration.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfileData;

public class Migration_50_UserProfileData extends AlterTableMigration<UserProfileData> {

    public Migration_50_UserProfileData(Class<UserProfileData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "livestreamProject");
        addColumn(SQLiteType.INTEGER, "livestreamProjectType");
    }
}
