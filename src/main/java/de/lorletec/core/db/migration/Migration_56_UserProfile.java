/*
 * Adds two TEXT columns, city_residence and salutation, to the UserProfile table. onPreMigrate
 * queues both and AlterTableMigration appends them, with NULL in existing rows.
 */
package de.lorletec.core.db.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class Migration_56_UserProfile extends AlterTableMigration<UserProfile> {

    public Migration_56_UserProfile(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "city_residence");
        addColumn(SQLiteType.TEXT, "salutation");
    }
}
