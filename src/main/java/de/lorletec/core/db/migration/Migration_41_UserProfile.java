/*
 * Adds the TEXT column memberId to the UserProfile table, queued in onPreMigrate so
 * AlterTableMigration can issue the ALTER TABLE ADD COLUMN.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class Migration_41_UserProfile extends AlterTableMigration<UserProfile> {

    public Migration_41_UserProfile(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "memberId");
    }
}
