/*
 * Adds the TEXT column proProject to the UserProfile table. onPreMigrate queues it and
 * AlterTableMigration applies it, leaving NULL in rows that already exist.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class Migration_38_UserProfile extends AlterTableMigration<UserProfile> {

    public Migration_38_UserProfile(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "proProject");
    }
}
